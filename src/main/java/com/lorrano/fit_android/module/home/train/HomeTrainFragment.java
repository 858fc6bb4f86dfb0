/*
 * Home training tab: lists every stored lesson in sorted order, shows totals for exercises,
 * calories, days and minutes, and slides the list and fades in a title as the app bar collapses.
 * Lessons are read in initViews and again on each resume, and each reload replaces the rows
 * without an ad, while a finished native ad load rebuilds them with the ad placed second. Tapping
 * a lesson shows a finished notice, opens the continue-or-restart panel for a paused lesson, or
 * starts TrainStartActivity. The spinning gift icon starts the lucky-feed controller, whose
 * failure dialog is enabled only between resume and stop.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.AdEventListener;
import app.base.BaseFragment;
import app.base.DatabaseHelper;
import app.base.NativeAdManager;
import app.base.Preference;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aube.app_base.logic.PreferencesManager;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.home.adapter.AdItemEntity;
import com.lorrano.fit_android.module.home.adapter.TrainItemAdapter;
import com.lorrano.fit_android.module.home.feedlucky.LuckyFeedController;
import com.lorrano.fit_android.module.vip.VipActivity;
import com.lorrano.fit_android.utils.DataManager;
import com.lorrano.fit_android.utils.SpaceItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeTrainFragment extends BaseFragment {

    public static HomeTrainFragment newInstance() {
        HomeTrainFragment fragment = new HomeTrainFragment();
        return fragment;
    }

    private TrainItemAdapter adapter;
    /**
     * Replaced on each reload and read by the ad callback when it rebuilds the rows.
     */
    private List<SelectLessonModel> lessons;

    @BindView(R.id.listview_train) RecyclerView trainRecyclerView;

    @BindView(R.id.train_min) TextView trainMin;
    @BindView(R.id.trian_time) TextView trianTime;
    @BindView(R.id.train_day) TextView trainDay;
    @BindView(R.id.train_kcal) TextView trainKcal;
    @BindView(R.id.train_exercises) TextView trainExercises;

    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.my_training) TextView mTraining;
    @BindView(R.id.iv_home_gift) FrameLayout mFeedLuckyLayout;
    @BindView(R.id.iv_home_gift_pc) ImageView mFeedLucky;
    @BindView(R.id.imageView2) ImageView mTrainSetting;
    @BindView(R.id.iv_vip) ImageView iv_vip;

    private LuckyFeedController feedLuckyHelper;

    /**
     * Measured after layout; both stay 0 until the posted runnables in initViews have run.
     */
    private int appBarHeight;
    private int toolbarHeight;

    /**
     * Main-thread handler created in initViews; the callbacks post adapter updates through it so
     * they run on the UI thread.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad request starts in onCreate, before initViews creates handler and adapter, so
        // onAdLoaded relies on both existing by the time it fires.
        NativeAdManager.getInstance().loadAd(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rebuilds from the current lessons with the ad inserted; a later
                        // reloadLessons replaces these rows again without the ad.
                        adapter.replaceData(buildItemsWithAd(lessons));
                    }
                });
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShowed() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows lesson changes made while another screen was in front.
        reloadLessons();
        updateStats();
        startRotation(mFeedLucky);
        // The failure dialog is allowed only while the fragment is visible, from here until onStop
        // turns it off.
        feedLuckyHelper.setFailureDialogEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        feedLuckyHelper.setFailureDialogEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the controller created in initViews.
        feedLuckyHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the gift spin while paused; onResume starts a fresh animation.
        mFeedLucky.clearAnimation();
    }

    private void startRotation(ImageView imageView) {
        // The pivot is relative to the view itself, so it spins around its centre, one turn
        // every 500ms.
        Animation operatingAnim = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        operatingAnim.setDuration(500L);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(operatingAnim);
    }

    private void updateStats() {
        int exerciseNum = DataManager.getInstance().getTotalActions(getContext());
        trainExercises.setText(String.valueOf(exerciseNum));

        int totalKcal = DataManager.getInstance().getCalories(getContext());
        trainKcal.setText(String.valueOf(totalKcal));

        int days = DataManager.getInstance().getAccumulationDays(getContext());
        trainDay.setText(String.valueOf(days));

        float minutes = DataManager.getInstance().getTotalTrainMintues(getContext());
        // One decimal place in the default locale, e.g. 7.46 minutes shows as 7.5.
        trainMin.setText(String.format("%.1f", minutes));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        handler = new Handler(Looper.getMainLooper());
        LinearLayoutManager layoutManger = new LinearLayoutManager(getContext());
        trainRecyclerView.setLayoutManager(layoutManger);
        trainRecyclerView.setHasFixedSize(true);

        try {
            Dao<SelectLessonModel, Object> selectLessonModelObjectDao = DatabaseHelper.getInstance(getContext()).getDao(SelectLessonModel.class);
            lessons = selectLessonModelObjectDao.queryForAll();
            if (lessons != null) {
                if (lessons.size() > 0) {
                    // Sorting uses SelectLessonModel's own natural order, the same as in
                    // reloadLessons.
                    Collections.sort(lessons);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<MultiItemEntity> items = toMultiItems(lessons);
        adapter = new TrainItemAdapter(items);

        trainRecyclerView.setAdapter(adapter);
        int space = SizeUtils.dp2px(10);
        // Puts a 10dp gap between rows.
        trainRecyclerView.addItemDecoration(new SpaceItemDecoration(space));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 marks a lesson row; rows of any other type, such as the ad, ignore
                // taps.
                if (adapter.getItemViewType(position) == 1) {
                    if (items == null) {
                        return;
                    }
                    final SelectLessonModel lessonModel = (SelectLessonModel) items.get(position);
                    if (lessonModel.isFinishToday()) {
                        Toast.makeText(getActivity(), "lesson is finished", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A paused lesson goes to the continue panel, shown over the main activity's
                    // root layout, instead of starting directly.
                    if (lessonModel.getStatus() == SelectLessonModel.STATUS_PAUSE) {
                        ContiuneAlertFragment.getInstance().show(Global.mainActivity, R.id.layout_root, lessonModel);
                    } else {
                        Intent intent = new Intent(getActivity(), TrainStartActivity.class);
                        intent.putExtra("lesson", lessonModel);
                        intent.putExtra("position", position);
                        PreferencesManager manager = new PreferencesManager(getContext());
                        // The flag defaults to true, so the first start runs through the host
                        // activity's startActivityForResult with CODE_START_TRAIN; it is then set
                        // false and later starts use plain startActivity.
                        Preference<Boolean> preference = manager.getBoolean(Config.PK_FIRST_RETURN_HOME_PAGE, true);
                        if (preference.get() && getActivity() != null) {
                            getActivity().startActivityForResult(intent, Config.CODE_START_TRAIN);
                            preference.set(false);
                        } else {
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        trainRecyclerView.scrollToPosition(0);

        // Heights are read in posted runnables because the views have no size until they are laid
        // out.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = mToolbar.getHeight();
            }
        });

        mAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                appBarHeight = mAppBarLayout.getHeight();
            }
        });

        final int translateDistance = SizeUtils.dp2px(69.8f);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // dY is the collapse distance still left; with app bar 300, toolbar 100 and offset
                // -50, dY is 150 and progress 1 - 150/200 = 0.25, so the list moves down a quarter
                // of 69.8dp; fully collapsed gives progress 1.
                int dY = (appBarHeight - toolbarHeight - (-verticalOffset));
                float progress = 1 - dY * 1.0f / (appBarHeight - toolbarHeight);
                trainRecyclerView.setTranslationY(progress * translateDistance);
                // The title fades in only over the last tenth of the collapse: progress 0.95 gives
                // alpha 0.5 and 1.0 gives full opacity.
                if (progress >= 0.9f) {
                    mTraining.setAlpha((progress - 0.9f) * 10);
                } else {
                    mTraining.setAlpha(0f);
                }
                trainRecyclerView.bringToFront();
            }
        });
        feedLuckyHelper = new LuckyFeedController(getActivity());

        mTrainSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainSettingActivity.start(getActivity());
            }
        });

        // Hidden, so its click handler, though wired, cannot be reached while the icon is gone.
        iv_vip.setVisibility(View.GONE);
        iv_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.start(getActivity());
            }
        });

        mFeedLuckyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedLuckyHelper.start();
            }
        });
    }

    /**
     * Copies the lessons into a list typed for the multi-item adapter, with no ad row.
     */
    private List<MultiItemEntity> toMultiItems(List<SelectLessonModel> lessons) {
        List<MultiItemEntity> items = new ArrayList<>();
        items.addAll(lessons);
        return items;
    }

    /**
     * The ad always takes index 1, right after the first lesson. With no lessons the list stays
     * empty.
     */
    private List<MultiItemEntity> buildItemsWithAd(List<SelectLessonModel> lessons) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (lessons.isEmpty()) {
            return items;
        }
        items.add(lessons.get(0));
        items.add(new AdItemEntity());
        // The loop starts at 1 because the first lesson is already in place before the ad; lessons
        // A, B, C become A, ad, B, C.
        for (int i=1; i<lessons.size(); i++) {
            items.add(lessons.get(i));
        }
        return items;
    }

    /**
     * The adapter is updated only when at least one lesson is found, so an empty result leaves the
     * old rows showing.
     */
    public void reloadLessons() {
        try {
            Dao<SelectLessonModel, Object> selectLessonModelObjectDao = DatabaseHelper.getInstance(getContext()).getDao(SelectLessonModel.class);
            lessons = selectLessonModelObjectDao.queryForAll();
            if (lessons != null) {
                if (lessons.size() > 0) {
                    Collections.sort(lessons);
                    // The swap is posted to the main thread's queue rather than applied during the
                    // query.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.replaceData(toMultiItems(lessons));
                        }
                    });
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }
}
