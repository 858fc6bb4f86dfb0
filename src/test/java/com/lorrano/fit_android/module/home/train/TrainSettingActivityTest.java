/*
 * Stores 3 days of progress on the first lesson, then opens the course list from the main screen's
 * edit button. The test checks edit mode: the delete control appears on rows. Confirming a delete
 * in the popup resets that lesson's progress to 0 while keeping its row, and the done button hides
 * the controls again.
 */
package com.lorrano.fit_android.module.home.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.base.DatabaseHelper;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My courses, from the main screen's edit button. */
@RunWith(RobolectricTestRunner.class)
public class TrainSettingActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void listsLessonsAndResetsOneOnDelete() throws Exception {
        MainActivity main = app.startToMain();
        Dao<SelectLessonModel, Integer> lessons = DatabaseHelper.getInstance(main).getDao(SelectLessonModel.class);
        SelectLessonModel first = lessons.queryForAll().get(0);
        // Written before the list opens, so the list reads 3 of 30 days.
        first.setLessonLastingDay(3);
        lessons.update(first);

        main.findViewById(R.id.iv_edit_course).performClick();
        TrainSettingActivity courses = app.next(TrainSettingActivity.class);
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        // The list holds one row per stored lesson.
        assertEquals(lessons.countOf(), list.getAdapter().getItemCount());
        assertTrue(AppRule.screen(courses).contains("[Weight Loss] [3] [/] [30] [7mins Daily Awakening] [0] [/] [30]"));

        courses.findViewById(R.id.train_set).performClick();
        app.idle(10);
        View delete = list.getChildAt(0).findViewById(R.id.iv_train_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete opens a popup window, not a dialog; its yes button confirms.
        shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_yes).performClick();
        app.idle(10);
        // The lesson is reset, not removed: the stored row remains and the list count is
        // unchanged.
        assertEquals(0, lessons.queryForId(first.getId()).getLessonLastingDay());
        assertTrue(AppRule.screen(courses).contains("[Weight Loss] [0] [/] [30]"));
        assertEquals(lessons.countOf(), list.getAdapter().getItemCount());

        courses.findViewById(R.id.train_ok).performClick();
        app.idle(10);
        // Done leaves edit mode, so the delete control is gone from the first row.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_train_delete).getVisibility());
    }
}
