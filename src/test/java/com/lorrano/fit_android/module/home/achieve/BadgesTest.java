/*
 * Drives the main screen's second tab and the badge detail screen under Robolectric. Tests write
 * completed-lesson rows straight into the database. They then make the screens recount, either by
 * posting a LessonCompletedEvent, by the tab's pull to refresh, or by
 * DataManager.updateAchieveModel. openBadgesTab must run first, because it sets the main field
 * that every helper reads. Calendar marks are read by reflection from the library's private day
 * views, and each badge's state is read from the resource its icon's drawable was made from.
 */
package com.lorrano.fit_android.module.home.achieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.DatabaseHelper;
import app.base.LessonCompletedEvent;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.TrainLessonModel;
import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.utils.DataManager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The badges tab and the badge detail screen, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class BadgesTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set by openBadgesTab; it is null until then, so any helper called earlier fails.
     */
    private MainActivity main;

    @Test
    public void badgesTabShowsTheMedalsAndMarksTheWorkoutDays() throws Exception {
        openBadgesTab();
        // Before any lesson is stored, the four slots show only their section names and the count
        // is 0 of the 18 badges that the detail screen lists.
        assertTrue(AppRule.screen(main), AppRule.screen(main).contains("[0 medals won] [My badges] [0] [/] [18]"
                + " [Accumulated days] [Continuous days] [Workout time] [Calories] "));
        MaterialCalendarView calendar = (MaterialCalendarView) main.findViewById(R.id.calenderView);
        assertEquals(Calendar.MONDAY, calendar.getFirstDayOfWeek());
        assertTrue(AppRule.screen(main).contains("[Mon] [Tue] [Wed] [Thu] [Fri] [Sat] [Sun] "));
        // With nothing stored, no visible day carries the workout background.
        assertEquals(new HashSet<CalendarDay>(), markedDays(calendar));

        // three lessons on two days, as a lesson's end records them
        addLessons(10000001, 1, 1);
        addLessons(10000001, 0, 1);
        addLessons(10000005, 0, 1);
        // The event makes the tab recount from the rows just stored.
        EventBus.getDefault().post(new LessonCompletedEvent());
        app.idle(100);
        // Two distinct days reach the 1 day level of accumulated days. Workout time is 14 + 14 + 8
        // = 36 minutes, past the 30 mins level, and 100 kcal is reached; these three levels are
        // the 3 medals.
        assertTrue(AppRule.screen(main), AppRule.screen(main).contains("[3 medals won] [My badges] [3] [/] [18]"
                + " [1 ] [1  day] [Continuous days] [30] [30 mins] [100] [100  kcal] "));
        // The slots read accumulated, continuous, workout and calories, in that order. Continuous
        // stays locked because two days in a row fall short of its first level of 3 days.
        assertEquals("ALAA", "" + icon(main.findViewById(R.id.iv_badge1_png)) + icon(main.findViewById(R.id.iv_badge2_png))
                + icon(main.findViewById(R.id.iv_badge3_png)) + icon(main.findViewById(R.id.iv_badge4_png)));
        calendar = (MaterialCalendarView) main.findViewById(R.id.calenderView);
        // Only the two stored dates, today and yesterday, are marked.
        assertEquals(new HashSet<>(Arrays.asList(day(1), day(0))), markedDays(calendar));
        dayViews(calendar, new HashMap<CalendarDay, View>()).get(day(0)).performClick();
        assertTrue(calendar.getSelectedDates().isEmpty());

        // a pull on the list rebuilds it; Robolectric never tells the layout that the pull's
        // animation ended, so the listener that end calls is called here
        addLessons(10000001, 2, 1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
        // Reads the support library's private listener field; if that field is renamed, the test
        // fails here with NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.idle(100);
        // A third date, two days ago, lifts accumulated days from the 1 day level to the 3 days
        // level and adds the fourth medal.
        assertTrue(AppRule.screen(main), AppRule.screen(main).contains("[4 medals won] [My badges] [4] [/] [18] [3 ] [3  days] "));
        assertEquals(3, markedDays((MaterialCalendarView) main.findViewById(R.id.calenderView)).size());
    }

    @Test
    public void badgeDetailListsTheFourSectionsAndTellsTheAchievedApart() throws Exception {
        openBadgesTab();
        AchieveBadageDetailActivity detail = openDetail();
        // The detail screen lists 18 levels in four sections of 5, 4, 6 and 3, the same 18 that
        // the tab counts against.
        assertEquals("AchieveBadageDetailActivity: [My badges] [Accumulated days] [1 day] [3 days] [7 days] [14 days] [30 days]"
                + " [Continuous days] [3 days] [7 days] [14 days] [30 days] [Workout time] [30 mins] [60 mins] [1 day] [2 days]"
                + " [3 days] [7 days] [Calories] [100 kcal] [500 kcal] [1000 kcal]", AppRule.screen(detail));
        assertEquals("LLLLL LLLL LLLLLL LLL", icons(detail));
        detail.findViewById(R.id.iv_badge_detail_back).performClick();
        // Only the detail screen finishes; main stays, so openDetail can be called again below.
        assertTrue(detail.isFinishing());

        // three lessons on two days, and the badges a lesson's end then unlocks
        addLessons(10000001, 1, 1);
        addLessons(10000001, 0, 1);
        addLessons(10000005, 0, 1);
        // Recounts the badges directly, without the event, before the detail screen is opened
        // again.
        DataManager.getInstance().updateAchieveModel();
        // These are the same three lessons as in the first test: the first level of accumulated
        // days, workout time and calories is achieved, while continuous days stays locked.
        assertEquals("ALLLL LLLL ALLLLL ALL", icons(openDetail()));
    }

    /** The workout slot shows the level reached, in its unit, and counts its medals. */
    @Test
    public void workoutSlotPicksTheLevelReached() throws Exception {
        // Each step adds lessons on top of the earlier ones. From the totals, lesson 10000001 adds
        // 14 minutes, 20020001 adds 6 and 10000005 adds 8.
        openBadgesTab();
        addLessons(10000001, 0, 2);
        // 28 minutes is under the first level, so the figure is empty and the name falls back to
        // the section title; the 2 medals come from the other sections.
        assertEquals("|Workout time|2 medals won", workoutSlot()); // 28 minutes
        addLessons(20020001, 0, 1);
        assertEquals("30|30 mins|3 medals won", workoutSlot()); // 34 minutes
        addLessons(10000001, 0, 4);
        // 34 + 4 times 14 = 90 minutes passes 60. The medal count counts every section, so it also
        // rises with calories.
        assertEquals("60|60 mins|5 medals won", workoutSlot()); // 90 minutes
        addLessons(10000001, 0, 96);
        addLessons(20020001, 0, 1);
        // 90 + 96 times 14 + 6 = 1440 minutes, exactly one day, and the figure switches from
        // minutes to days.
        assertEquals("1|1  day|7 medals won", workoutSlot()); // 1440 minutes, one day
        addLessons(10000005, 0, 1);
        // 1448 minutes is still short of the 2 days level, so nothing changes.
        assertEquals("1|1  day|7 medals won", workoutSlot()); // 1448 minutes
        addLessons(10000001, 0, 620);
        // 1448 + 620 times 14 = 10128 minutes, about 7.03 days; the slot stays on its last level.
        assertEquals("7|7  days|10 medals won", workoutSlot()); // 10128 minutes, past the last level
    }

    private void openBadgesTab() throws Exception {
        // Each test starts the app afresh through the rule, and the activity is kept for the
        // helpers.
        main = app.startToMain();
        ((TabLayout) main.findViewById(R.id.tab_fit)).getTabAt(1).select();
        app.idle(100);
    }

    private AchieveBadageDetailActivity openDetail() {
        ((ViewGroup) main.findViewById(R.id.recycle)).getChildAt(0).performClick();
        // The first row of the tab's list opens the detail screen, which app.next returns.
        AchieveBadageDetailActivity detail = app.next(AchieveBadageDetailActivity.class);
        app.idle(100);
        return detail;
    }

    /** The workout slot's figure and name, and the medals won, once a lesson has ended. */
    private String workoutSlot() {
        // Posting first makes each read reflect every lesson stored so far.
        EventBus.getDefault().post(new LessonCompletedEvent());
        app.idle(100);
        // An empty figure gives a leading bar, as in the 28 minute case.
        return text(R.id.tv_badge3_name_number) + "|" + text(R.id.tv_badge3_name) + "|" + text(R.id.badge_medals);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void addLessons(int lessonId, int daysAgo, int count) throws Exception {
        Dao<TrainLessonModel, Integer> dao = DatabaseHelper.getInstance(main).getDao(TrainLessonModel.class);
        for (int i = 0; i < count; i++) {
            // Each row is one completed lesson, dated as yyyy-MM-dd text taken from day(daysAgo).
            // Repeating a lesson and day gives several lessons on one day.
            dao.create(new TrainLessonModel(lessonId, new SimpleDateFormat("yyyy-MM-dd").format(day(daysAgo).getDate())));
        }
    }

    private static CalendarDay day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so one day ago on the first of a
        // month falls on the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // CalendarDay keeps only the date, so values built at different moments of one day are
        // equal, which the set comparisons rely on.
        return CalendarDay.from(calendar);
    }

    /** One letter a badge, a section a word: A for an achieved badge's icon, L for the lock. */
    private static String icons(AchieveBadageDetailActivity detail) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.badge_recyeleview);
        StringBuilder icons = new StringBuilder();
        // One pass per section row the outer list has laid out; a space goes before every section
        // but the first.
        for (int s = 0; s < list.getChildCount(); s++) {
            RecyclerView grid = (RecyclerView) list.getChildAt(s).findViewById(R.id.item_grid);
            // Every section grid must show three badges per row.
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            icons.append(s == 0 ? "" : " ");
            for (int i = 0; i < grid.getChildCount(); i++) {
                icons.append(icon(grid.getChildAt(i).findViewById(R.id.iv_badge_item)));
            }
        }
        return icons.toString();
    }

    private static char icon(View image) {
        // Any drawable not made from the lock resource counts as A.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() == R.drawable.ic_badge_locked ? 'L' : 'A';
    }

    /** The calendar's visible day views by date (library internals: DayView and its fields). */
    private static Map<CalendarDay, View> dayViews(View view, Map<CalendarDay, View> days) throws Exception {
        // The cell class is matched by its simple name, since the library's DayView type is not
        // used directly here.
        if (view.getClass().getSimpleName().equals("DayView")) {
            // Only visible cells are kept; hidden cells in the month grid are not counted as days.
            if (view.getVisibility() == View.VISIBLE) {
                days.put((CalendarDay) field(view, "date"), view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dayViews(((ViewGroup) view).getChildAt(i), days);
            }
        }
        // Returns the same map it was given, filled in, so callers pass a fresh one each time.
        return days;
    }

    /** The days whose view draws a decorator's background, the workout mark, behind the date. */
    private static Set<CalendarDay> markedDays(View calendar) throws Exception {
        Set<CalendarDay> marked = new HashSet<>();
        for (Map.Entry<CalendarDay, View> day : dayViews(calendar, new HashMap<CalendarDay, View>()).entrySet()) {
            // customBackground holds the background a decorator set; null means the day is
            // unmarked.
            if (field(day.getValue(), "customBackground") != null) {
                marked.add(day.getKey());
            }
        }
        return marked;
    }

    private static Object field(View view, String name) throws Exception {
        // getDeclaredField searches only the view's own class, not its superclasses, and throws if
        // the field is absent.
        Field field = view.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }
}
