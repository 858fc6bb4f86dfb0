/*
 * Shows one exercise in detail using the ActionModel passed in the intent extra "action_model",
 * which supplies the animated gif, the name and the description. The gif is started in initViews
 * and paused on the ways out through the back icon or the back key. Taps on the root area close
 * the screen, while the detail and introduction panels consume their own taps. The scroll view
 * background fades in when the screen opens.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.RxAppCompatBaseActivity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.ActionModel;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TrainDetailActivity extends RxAppCompatBaseActivity {

    @BindView(R.id.view_gif)
    GifImageView viewGif;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_action_name_desc)
    TextView tvActionNameDesc;
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    private GifDrawable gifDrawable;
    /**
     * Required: initViews reads its url, name and description right away.
     */
    private ActionModel action;
    @BindView(R.id.layout_root)
    ConstraintLayout mRootView;
    @BindView(R.id.train_detail_top)
    ConstraintLayout mDetailView;
    @BindView(R.id.introduction)
    ConstraintLayout mIntroduction;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;


    @Override
    public int getLayoutId() {
        return R.layout.acitivity_train_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        action = (ActionModel) getIntent().getSerializableExtra("action_model");
        // The action's url is the name of a drawable resource holding its gif
        int identifier = getApplicationContext().getResources().getIdentifier(action.getUrl(), "drawable",
                getApplication().getPackageName());

        try {
            gifDrawable = new GifDrawable(getApplicationContext().getResources(), identifier);
        } catch (IOException e) {
            e.printStackTrace();
        }

        gifDrawable.setLoopCount(32767);

        viewGif.setImageDrawable(gifDrawable);
        gifDrawable.start();

        tvActionName.setText(action.getName());
        tvActionNameDesc.setText(action.getDesc());
        // A tap outside the panels behaves like the back key.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainDetailActivity.this.onBackPressed();
            }
        });

        // Swallow clicks so they do not reach the root view
        mDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Consumes taps on the introduction panel in the same way as the detail panel.
        mIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Fades the scroll view's background from alpha 0 to 255 over 400 ms.
        ObjectAnimator.ofInt(mScrollView.getBackground(),
                "alpha", 0, 255).setDuration(400).start();
    }

    @Override
    public void initData() {

    }

    /**
     * Activity.onTouchEvent gets only touches that no view consumed, so such a touch closes the
     * screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back icon: pauses the gif animation, then finishes.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {

        gifDrawable.pause();

        finish();


    }


    /**
     * The back key also pauses the gif before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gifDrawable.pause();

        finish();

    }
}
