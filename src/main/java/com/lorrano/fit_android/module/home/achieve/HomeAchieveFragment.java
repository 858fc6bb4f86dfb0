/*
 * Builds the achievements tab: a refreshable list whose content is two header views on a
 * MergedAdapter, a medals summary and a monthly activity calendar. refreshViews rebuilds the
 * layout manager, adapters and headers from DataManager each time. It runs from initViews,
 * initData, a pull-to-refresh and any BadgeRefreshEvent. The summary shows the total number of
 * badge levels, the current level for each of four badge types, and a medal score summed from
 * getBadgeProgress; tapping it opens AchieveBadageDetailActivity. The fragment stays registered
 * with the default EventBus from onCreate to onDestroy.
 */
package com.lorrano.fit_android.module.home.achieve;

import app.base.ActivityDecorator;
import app.base.BadgeRefreshEvent;
import app.base.BaseFragment;
import app.base.DailyDataDecorator;
import app.base.MergedAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.utils.DataManager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAchieveFragment extends BaseFragment {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.badge_medals)
    TextView mMedalsTv;

    /**
     * Replaced on every refreshViews call; only the newest pair is attached to the list.
     */
    private PlaceholderBadgeAdapter rootAdapter;
    private MergedAdapter mergedAdapter;
    private View medalsHeaderView;
    private View calendarItemView;
    private MaterialCalendarView calendarView;

    /**
     * Takes no arguments; all data comes from DataManager when the views are built.
     */
    public static HomeAchieveFragment newInstance() {
        return new HomeAchieveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_achieve;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        refreshViews();
        initSwipeRefresh();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, so events stop reaching it once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The spinner shown here is cleared again by refreshViews.
        mSwipeRefreshLayout.setRefreshing(true);
        reloadData();
        refreshViews();
    }

    /**
     * Has an empty body, so a refresh only re-reads DataManager while the headers are rebuilt.
     */
    private void reloadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red_bg);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden before the rebuild; the swipe itself only triggers
                // refreshViews.
                mSwipeRefreshLayout.setRefreshing(false);
                reloadData();
                refreshViews();
            }
        });
    }

    /**
     * Any BadgeRefreshEvent rebuilds the list. MAIN delivery is needed because refreshViews
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BadgeRefreshEvent event) {
        refreshViews();
    }

    private void refreshViews() {
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Each call installs a new layout manager and new adapters, so headers from an earlier
        // call are dropped rather than added twice.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootAdapter = new PlaceholderBadgeAdapter(mRecyclerView);
        mergedAdapter = new MergedAdapter(rootAdapter);
        // The headers must go onto mergedAdapter before setAdapter, so the list shows them on its
        // first layout.
        initBadgeHeader();
        mRecyclerView.setAdapter(mergedAdapter);

    }


    @SuppressLint("SetTextI18n")
    private void initBadgeHeader() {
        medalsHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_badge_workootbadge, mRecyclerView, false);
        TextView tv_badge_finish = (TextView) medalsHeaderView.findViewById(R.id.tv_badge_finish);
        TextView tv_badge_total = (TextView) medalsHeaderView.findViewById(R.id.tv_badge_total);
        ImageView iv_badge_more = (ImageView) medalsHeaderView.findViewById(R.id.iv_badge_more);
        ImageView iv_badge1_png = (ImageView) medalsHeaderView.findViewById(R.id.iv_badge1_png);
        TextView tv_badge1_name = (TextView) medalsHeaderView.findViewById(R.id.tv_badge1_name);
        TextView tv_badge1_name_number = (TextView) medalsHeaderView.findViewById(R.id.tv_badge1_name_number);
        ImageView iv_badge2_png = (ImageView) medalsHeaderView.findViewById(R.id.iv_badge2_png);
        TextView tv_badge2_name = (TextView) medalsHeaderView.findViewById(R.id.tv_badge2_name);
        TextView tv_badge2_name_number = (TextView) medalsHeaderView.findViewById(R.id.tv_badge2_name_number);
        ImageView iv_badge3_png = (ImageView) medalsHeaderView.findViewById(R.id.iv_badge3_png);
        TextView tv_badge3_name = (TextView) medalsHeaderView.findViewById(R.id.tv_badge3_name);
        TextView tv_badge3_name_number = (TextView) medalsHeaderView.findViewById(R.id.tv_badge3_name_number);
        ImageView iv_badge4_png = (ImageView) medalsHeaderView.findViewById(R.id.iv_badge4_png);
        TextView tv_badge4_name = (TextView) medalsHeaderView.findViewById(R.id.tv_badge4_name);
        TextView tv_badge_4_name_number = (TextView) medalsHeaderView.findViewById(R.id.tv_badge4_name_number);

        // The whole header is the tap target that opens the detail screen.
        medalsHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AchieveBadageDetailActivity.class));
            }
        });

        //first 累计徽章
        int totalBadgeCount = 0;
        // Sums the sizes of the four type lists and skips any list that is null; sizes 5, 4, 6 and
        // 3 give 18.
        if (DataManager.getInstance().getAchievementTypeList(1) != null) {
            totalBadgeCount += DataManager.getInstance().getAchievementTypeList(1).size();
        }
        if (DataManager.getInstance().getAchievementTypeList(2) != null) {
            totalBadgeCount += DataManager.getInstance().getAchievementTypeList(2).size();
        }
        if (DataManager.getInstance().getAchievementTypeList(3) != null) {
            totalBadgeCount += DataManager.getInstance().getAchievementTypeList(3).size();
        }
        if (DataManager.getInstance().getAchievementTypeList(4) != null) {
            totalBadgeCount += DataManager.getInstance().getAchievementTypeList(4).size();
        }
        tv_badge_total.setText(Integer.toString(totalBadgeCount));


        // Zero means no badge for this type, so the slot keeps what the layout shows. A value of 1
        // takes the singular badge_day label: 1 gives "1" plus badge_day, while 4 uses badge_days.
        int accumulationDay = DataManager.getInstance().getBadgeAccmulationDays(getContext());
        if (accumulationDay != 0) {
            if (accumulationDay == 1) {
                tv_badge1_name.setText(accumulationDay + " " + getString(R.string.badge_day));
            } else {
                tv_badge1_name.setText(accumulationDay + " " + getString(R.string.badge_days));
            }
            tv_badge1_name_number.setText(accumulationDay + " ");
            iv_badge1_png.setImageResource(R.drawable.ic_accumulation);
        }

        // Same rules as the first slot, applied to the continuous day count.
        int continuousDays = DataManager.getInstance().getBadgeContinuousDays();
        if (continuousDays != 0) {
            if (continuousDays == 1) {
                tv_badge2_name.setText(continuousDays + " " + getString(R.string.badge_day));
            } else {
                tv_badge2_name.setText(continuousDays + " " + getString(R.string.badge_days));
            }
            tv_badge2_name_number.setText(continuousDays + "");
            iv_badge2_png.setImageResource(R.drawable.ic_continuous);
        }
        //第三个徽章，时长
        List<AchievementModel> timeList = DataManager.getInstance().getAchievementTypeList(3);
        // This time is compared against the level thresholds below in minutes. Levels 0 and 1
        // store minutes plus a 100000 offset, and later levels store days, which are turned into
        // minutes by 60 * 24.
        int workoutTime = DataManager.getInstance().getWorkoutTime(getContext());
        int currentTime = 0;
        String unitString = "";
        // A failed query counts as no levels, so the other badges and both headers still show.
        if (timeList == null) {
            timeList = new ArrayList<>();
        }
        // Take params 100030, 100060 and 3. A time of 45 passes level 0 and stops at level 1 (60 >
        // 45), giving 30 with mins. A time of 5000 passes 30 and 60 and reaches the last level (3
        // days = 4320 <= 5000), giving 3 with days. A time of 20 is below the first threshold, so
        // currentTime stays 0.
        for (int i = 0; i < timeList.size(); i++) {
            int time;
            if (i == 0 || i == 1) {
                time = timeList.get(i).getParam1() - 100000;
                unitString = getString(R.string.badge_mins);
            } else {
                time = timeList.get(i).getParam1() * 60 * 24;
                unitString = getString(R.string.badge_days);
            }
            // Below the first level the loop ends at once and the slot stays empty. This check
            // reads index 0 on every pass, and an empty list never enters the loop.
            if (timeList.get(0).getParam1() - 100000 > workoutTime) {
                break;
            }
            // take the exact match, else the previous level once a higher one is passed, else the last level
            if (time == workoutTime) {
                // Levels 2 and up report the stored day count, not the minutes that were used for
                // the comparison.
                currentTime = i < 2 ? time : timeList.get(i).getParam1();
            } else if (i > 0 && time > workoutTime) {
                // The previous level's index decides the label: falling back to level 0 or 1
                // switches the unit back to mins.
                if (i - 1 == 0 || i - 1 == 1) {
                    currentTime = timeList.get(i - 1).getParam1() - 100000;
                    unitString = getString(R.string.badge_mins);
                } else {
                    currentTime = timeList.get(i - 1).getParam1();
                }
            } else if (i == timeList.size() - 1 && time <= workoutTime) {
                currentTime = i < 2 ? time : timeList.get(i).getParam1();
            }
            // The first nonzero result ends the search.
            if (currentTime != 0) {
                break;
            }
        }
        if (currentTime != 0) {
            // A result of 1 takes the singular badge_day label; any other value uses the unit
            // picked in the loop.
            if (currentTime == 1) {
                tv_badge3_name.setText(currentTime + " " + getString(R.string.badge_day));
            } else {
                tv_badge3_name.setText(currentTime + " " + unitString);
            }
            tv_badge3_name_number.setText("" + currentTime);
            iv_badge3_png.setImageResource(R.drawable.ic_workout_time);
        }

        // Calories use the kcal label, with no singular form; zero leaves the slot unset.
        int badgeCalories = DataManager.getInstance().getBadgeCalories(getContext());
        if (badgeCalories != 0) {
            tv_badge4_name.setText(badgeCalories + " " + getString(R.string.badge_kcal));
            iv_badge4_png.setImageResource(R.drawable.ic_calories);
            tv_badge_4_name_number.setText(badgeCalories + "");
        }
        //medals won

        int sumMedals = 0;
        // Each term is the 1-based level that matches the shown value, or 0 when nothing matches;
        // for example, 30 mins matching the first workout level adds 1. For the workout type the
        // value passed is currentTime, so a result in days is matched against the day params.
        sumMedals += getBadgeProgress(1, accumulationDay);
        sumMedals += getBadgeProgress(2, continuousDays);
        sumMedals += getBadgeProgress(3, currentTime);
        sumMedals += getBadgeProgress(4, badgeCalories);

        // The same sum fills the fragment's medal count through the won format string and also
        // sets the header's finish count.
        mMedalsTv.setText(getString(R.string.won, sumMedals + ""));
        tv_badge_finish.setText(sumMedals + "");


        mergedAdapter.addHeaderView(medalsHeaderView);
        calendarItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_badge_daily, mRecyclerView, false);
        calendarView = (MaterialCalendarView) calendarItemView.findViewById(R.id.calenderView);
        // Weeks start on Monday; commit applies the state change.
        calendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        // Fixed English labels, indexed by day of week from Sunday; Monday is still the first column.
        calendarView.setWeekDayLabels(new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"});
        calendarView.setTitleMonths(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        // Days cannot be selected, so the calendar is display only.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        calendarView.addDecorators(new DayViewDecorator[]{new ActivityDecorator(getActivity())});

        List<CalendarDay> dailyList = DataManager.getInstance().getDailyDataList(getContext());
        // DailyDataDecorator receives the png_badge_work_new drawable and the day list from
        // getDailyDataList.
        calendarView.addDecorator(new DailyDataDecorator(getContext().getResources().getDrawable(R.drawable.png_badge_work_new), dailyList));
        mergedAdapter.addHeaderView(calendarItemView);

    }

    /**
     * Returns the 1-based position of the first level whose param equals value, or 0 for a null list
     * or no match. Only exact equality counts, so a value between two levels gives 0. For example,
     * params 100030, 100060 and 3 with value 60 give 2.
     */
    private int getBadgeProgress(int type, int value) {
        List<AchievementModel> levelList = DataManager.getInstance().getAchievementTypeList(type);
        if (levelList == null) {
            return 0;
        }
        // The scan stops at the first match, so when two levels share a param only the earlier one
        // counts.
        for (int i = 0; i < levelList.size(); i++) {
            int param = levelList.get(i).getParam1();
            // params above 100000 are stored with a 100000 offset
            if (param > 100000) {
                param -= 100000;
            }
            if (param == value) {
                return i + 1;
            }
        }
        return 0;
    }
}
