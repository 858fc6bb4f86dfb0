/*
 * Shows the summary after a finished lesson: minutes, kcal and exercise count from the
 * LessonPacketModel extra, a banner if the static ad is a BannerAdView, and a button leading to
 * the next lesson. start stores the ad in a static field and opens the screen in a new task from
 * the application context. When DataManager reports a next lesson, a countdown from
 * Config.nextLessonTimeGap runs on a Handler while the screen is resumed and calls goToNextLesson
 * at zero; otherwise the button reads OK. Leaving through the back icon or with no lessons left
 * can show a full-screen ad, and shouldExit makes onResume go back to MainActivity unless VIP is
 * enabled. Sharing renders the summary to a file through PermissionAspect.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.BannerAdView;
import app.base.PermissionAnnotation;
import app.base.PermissionAspect;
import app.base.RxAppCompatBaseActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.LessonPacketModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.module.home.train.share.ShareDialog;
import com.lorrano.fit_android.module.vip.VipFeatureGate;
import com.lorrano.fit_android.utils.BitmapUtils;
import com.lorrano.fit_android.utils.DataManager;
import com.lorrano.fit_android.widget.dialog.RatingDialog;
import com.obviro.libad.ad.BaseFullScreenAd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;

public class TrainEndActivity extends RxAppCompatBaseActivity {

    @BindView(R.id.img_back)
    ImageView backImage;

    @BindView(R.id.img_share)
    ImageView shareImage;

    @BindView(R.id.text_finish)
    TextView finishText;

    @BindView(R.id.text_mins_num)
    TextView minsText;

    @BindView(R.id.text_kcal_num)
    TextView kcalText;

    @BindView(R.id.text_exercises)
    TextView exercisesText;

    @BindView(R.id.text_btn)
    TextView btnText;

    @BindView(R.id.layout_next)
    ConstraintLayout nextLayout;

    @BindView(R.id.constraintLayout3)
    ConstraintLayout summaryLayout;

    @BindView(R.id.native_id_container)
    FrameLayout adContainer;

    /**
     * Set once leaving has been requested; onResume then sends the user to MainActivity unless VIP
     * is enabled.
     */
    private boolean shouldExit;

    /**
     * From the intent extra "position", -1 when the extra is absent.
     */
    private int position;

    /**
     * Countdown state, left null when there is no next lesson, which is why onPause, onResume and
     * onDestroy check for null.
     */
    Runnable countdownRunnable;
    Handler countdownHandler;
    /**
     * Seconds left; starts at Config.nextLessonTimeGap and goes down by one per tick, never below
     * zero.
     */
    int countdownSeconds;
    /**
     * Static so start can hand the ad to the new instance without an intent extra; it stays set
     * until start is called again.
     */
    private static com.obviro.libad.ad.Ad adView;

    /**
     * Describes the execution of showShareUI; built once in the static initializer and used to
     * make a join point on each share.
     */
    private static JoinPoint.StaticPart shareUiJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through the application context,
     * not an activity.
     */
    public static void start(LessonPacketModel lessonPacket, com.obviro.libad.ad.Ad ad, int position) {
        adView = ad;
        Intent it = new Intent(Global.application.getApplicationContext(), TrainEndActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("lessonPacket", lessonPacket);
        it.putExtra("position", position);
        Global.application.getApplicationContext().startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_end_lesson;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", -1);
        LessonPacketModel lessonPacket = (LessonPacketModel) getIntent().getSerializableExtra("lessonPacket");

        // With no packet, a toast is shown and the screen closes before anything else is set up,
        // so the countdown fields stay null.
        if (lessonPacket == null) {
            Toast.makeText(getApplicationContext(), "lesson is not exist", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Whether a next lesson exists picks the mode: countdown button or plain OK.
        SelectLessonModel nextLesson = DataManager.getInstance().getNextLesson(-1);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order: go to MainActivity, flag the exit, then show a full-screen ad if one was
                // passed in.
                returnToMain();
                shouldExit = true;
                showFullScreenAd();
            }
        });

        if (nextLesson != null) {
            finishText.setText(String.format(getText(R.string.finish_desc).toString(), lessonPacket.name));
            countdownSeconds = Config.nextLessonTimeGap;
            btnText.setText(String.format(getText(R.string.next_movement_desc).toString(), countdownSeconds));
            countdownHandler = new Handler();
            // Counts down once a second, then moves on to the next lesson
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // With a gap of 3, the first run (posted at once from onResume) shows 2, later
                    // runs one second apart show 1 and then 0, and at 0 goToNextLesson runs and
                    // nothing is reposted.
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                    }
                    btnText.setText(String.format(getText(R.string.next_movement_desc).toString(), countdownSeconds));

                    if (countdownSeconds <= 0) {
                        goToNextLesson();
                        // Also drops any other pending post of this runnable so the next-lesson
                        // step does not repeat.
                        countdownHandler.removeCallbacks(this);
                    } else {
                        countdownHandler.postDelayed(this, 1000);
                    }
                }
            };
        } else {

            finishText.setText(getText(R.string.end_lesson_desc).toString());
            btnText.setText(getText(R.string.ok).toString());
        }

        // The figures come straight from the packet; the exercise count is the size of
        // actionDataList.
        minsText.setText(String.valueOf(lessonPacket.time));
        kcalText.setText(String.valueOf(lessonPacket.kcal));
        exercisesText.setText(String.valueOf(lessonPacket.actionDataList.size()));

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextLesson();
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareUI();
            }
        });

        // Only a BannerAdView is placed inline; a full-screen ad is kept for showFullScreenAd and
        // goToNextLesson.
        if (adView != null && adView instanceof BannerAdView) {

            // The container is emptied first so the banner appears only once.
            adContainer.removeAllViews();
            View bannerView = ((BannerAdView) adView).getView();
            if (bannerView != null) {
                // The banner's close icon empties the container and then consults VipFeatureGate
                // with this activity.
                bannerView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                            VipFeatureGate.isVipEnabled(TrainEndActivity.this);
                        }
                    }
                });
                adContainer.addView(bannerView);
            }
        }

        // Achievements are updated before AchieveGoalActivity is opened over this screen.
        DataManager.getInstance().updateAchieveModel();

        AchieveGoalActivity.start(TrainEndActivity.this);
        // Offers the rating dialog on even positions only; a missing extra gives -1, and -1 % 2 is
        // -1 in Java, so it is skipped.
        if (position % 2 == 0) {
            RatingDialog.showIfNeeded(this, 1);
        }
    }

    /**
     * finishAll tells MainActivity whether no lesson is left, checked again at call time instead
     * of reusing the value from initViews.
     */
    private void returnToMain() {
        finish();
        Intent it = new Intent(this, MainActivity.class);
        it.putExtra("finishAll", DataManager.getInstance().getNextLesson(-1) == null);
        startActivity(it);
    }

    private String captureShareImage() {
        // Renders summaryLayout to a JPEG in an "sFit" folder on external storage, named by
        // the current millisecond time, and returns the file path. Writing there needs the storage
        // permission checked around sharing.
        Bitmap bitmap = BitmapUtils.viewToBitmap(summaryLayout);
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + "sFit";
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
        String filePath = dirPath + File.separator + System.currentTimeMillis() + ".jpeg";
        // Compresses toward at most 100 * 1024 bytes, and the true flag lets the source bitmap be
        // recycled.
        byte[] jpegBytes = com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 100 * 1024L, true);
        BitmapUtils.writeBytes(jpegBytes, filePath);
        return filePath;
    }


    /**
     * Runs once from the static initializer; the Factory is given the source file name and this
     * class.
     */
    private static void initJoinPoints() {
        /** Factory for use in the join point initializations below */
        Factory factory;

        factory = new Factory("TrainEndActivity.java",
                TrainEndActivity.class);

        shareUiJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showShareUI", "com.lorrano.fit_android.module.home.train.TrainEndActivity", "", "", "", "void"), 204);
    }

    // Share entry point, run through the permission aspect before the share UI is shown
    @PermissionAnnotation("android.permission.WRITE_EXTERNAL_STORAGE")
    private void showShareUI() {

        try {
            // Each call builds a join point with this activity as both this and target, then wraps
            // the activity and that join point in a proceeding join point for the aspect.
            final JoinPoint joinPoint = Factory.makeJP(shareUiJoinPoint, this, this);
            PermissionAspect aspectObject = PermissionAspect.aspectOf();
            final Object[] args = new Object[]{this, joinPoint};
            final ProceedingJoinPoint proceedJoinPoint = new TrainEndActivityInvoker(args).linkClosureAndJoinPoint(69648);
            // The PermissionAnnotation on showShareUI is read by reflection on first use and
            // cached in the static field.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = TrainEndActivity.class.getDeclaredMethod("showShareUI").getAnnotation(PermissionAnnotation.class);
                permissionAnnotation = annotation;
            }
            // The aspect receives the wrapped call and the annotation and decides around it; the
            // share body is not run directly here.
            aspectObject.aroundPermission(proceedJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable t) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Share body: renders the summary to an image file and opens ShareDialog with that path.
     */
    static final void aroundShowShareUI(TrainEndActivity activity, JoinPoint thisJoinPoint) {
        ShareDialog.show(activity, activity.captureShareImage());
    }


    private static Annotation permissionAnnotation;

    /**
     * Shows the stored ad only when it is a full-screen ad; a banner is ignored.
     */
    private void showFullScreenAd() {
        if (adView != null && adView instanceof BaseFullScreenAd) {
            adView.show();
        }
    }

    /**
     * Stops the countdown while the screen is hidden; onResume restarts it from the remaining
     * count.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable runs at once and counts down right away, so resuming at 5 shows 4
        // immediately. At zero the next step has already run, so nothing is posted.
        if (countdownHandler != null && countdownRunnable != null && countdownSeconds > 0) {
            countdownHandler.post(countdownRunnable);
        }
        if (shouldExit && !VipFeatureGate.isVipEnabled(this)) {
            returnToMain();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback and nulling the handler keeps a pending tick from calling
        // goToNextLesson after destruction.
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }
    }

    /**
     * With no next lesson, shows the interstitial and sets shouldExit so the next onResume leaves
     * unless VIP is enabled; without an interstitial it leaves at once. Status 2 opens the
     * continue alert; otherwise the next lesson starts and this screen closes.
     */
    public void goToNextLesson() {
        // Checked again here instead of reusing the value read in initViews.
        SelectLessonModel nextLesson = DataManager.getInstance().getNextLesson(-1);

        if (nextLesson == null) {
            if (adView != null && adView instanceof BaseFullScreenAd) {
                adView.show();
            } else {
                returnToMain();
            }
            shouldExit = true;
        } else if (nextLesson.getStatus() == SelectLessonModel.STATUS_PAUSE) {
            ContiuneAlertFragment.getInstance().show(this, R.id.rootView, nextLesson);
        } else {
            // Opens the next lesson's training screen and closes this summary.
            TrainMainActivity.start(TrainEndActivity.this, nextLesson);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the continue alert if it is showing, and leaves only when it is not.
        if (ContiuneAlertFragment.getInstance().isVisible()) {
            ContiuneAlertFragment.getInstance().dismiss();
        } else {
            super.onBackPressed();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call, so checked throwables pass without a
        // throws clause, and the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
