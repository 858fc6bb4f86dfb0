/*
 * Offers a choice when a paused lesson is tapped: one panel sets the lesson back to the idle
 * status and opens the training screen, the other opens it with the lesson as it is. One shared
 * instance is reused; show stores the lesson and host activity and puts the fragment into the
 * given container, and dismiss removes it from that same activity. The activity reference is
 * cleared on dismiss and when the view is destroyed, so dismiss does nothing until show is called
 * again.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.BaseFragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.SelectLessonModel;

public class ContiuneAlertFragment extends BaseFragment {
    /**
     * Created on the first getInstance call and kept for the life of the process; nothing here
     * resets it.
     */
    private static ContiuneAlertFragment instance;
    SelectLessonModel lesson;
    @BindView(R.id.layout_start)
    ConstraintLayout startLayout;
    @BindView(R.id.layout_continue)
    ConstraintLayout continueLayout;

    public static ContiuneAlertFragment getInstance() {
        if (instance == null) {
            instance = new ContiuneAlertFragment();
        }
        return instance;
    }

    private AppCompatActivity activity;

    @Override
    public void initViews(Bundle savedInstanceState) {
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes itself before starting the next screen; dismiss needs the stored
                // activity, which is still set at this point.
                dismiss();
                // The status is changed on the shared model before launching, so TrainMainActivity
                // receives the lesson as idle rather than paused.
                lesson.setStatus(SelectLessonModel.STATUS_IDEL);
                TrainMainActivity.start(getActivity(), lesson);
            }
        });
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                TrainMainActivity.start(getActivity(), lesson);
            }
        });
    }

    public void show(AppCompatActivity activity, int container, SelectLessonModel lesson) {
        // A null lesson is ignored, leaving any earlier lesson and activity in place.
        if (lesson == null) {
            return;
        }
        this.lesson = lesson;
        this.activity = activity;
        // commitAllowingStateLoss lets this run even after the host has saved its state, at the
        // cost of the change possibly being lost on restore.
        activity.getSupportFragmentManager().beginTransaction().replace(container, this).commitAllowingStateLoss();
    }
    public void dismiss() {
        if (activity == null) {
            return;
        }
        // Removes the shared instance, which is this same object.
        activity.getSupportFragmentManager().beginTransaction().remove(instance).commit();
        activity = null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_continue_alert;
    }
}
