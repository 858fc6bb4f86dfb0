/*
 * Splash screen that splits users on the value cached by UserInfoCache. Within 5 seconds of it,
 * the user counts as new: they get the storage-permission check and a start button gated by the
 * agreement text. Everyone else gets an interstitial ad, a caption fade and a 2.5-second close
 * countdown. onCreate is routed through ExecutionAspect's around advice with a
 * SplashActivityBundleClosure, which calls back into onCreateBody, so all setup happens inside
 * that advice. The start button, the close button, the finished countdown and the ad's close
 * callback all leave through goToMain. onDestroy releases the bindings, animators and ad
 * container.
 */
package com.lorrano.fit_android.module;

import app.base.AdCallbacks;
import app.base.ExecutionAspect;
import app.base.InterstitialAdContainer;
import app.base.OnPermissionCanceled;
import app.base.PermissionCancelEvent;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aube.app_base.util.ThreadUtil;
import com.aube.commerce.adcontrol.UserInfoCache;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrano.fit_android.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends Activity {
    // Static parts of the join points woven into onCreate and checkPermission
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart checkPermissionJoinPoint = null;

    @BindView(R.id.layout_ad_container)
    ViewGroup adContainer;
    @BindView(R.id.iv_close)
    View btnClose;
    @BindView(R.id.close_progress)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.tv_name)
    TextView bottomName;
    @BindView(R.id.tv_desc)
    TextView bottomDesc;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.tv_agree_service)
    TextView tvAgreeService;
    @BindView(R.id.group_bottom_text)
    View textGroup;

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request sent from
     * checkStoragePermission.
     */
    private final int permissionRequestCode = 291;
    /**
     * Foreground flag kept by onResume and onPause; showStartButton enables the button only if
     * this is true when its slide ends.
     */
    private boolean resumed;
    private ValueAnimator progressAnimator;
    private Unbinder unbinder;
    /**
     * Outer set that plays textFadeSet; it is built only for returning users, so it can stay null.
     */
    private AnimatorSet textAnimatorSet;
    private AnimatorSet textFadeSet;

    /**
     * Set once in onCreateBody, it picks between the permission and start-button path and the ad
     * and countdown path.
     */
    private boolean isNewUser;
    /**
     * Created only for returning users, so it is null for new users, which onDestroy checks.
     */
    private InterstitialAdContainer adLoader;

    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer, so each onCreate only needs to build the dynamic
     * join point from onCreateJoinPoint. The signature strings give the method name, declaring
     * type, parameter types and names, and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        onCreateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "4",
                        "onCreate",
                        "com.lorrano.fit_android.module.SplashActivity",
                        "android.os.Bundle",
                        "savedInstanceState",
                        "",
                        "void"),
                94);
        checkPermissionJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "0",
                        "checkPermission",
                        "com.lorrano.fit_android.module.SplashActivity",
                        "",
                        "",
                        "",
                        "void"),
                180);
    }

    // The real work of onCreate runs in onCreateBody, wrapped by the aspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState){
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ExecutionAspect aspectJ = ExecutionAspect.aspectOf();
            // The element order is fixed: SplashActivityBundleClosure.run casts index 0 to
            // SplashActivity, 1 to Bundle and 2 to JoinPoint.
            Object[] closureState = new Object[]{this, savedInstanceState, joinPoint};
            // If the advice never proceeds through this closure, onCreateBody does not run, so no
            // layout or bindings exist.
            aspectJ.aroundExecution(new SplashActivityBundleClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onCreate as is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * super.onCreate comes first, and the layout must be set before ButterKnife.bind, because the
     * binding looks up every annotated view in that layout.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint aspectJoinPoint) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        unbinder = ButterKnife.bind(this);

        // Milliseconds between now and the cached value: a difference of 3200 ms makes a new user,
        // and 7000 ms a returning one. A negative difference also counts as new.
        long interval = System.currentTimeMillis() - UserInfoCache.getInstance(this).getInstallTimeInterval();
        isNewUser = interval < 5000;
        if (!isNewUser) {
            loadAd();
        }

        // The policy link is inserted into the notice string, parsed by Html.fromHtml, and
        // LinkMovementMethod makes the anchor tappable.
        tvAgreeService.setText(Html.fromHtml(getString(R.string.notice_content,
                "http://policy.example/privacy_policy.html")));
        tvAgreeService.setMovementMethod(LinkMovementMethod.getInstance());

        if (isNewUser) {
            checkStoragePermission();
        }else {
            textGroup.setVisibility(View.VISIBLE);
            textAnimatorSet = new AnimatorSet();
            textFadeSet = new AnimatorSet();
            // Each caption gets its own inflated copy of the fade, since a single Animator keeps
            // only one target.
            Animator nameAnim = AnimatorInflater.loadAnimator(this, R.animator.text_fade);
            nameAnim.setTarget(bottomName);
            Animator descAnim = AnimatorInflater.loadAnimator(this, R.animator.text_fade);
            descAnim.setTarget(bottomDesc);
            // textAnimatorSet has textFadeSet as its only step, and textFadeSet runs both fades at
            // the same time.
            textAnimatorSet.playSequentially(textFadeSet);
            textAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            textFadeSet.playTogether(nameAnim, descAnim);
            textAnimatorSet.start();
        }

        // Returns at once for new users, so the countdown runs only on the ad path.
        startCloseCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Runtime permissions start at API 23 (M). Below that, or when the permission is already
     * granted, the start button appears at once; otherwise the system dialog opens and its answer
     * arrives in onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                showStartButton();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, permissionRequestCode);
            }
        } else {
            showStartButton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not inspected, so the start button appears whether the user
        // allowed or denied.
        if (requestCode == permissionRequestCode) {
            showStartButton();
        }
    }

    @Keep
    @OnPermissionCanceled
    private void permissionCancel(PermissionCancelEvent event) {
        showStartButton();
    }

    /**
     * Slides the start button up from 160 px below its place over 500 ms. When the slide starts,
     * the button becomes visible but disabled. It is enabled, and the agreement text is selected
     * and shown, only if the activity is resumed and neither finishing nor destroyed when the
     * slide ends.
     */
    private void showStartButton() {
        ObjectAnimator rise = ObjectAnimator.ofFloat(btnStart, "translationY", 160f, 0f);
        rise.setDuration(500);
        rise.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // After unbind the view fields are null, so the start callback checks before
                // touching the button.
                if (btnStart != null) {
                    btnStart.setVisibility(View.VISIBLE);
                    btnStart.setEnabled(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFinishing()) {
                    // isDestroyed exists only from API 17, so older versions rely on the
                    // isFinishing check alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (isDestroyed()) return;
                    }
                    if (resumed) {
                        btnStart.setEnabled(true);
                        tvAgreeService.setSelected(true);
                        tvAgreeService.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        rise.start();
    }

    @OnClick(R.id.tv_agree_service)
    void onAgreeServiceClick() {
        boolean selected = tvAgreeService.isSelected();
        btnStart.setEnabled(!selected);
        tvAgreeService.setSelected(!selected);
    }

    private void loadAd() {
        // Builds the interstitial with the application context, the new_ad_loading layout and
        // adContainer as host, then shows it against this activity.
        adLoader = new InterstitialAdContainer(getApplicationContext(), 2309, R.layout.new_ad_loading, adContainer);
        adLoader.setCloseListener(new AdCallbacks.OnCloseListener() {
            @Override
            public void onClose() {
                goToMain();
                finish();
            }
        });
        adLoader.showAd(this);
    }

    /**
     * Runs only for returning users. It fades the close button in while the circular bar fills
     * from 1 to 100 over 2500 ms, then moves to MainActivity 1500 ms after the end.
     */
    private void startCloseCountdown() {
        if (isNewUser) {
            return;
        }

        btnClose.setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(1, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator evaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same value drives progress and alpha, so at 50 the bar is half full and the
                // close button is 0.5 opaque.
                int val = (Integer) animation.getAnimatedValue();
                circleProgressBar.setProgress(val);
                btnClose.setAlpha(val / 100f);
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Navigation runs 1500 ms later, when the activity may already be gone. On API 17
                // and above it is skipped if destroyed; older versions always navigate.
                ThreadUtil.postOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (!isDestroyed()) {
                                goToMain();
                            }
                        } else {
                            goToMain();
                        }
                    }
                },1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimator.setDuration(2500).start();
    }

    @OnClick(R.id.btn_start)
    void onClickStart() {
        goToMain();
    }

    @OnClick(R.id.iv_close)
    void onCloseAd(){
        goToMain();
    }

    /**
     * Starts MainActivity and finishes this screen, so pressing back from MainActivity does not
     * return to the splash.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Each resource is null-checked because the ad, countdown and caption animators exist only on
     * the returning-user path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (textAnimatorSet != null) {
            textAnimatorSet.cancel();
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect: the override below resets a non-default font
        // scale before the new configuration is applied.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Pins the font scale to 1 whenever the Resources report another value, by updating them with
     * a default Configuration. For example, a scale of 1.3 goes back to 1.0, so text on this
     * screen ignores the system font size.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
