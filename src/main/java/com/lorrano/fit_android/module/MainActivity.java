/*
 * Home screen that shows two fragment pages in a ViewPager, kept in step with a tab bar, and
 * decides which prompts to show from counters and timestamps kept in preferences. initViews reads
 * those preferences, counts this setup, builds the pager, then decides whether to offer the rating
 * dialog and the overlay-permission request, and creates the interstitial ad. The rating dialog is
 * offered again when a training screen returns or an intent with finishAll arrives. Coming back
 * from MoreActivity loads the interstitial, which is shown only while the resumed flag set in
 * onResume and cleared in onPause is true. onCreate and checkOverlayPermission run through AspectJ
 * around-advice, using join-point descriptions built once in the static initializer.
 */
package com.lorrano.fit_android.module;

import app.base.ExecutionAspect;
import app.base.PermissionAnnotation;
import app.base.PermissionAspect;
import app.base.Preference;
import app.base.RxAppCompatBaseActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aube.app_base.logic.PreferencesManager;
import com.aube.app_base.util.ThreadUtil;
import com.aube.commerce.adcontrol.UserInfoCache;
import com.aube.libcleanball.CleanBall;
import com.aube.libcleanball.CleanBallCont;
import com.aube.utils.LogUtils;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.home.achieve.HomeAchieveFragment;
import com.lorrano.fit_android.module.home.adapter.HomePagerAdapter;
import com.lorrano.fit_android.module.home.train.ContiuneAlertFragment;
import com.lorrano.fit_android.module.home.train.HomeTrainFragment;
import com.lorrano.fit_android.module.home.train.TrainSettingActivity;
import com.lorrano.fit_android.module.vip.VipFeatureGate;
import com.lorrano.fit_android.utils.DataManager;
import com.lorrano.fit_android.utils.DateUtils;
import com.lorrano.fit_android.utils.PermissionUtils;
import com.lorrano.fit_android.widget.dialog.GuideRatingDialog;
import com.lorrano.fit_android.widget.dialog.PermissionListRequestDialog;
import com.obviro.buychannel.BuyChannelManager;
import com.obviro.libad.ad.FullAd;
import com.obviro.libad.ad.FullAdListener;
import com.obviro.libad.ad.FullAdType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends RxAppCompatBaseActivity {
    private static final String PK_RATE_ALREADY = "PK_RATE_ALREADY";
    /**
     * Persisted flag; while true, none of the rating-dialog paths in this class show the dialog.
     */
    private Preference<Boolean> rateAlready;
    private static final String PK_OPEN_TIMES = "PK_OPEN_TIMES";
    /**
     * Persisted count of how many times initViews has run, read by showRatingDialogIfNeeded.
     */
    private Preference<Integer> openTimes;
    private static final String PK_PHONE_PERMISSION_SHOW_DATA = "PK_PHONE_PERMISSION_SHOW_DATA";
    private static final String PK_LIST_PERMISSION_SHOW_DATA = "PK_LIST_PERMISSION_SHOW_DATA";
    private Preference<Long> phonePermissionShowTime;
    /**
     * Time in milliseconds when the overlay-permission request was last made; 0 until the first
     * request.
     */
    private Preference<Long> listPermissionShowTime;

    private GuideRatingDialog alertDialog;
    private PermissionListRequestDialog permissionListDialog;
    private HomeTrainFragment trainFragment;
    private HomeAchieveFragment achieveFragment;
    /**
     * True from the start of loadInterstitialAd until the load either succeeds or fails.
     */
    private boolean adLoading;
    /**
     * Read by the ad-loaded callback to decide whether to show the ad at once.
     */
    private boolean resumed;
    private boolean exitPending;

    @BindView(R.id.tab_fit)
    TabLayout mTabLayout;
    @BindView(R.id.main_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_edit_course)
    ImageView mIvEdit;

    private FullAd interstitialAd;
    private String[] tabTitles;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Static descriptions of the two intercepted methods. makeJP combines each one with the
     * receiver and arguments on every call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart checkOverlayPermissionJoinPoint = null;

    static {
        initStaticParts();
    }

    /**
     * Builds the signature for each intercepted method: its modifiers, name, declaring class,
     * parameter types and names, and return type.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "com.lorrano.fit_android.module.MainActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 391);
        checkOverlayPermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "checkOverlayPermission", "com.lorrano.fit_android.module.MainActivity", "", "", "", "void"), 182);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Stored globally so other code can reach this activity; onDestroy clears it.
        Global.mainActivity = this;

        //初始化shareprence
        PreferencesManager preferencesManager = new PreferencesManager(this);
        // Each Preference wraps one stored key with its default, so a first install reads false, 0
        // and 0L.
        rateAlready = preferencesManager.getBoolean(PK_RATE_ALREADY, false);
        openTimes = preferencesManager.getInteger(PK_OPEN_TIMES, 0);
        phonePermissionShowTime = preferencesManager.getLong(PK_PHONE_PERMISSION_SHOW_DATA, 0L);
        listPermissionShowTime = preferencesManager.getLong(PK_LIST_PERMISSION_SHOW_DATA, 0L);

        // Counted before showRatingDialogIfNeeded runs, so openTimes == 2 there means the second time
        // this screen is set up.
        openTimes.set(openTimes.get()+1);

        //初始化mainpage的viewpager
        initViewPager();
        //引导好评弹窗
        showRatingDialogIfNeeded();
        //悬浮窗权限检查
        showOverlayPermissionIfNeeded();

        // A fresh activity starts with no load in flight, even if an earlier instance was loading
        // when it was destroyed.
        adLoading = false;

        // Created once here and released in onDestroy; loadInterstitialAd loads it.
        interstitialAd = new FullAd(getApplicationContext(), 2579, FullAdType.AppInner);

        new CleanBall(this, 2578, CleanBallCont.CleanType.ROCKET, CleanBallCont.CleanBallType
                .BROOM);

    }

    /**
     * Asks for overlay permission only in alternating blocks of 24 install days, at most once per
     * day, and only while the permission is missing. Integer division makes the block: installDays
     * 30 gives 30/24 = 1 and 1 % 2 = 1, so no request; installDays 50 gives 2 % 2 = 0, so a
     * request is possible.
     */
    private void showOverlayPermissionIfNeeded() {
        int installDays = UserInfoCache.getInstance(this).getInstallDays();
        boolean shouldShowDialog = installDays / 24 % 2 == 0;
        boolean todayShow = false;

        if (shouldShowDialog) {
            long dayDiff = DateUtils.getDayOfMonthDiff(listPermissionShowTime.get(), System.currentTimeMillis());
            if(dayDiff > 0) {
                todayShow = true;
            }
        }

        if(!PermissionUtils.canDrawOverlays(this) && todayShow) {
            checkOverlayPermission();
            // The timestamp is saved after the request, so the next dayDiff check counts from this
            // moment.
            listPermissionShowTime.set(System.currentTimeMillis());
        }
    }

    /**
     * 权限申请由切面根据注解处理
     */
    @PermissionAnnotation(value = Manifest.permission.SYSTEM_ALERT_WINDOW)
    public void checkOverlayPermission() {
        // The method body does not run directly. A closure holding this activity and the join
        // point goes to PermissionAspect, together with the PermissionAnnotation read from this
        // method by reflection.
        try {
            JoinPoint joinPoint = Factory.makeJP(checkOverlayPermissionJoinPoint, this, this);
            PermissionAspect.aspectOf().aroundPermission(
                    new MainActivityNoBundleClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                    MainActivity.class.getDeclaredMethod("checkOverlayPermission").getAnnotation(PermissionAnnotation.class));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice escape unchanged, including checked ones, without
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void checkOverlayPermissionAdvice(MainActivity activity, JoinPoint joinPoint) {

    }

    /**
     * Checks in order: already rated, then the install interval, then whether the user is a buy
     * user or a new user. For those users the dialog appears on the second setup (openTimes 2).
     * Otherwise it appears when installDays is exactly 7 or 14. Showing on the openTimes path
     * returns early, so the dialog is never built twice in one call.
     */
    private void showRatingDialogIfNeeded() {
        if (rateAlready.get()) {
            return;
        }
        long interval = UserInfoCache.getInstance(this).getInstallTimeInterval();
        if (interval < 10000) {
            return;
        }
        //引导好评弹窗
        if (BuyChannelManager.getInstance(getApplicationContext()).isBuyUser()||
                PermissionUtils.isNewUser(getApplicationContext())) {
            if(openTimes.get() == 2) {
                // Each show replaces alertDialog, so onDestroy can dismiss only the most recent
                // dialog.
                alertDialog = new GuideRatingDialog(this);
                alertDialog.show();
                return;
            }

            int installDays = UserInfoCache.getInstance(getApplicationContext()).getInstallDays();
            if(installDays == 7 || installDays == 14) {
                alertDialog = new GuideRatingDialog(this);
                alertDialog.show();
            }
        }


    }

    @OnClick({R.id.iv_more, R.id.iv_edit_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Request code 0x101 sends the result to onActivityResult, which starts the
                // interstitial load.
                startActivityForResult(new Intent(this, MoreActivity.class), 0x101);
                break;
            case R.id.iv_edit_course:
                TrainSettingActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // After training, the dialog skips the interval and open-count checks and uses only
            // the rated flag and the user-type test.
            case Config.CODE_START_TRAIN:
                if (!rateAlready.get()&&
                        (BuyChannelManager.getInstance(this).isBuyUser()||
                                PermissionUtils.isNewUser(getApplicationContext()))) {
                    alertDialog = new GuideRatingDialog(this);
                    alertDialog.show();
                }
                break;
            case 0x101:
                // adLoading is true while a load is in flight, so returning again does not start a
                // second load.
                if(!adLoading) {
                    loadInterstitialAd();
                }
        }
    }

    /**
     * Only onAdLoaded and onAdFailed clear adLoading. If the activity is paused when loading
     * finishes, this callback does not show the ad.
     */
    private void loadInterstitialAd() {
        adLoading = true;
        interstitialAd.load(this, new FullAdListener() {
            @Override
            public void onAdLoaded() {
                adLoading = false;

                //不能在就绪回调里面显示 只有在回到了主页的时候才能才展示
                if(resumed) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdShown() {
                //没用
            }

            @Override
            public void onAdClicked() {
                //没用
            }

            @Override
            public void onAdClosed() {
                //没用
            }

            @Override
            public void onAdFailed() {
                adLoading = false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to false, so an intent without the extra never triggers the dialog.
        boolean finishAll = intent.getBooleanExtra("finishAll", false);
        if (!rateAlready.get()&&
                finishAll &&
                (BuyChannelManager.getInstance(this).isBuyUser() ||PermissionUtils.isNewUser(getApplicationContext()))) {
            alertDialog = new GuideRatingDialog(this);
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, so a load that completes from here on can show the ad
        // immediately.
        resumed = true;

        if(permissionListDialog != null &&
            permissionListDialog.isShowing() &&
                PermissionUtils.canDrawOverlays(this)) {
            permissionListDialog.dismiss();
        }

        if (exitPending) {
            if (!VipFeatureGate.isVipEnabled(this)) {
                showExitToast();
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Shows a centred toast built from a custom TextView with a white background at alpha 80 of
     * 255, then finishes the activity 1000 ms later on the UI thread.
     */
    private void showExitToast() {
        Toast toast = new Toast(this);

        TextView box = new TextView(this);  //new presentation of toast
        box.setBackgroundColor(Color.argb(80, 255, 255, 255));
        box.setTextColor(Color.WHITE);
        box.setText("exiting....");
        box.setPadding(20, 20, 20, 20);
        toast.setView(box);

        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0); //center at device's screen
        toast.show();
        ThreadUtil.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ad and closes any dialog still showing before the activity goes away.
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (permissionListDialog != null && permissionListDialog.isShowing()) {
            permissionListDialog.dismiss();
        }
        Log.d("RIKU", "main page destory");
        // Cleared only if the global still points here, so a newer MainActivity that already
        // stored itself keeps its reference.
        if (Global.mainActivity == this) {
            Global.mainActivity = null;
        }
        DataManager.getInstance().release();
    }

    /**
     *  onCreate 由切面拦截处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point carries this activity and the bundle. ExecutionAspect's around-advice
            // receives a closure that wraps them.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ExecutionAspect.aspectOf().aroundExecution(
                    new MainActivityBundleClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static and package-visible so it can be called with an explicit activity, reaching the
     * superclass onCreate through superOnCreate.
     */
    static final void callSuperOnCreate(MainActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so a checked
     * exception is thrown as is. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The pager and tab bar are linked by hand through two listeners, not by setupWithViewPager.
     * Tab texts come from the same string array the adapter uses, so tab i and page i match.
     */
    private void initViewPager() {
        tabTitles = getResources().getStringArray(R.array.fit_tab_title);
        trainFragment = HomeTrainFragment.newInstance();
        achieveFragment = HomeAchieveFragment.newInstance();

        fragments.add(trainFragment);
        fragments.add(achieveFragment);
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        // A limit of 2 covers both pages, so neither fragment's view is torn down when swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("MainActivity", "jdoe onPageSelected position=" + position);
                // A swipe selects the page's tab as well; selecting it moves the pager nowhere new.
                mTabLayout.getTabAt(position).select();
                // The edit-course icon is visible only on the first page.
                switch (position) {
                    case 0:
                        mIvEdit.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mIvEdit.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
        for (int i = 0; i < tabTitles.length; i++) {
            Log.d("MainActivity", "jdoe here");
            // Tabs are added only after the adapter is set, one per title in array order.
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        }
        mTabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_normal_color), getResources().getColor(R.color
                .tab_text_selected_color));
        mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("MainActivity", "jdoe onTabSelected tab=" + tab.getPosition());
                // Selecting a tab moves the pager, which calls onPageSelected and selects the same
                // tab again.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // A visible continue-alert fragment takes the back press before the activity does.
        if (ContiuneAlertFragment.getInstance().isVisible()) {
            ContiuneAlertFragment.getInstance().dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
