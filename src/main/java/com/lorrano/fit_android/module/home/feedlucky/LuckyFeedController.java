/*
 * Runs a "feel lucky" flow that shows the FeelLuckyView overlay on the activity while a
 * full-screen ad loads, for at most ten seconds. start loads the ad, attaches the overlay and
 * starts a countdown. The overlay is removed through dismissLuckyView by whichever comes first:
 * the ad being shown or the countdown ending. The adLoaded and waitingForAd flags, set by the ad
 * callbacks and the timer, decide whether the ad is shown or a failure dialog appears. release
 * destroys the ad strategy, removes the overlay and drops the activity reference.
 */
package com.lorrano.fit_android.module.home.feedlucky;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;

import com.aube.app_base.util.ThreadUtil;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.vip.VipFeatureGate;
import com.obviro.libad.ad.AdListener;
import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.ad.FullAdType;

public class LuckyFeedController {
    /**
     * Ten seconds: the longest time the overlay is shown while waiting for an ad.
     */
    private static final long IMITATION_WATCHING_AD_TIME = 10 * 1000;
    private Activity activity;
    private AdStrategy adManager;
    private FeelLuckyView luckyView;
    private final Context appContext;
    private CountDownTimer countDownTimer;
    /**
     * False by default, and while it stays false a loaded ad is never shown and no failure dialog
     * appears.
     */
    private boolean failureDialogEnabled = false;
    private boolean adLoaded;
    private boolean waitingForAd;


    public LuckyFeedController(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public void setFailureDialogEnabled(boolean enabled) {
        failureDialogEnabled = enabled;
    }

    public void release() {
        if (null != adManager) {
            adManager.destroy();
        }
        // The overlay is detached from the activity before the activity is dropped.
        dismissLuckyView();
        activity = null;
    }

    /**
     * A non-null luckyView means a run is already in progress, so repeated taps start nothing new
     * until dismissLuckyView clears it.
     */
    public void start() {
        if (null != luckyView) {
            // to avoid always click
            return;
        }
        loadAd();

        adLoaded = false;
        waitingForAd = true;
        // The overlay is built with the application context but attached to the activity's window.
        luckyView = new FeelLuckyView(appContext);
        luckyView.attachTo(activity);
        luckyView.start();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The tick interval is unused; only onFinish matters. It removes the overlay after ten
        // seconds and, if no ad arrived, clears waitingForAd so that a later load does not pop the
        // ad up after the dialog.
        countDownTimer = new CountDownTimer(IMITATION_WATCHING_AD_TIME, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                dismissLuckyView();

                if (!adLoaded && failureDialogEnabled) {
                    waitingForAd = false;
                    // 显示失败提示
                    showFailureDialog();
                }
            }
        };
        countDownTimer.start();
    }

    private void showFailureDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.lucky_failed_tip)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        // The positive button exists only after show, so its colour is set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

        // 5秒后自动取消
        ThreadUtil.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.dismiss();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 5 * 1000L);
    }

    private void loadAd() {
        // The ad strategy is created once and reused on later starts; release destroys it.
        if (adManager == null) {
            // 广告初始化
            adManager = new AdStrategy(appContext, 2310, FullAdType.AppInner);
        }
        adManager.load(activity, new AdListener() {

            @Override
            public void onAdLoaded() {
                adLoaded = true;
                if (adManager.getAdInfo() != null) {
                    adManager.getAdInfo().getAdUnitId();
                }
                // The ad is shown only while the countdown is still waiting; after onFinish has
                // cleared waitingForAd, a late load is kept but not shown.
                if (failureDialogEnabled && waitingForAd) {
                    adManager.show();
                }
            }

            @Override
            public void onAdClosed() {
                VipFeatureGate.isVipEnabled(activity);
            }

            @Override
            public void onAdShown() {
                // Removing the overlay here also cancels the countdown, so the failure dialog
                // cannot appear after the ad is shown.
                dismissLuckyView();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    /**
     * 隐藏特效
     */
    private void dismissLuckyView() {
        // Stopping the overlay and setting luckyView to null lets start run again. Cancelling the
        // timer stops onFinish from running a second time after an ad has been shown.
        if (luckyView != null) {
            luckyView.stop();
            luckyView.detachFrom(activity);
            luckyView = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
