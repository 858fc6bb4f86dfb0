/*
 * A rating prompt that opens with a demo. After show, an animator fills the stars from 0 to 6
 * twice while moving a hand image along them; the hand then tilts back and forth and is hidden.
 * The animating flag, set when the rate animator starts and cleared when it ends, makes star picks
 * and the rate button do nothing during the demo. Picking a rating reveals the rate button: under
 * 5 it sends a feedback email, 5 opens the store, and either way PK_RATE_ALREADY is set and the
 * dialog closes. The BaseDialog constructor calls createContentView and then adjustWindow, which
 * build the views and the animators.
 */
package com.lorrano.fit_android.widget.dialog;

import app.base.Logger;
import app.base.StoreLauncher;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.constraint.Guideline;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.aube.app_base.logic.PreferencesManager;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.utils.AppUtils;

public class GuideRatingDialog extends BaseDialog {

    private ImageView closeButton;
    private ImageView handImage;
    private DrawableRatingBar ratingBar;
    private Guideline handGuideline;
    private Button rateButton;
    /**
     * Assigned in adjustWindow during the BaseDialog constructor. These fields have no
     * initializers, and that keeps the assignments: an initializer would run after super returns
     * and overwrite them.
     */
    private ValueAnimator rateAnimator;
    private AnimatorSet animatorSet;
    private float rating;

    public GuideRatingDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_light,null,true);
        rateButton = (Button) rootView.findViewById(R.id.btn_rate);
        ratingBar = (DrawableRatingBar) rootView.findViewById(R.id.ratingbar);
        handGuideline = (Guideline) rootView.findViewById(R.id.line_hand_pos);
        handImage = (ImageView) rootView.findViewById(R.id.iv_hand);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ratingBar.setOnRatingChangeListener(new DrawableRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingSelected(int i) {
                // Picks during the demo are ignored; the demo resets the bar to 0 when it ends.
                if(animating) return;
                if (rateButton.getVisibility()==View.GONE){
                    rateButton.setVisibility(View.VISIBLE);
                }
                rating = i;
                // Below 5 the button shows the feedback label; exactly 5 shows the rate label.
                rateButton.setText(rating<5?context.getString(R.string.dialog_feedback_btn):context.getString(R.string.dialog_rate_btn));
            }

            @Override
            public void onRatingChanged(int i, int i1) {

            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(animating) return;
                if(rating<5){
                    openFeedback(rateButton.getContext());
                }else{
                    StoreLauncher.openStore(context,"com.example.app",true);
                }
                // Marks the prompt as answered. RatingDialog.showIfNeeded checks this key and
                // shows nothing once it is true.
                new PreferencesManager(context).getBoolean("PK_RATE_ALREADY").set(true);
                dismiss();
            }
        });
        return rootView;
    }

    void openFeedback(Context context){
        AppUtils.sendFeedbackEmail(context,"feedback@mail.example");
    }

    @Override
    protected void adjustWindow(Activity context) {
        final Window localWindow = dialog.getWindow();
        if (localWindow != null) {
            localWindow.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            WindowManager localWindowManager = context.getWindowManager();
            Display localDisplay = localWindowManager.getDefaultDisplay();
            Point localPoint = new Point();
            localDisplay.getSize(localPoint);
            // 92% of the display width, for example 993 px on a 1080 px wide display.
            localLayoutParams.width = (int) (0.92F * localPoint.x);
            localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            localLayoutParams.gravity = Gravity.CENTER;
            localWindow.setAttributes(localLayoutParams);
        }
        dialog.setCanceledOnTouchOutside(true);
        animatorSet = new AnimatorSet();
        // Counts 0 to 6. With setRepeatCount(1) it plays twice, 1400 ms each, before the hand
        // animator starts.
        rateAnimator = ValueAnimator.ofInt(0,6);
        rateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rateAnimator.setDuration(1400)
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(ratingBar!=null) {
                            int i = (int)valueAnimator.getAnimatedValue();
                            ratingBar.setRating(i);
                            // move the hand along with the animated rating, stopping at the last star
                            i=i<5?i:4;
                            // Guideline percent for star i runs from 0.18 at i = 0 up to 0.18 +
                            // 4*0.1675 = 0.85 at the last star; animated values 5 and 6 both land
                            // there.
                            float p = 0.18f+i*0.1675f;
                            Logger.debug("line percent:%s,current rate:%d",p+"",i);
                            handGuideline.setGuidelinePercent(p);
                        }
                    }
                });
        rateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This fires once, after the repeat, so the bar is cleared and input re-enabled
                // only after both runs.
                ratingBar.setRating(0);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        rateAnimator.setRepeatCount(1);
        // Tilts the hand about its X axis from 40 to 0 degrees, twice, over 800 ms.
        ObjectAnimator handAnimator = ObjectAnimator.ofFloat(handImage,"rotationX",40,0,40,0);
        handAnimator.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handImage.setVisibility(View.GONE);
            }
        });
        // The hand animation starts only after both rate runs; the set's end listener then hides
        // the hand.
        animatorSet.playSequentially(rateAnimator,handAnimator);
    }

    @Override
    public void show() {
        super.show();
        // The demo plays each time the dialog is shown.
        animatorSet.start();
    }

    /**
     * Shared by the listeners; true from the rate animator's start until its final end.
     */
    boolean animating;

}
