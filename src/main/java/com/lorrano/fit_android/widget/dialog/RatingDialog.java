/*
 * A rating prompt that opens with a star demo. show starts an animator that fills the stars from 0
 * to 6 twice, in 800 ms runs, and then clears them; the animating flag blocks input meanwhile.
 * Picking stars reveals the rate button: under 5 it sends a feedback email, 5 opens the store, and
 * both paths set PK_RATE_ALREADY and dismiss. setRateTitle and setRateContent change text, and for
 * type 2 also the background and title size, by a type code. showIfNeeded builds, configures and
 * shows the dialog unless the preference or install checks rule it out.
 */
package com.lorrano.fit_android.widget.dialog;

import app.base.StoreLauncher;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aube.app_base.logic.PreferencesManager;
import com.aube.commerce.adcontrol.UserInfoCache;
import com.aube.utils.LogUtils;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.utils.AppUtils;
import com.obviro.buychannel.BuyChannelManager;

public class RatingDialog extends BaseDialog {

    private ImageView closeButton;
    private DrawableRatingBar ratingBar;
    private Button rateButton;
    private TextView titleText;
    private TextView descText;
    private View background;
    /**
     * Built in adjustWindow during the BaseDialog constructor. Like the view fields it has no
     * initializer, which would otherwise overwrite that assignment after super returns.
     */
    private ValueAnimator animator;
    private float rating;
    /**
     * Set only after super returns, so it is still null while createContentView and adjustWindow
     * run. The listeners there use createContentView's own context parameter, which shadows this
     * field.
     */
    private Context context;
    /**
     * True from the animator's start until its final end, after the repeat.
     */
    private boolean animating;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createContentView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_new,null,true);
        rateButton = (Button) rootView.findViewById(R.id.btn_rate_new);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_rate_close);
        ratingBar = (DrawableRatingBar) rootView.findViewById(R.id.ratingbar_new);
        descText = (TextView) rootView.findViewById(R.id.tv_desc_new);
        titleText = (TextView) rootView.findViewById(R.id.tv_rate_title);
        background = rootView.findViewById(R.id.view_background_new);
        ratingBar.setOnRatingChangeListener(new DrawableRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingSelected(int i) {
                if(animating) return;
                rating = i;
                // Every pick shows the button and relabels it: feedback below 5, store at 5.
                rateButton.setVisibility(View.VISIBLE);
                rateButton.setText(rating<5?context.getString(R.string.rate_feedback):context.getString(R.string.rate_in_google_play));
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
                    AppUtils.sendFeedbackEmail(context,"feedback@mail.example");
                }else{
                    StoreLauncher.openStore(context,"com.example.app",true);
                }
                // Marks the prompt as answered; showIfNeeded reads this key and stops showing the
                // dialog.
                new PreferencesManager(context).getBoolean("PK_RATE_ALREADY").set(true);
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return rootView;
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
            // 80% of the display width, for example 864 px on a 1080 px display.
            localLayoutParams.width = (int) (0.8F * localPoint.x);
            localLayoutParams.gravity = Gravity.CENTER;
            // With centre gravity, y is an offset from the centre, so subtracting 200 lifts the
            // window 200 px above it.
            localLayoutParams.y-=200;
            localWindow.setAttributes(localLayoutParams);
        }
        dialog.setCanceledOnTouchOutside(true);
        // Counts 0 to 6 over 800 ms and, with one repeat, plays twice. The end listener fires once
        // after both runs, resetting the bar and re-enabling input.
        animator = ValueAnimator.ofInt(0,6);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800)
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if(ratingBar!=null) {
                            ratingBar.setRating((int)valueAnimator.getAnimatedValue());
                        }
                    }
                });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ratingBar.setRating(0);
                animating =false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating =true;
            }
        });
        animator.setRepeatCount(1);
    }

    @Override
    public void show() {
        super.show();
        // The demo replays on every show.
        animator.start();
    }

    /**
     * Type 0 and unknown types keep the layout's text. Case 2 applies only when both views exist.
     */
    public void setRateContent(int type){
        LogUtils.d("NewRatingDialog","jdoe setRateContent type="+type);
        switch (type){
            case 0:
                break;
            case 1:
                // findViewById returns null for a missing id, hence the checks. The text comes
                // from the context field, which is set only once the constructor has finished.
                if (descText != null){
                    descText.setText(context.getString(R.string.rate_well_done_content));
                }
                break;
            case 2:
                if (descText != null && background != null){
                    background.setBackgroundResource(R.drawable.bg_rate_matters);
                    descText.setText(context.getString(R.string.rate_matters_content));
                }
                break;
        }
    }

    /**
     * Uses the same type codes as setRateContent; 0 and unknown values leave the layout's title.
     */
    public void setRateTitle(int type){
        switch (type){
            case 0:
                break;
            case 1:
                if (titleText != null){
                    titleText.setText(context.getString(R.string.rate_well_done_title));
                }
                break;
            case 2:
                if (titleText != null){
                    // TextView.setTextSize(float) takes sp, so this is 21 sp.
                    titleText.setTextSize(21);
                    titleText.setText(context.getString(R.string.rate_matters_title));
                }
                break;
        }
    }

    /**
     * Nothing is shown when the user is a buy user installed more than 12 days (13 days skips, 12
     * shows), or when either rating dialog has already set PK_RATE_ALREADY. Otherwise the one type
     * picks both the title and the content. context must be an Activity because BaseDialog casts
     * it.
     */
    public static void showIfNeeded(Context context,int type) {
        int installDays = UserInfoCache.getInstance(context.getApplicationContext()).getInstallDays();
        if((BuyChannelManager.getInstance(context.getApplicationContext()).isBuyUser()
                &&BuyChannelManager.getInstance(context.getApplicationContext()).isBuyUser()
                &&installDays>12)
                || new PreferencesManager(context).getBoolean("PK_RATE_ALREADY",false).get())return;
        RatingDialog dialog = new RatingDialog(context);
        dialog.setRateTitle(type);
        dialog.setRateContent(type);
        dialog.show();
    }
}
