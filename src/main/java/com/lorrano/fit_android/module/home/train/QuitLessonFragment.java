/*
 * Shows a three-choice quit panel over a training screen as one shared fragment instance, added
 * with show and removed with hide through the host activity's support fragment manager. Each
 * choice hides the panel first, then acts on the hosting TrainMainActivity: save and leave,
 * discard and leave, or continue training. The activity field holds the current host and is
 * cleared by hide and onDestroyView. The shown flag tracks whether the panel is up and backs
 * isUserVisible. The click handlers cast getActivity() to TrainMainActivity, so the panel must be
 * shown inside that activity.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.MainActivity;

public class QuitLessonFragment extends BaseFragment {

    /**
     * Shared by every getInstance call and outlives any one activity, which is why the activity
     * field has to be released when the view goes.
     */
    private static QuitLessonFragment instance;
    @BindView(R.id.layout_save)
    ConstraintLayout saveLayout;
    @BindView(R.id.layout_dont_save)
    ConstraintLayout dontSaveLayout;
    @BindView(R.id.layout_continue)
    ConstraintLayout continueLayout;
    private AppCompatActivity activity;
    private boolean shown;
    private SelectLessonModel lessonModel;

    public static QuitLessonFragment getInstance() {
        if (instance == null) {
            instance = new QuitLessonFragment();
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quit_lesson;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() only commits a remove transaction, which runs later, so getActivity() on
                // the next line still returns the host.
                QuitLessonFragment.this.hide();
                TrainMainActivity activity = (TrainMainActivity) QuitLessonFragment.this.getActivity();
                // Progress is saved before finish(), then MainActivity is started in place of the
                // training screen.
                activity.saveProgress(true);
                activity.finish();
                startActivity(new Intent(Global.application.getApplicationContext(), MainActivity.class));
            }
        });

        dontSaveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitLessonFragment.this.hide();
                TrainMainActivity activity = (TrainMainActivity) QuitLessonFragment.this.getActivity();
                // Discarding also calls setTrainingState(false); the save path leaves the training
                // state as it is.
                activity.saveProgress(false);
                activity.setTrainingState(false);
                activity.finish();
                startActivity(new Intent(Global.application.getApplicationContext(), MainActivity.class));
            }
        });

        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitLessonFragment.this.hide();
                TrainMainActivity activity = (TrainMainActivity) QuitLessonFragment.this.getActivity();
                // Continue keeps the host open: training is marked active again and resumed, and
                // no activity is finished or started.
                activity.setTrainingState(true);
                activity.resumeTraining();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Stores the lesson and puts this fragment into containerId of the given activity, replacing
     * whatever that container held.
     */
    public void show(AppCompatActivity activity, int containerId, SelectLessonModel lessonModel) {
        this.lessonModel = lessonModel;
        // An earlier hosting activity is detached first, so the single instance is never left
        // added to two fragment managers. shown is set after that hide, which clears it.
        if (this.activity != null) {
            this.hide();
        }
        shown = true;
        this.activity = activity;
        this.activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, this)
                .commit();
    }

    /**
     * Removes the fragment from the current host and forgets the host; a repeat call, or a call
     * before show, returns at once because activity is null.
     */
    public void hide() {
        if (this.activity == null) {
            return;
        }

        shown = false;
        this.activity.getSupportFragmentManager()
                .beginTransaction()
                .remove(instance)
                .commit();
        this.activity = null;
    }

    /**
     * Drops the host reference when the view is torn down so the static instance does not hold a
     * destroyed activity; after this, hide() does nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.activity = null;
    }

    /**
     * Reports the show/hide flag rather than the fragment's actual attachment state.
     */
    @Override
    public boolean isUserVisible() {
        return shown;
    }
}
