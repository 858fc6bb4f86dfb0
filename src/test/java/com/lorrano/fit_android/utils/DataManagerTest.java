/*
 * Checks that the first DataManager.getInstance fills the database with the built-in lessons and
 * the achievement list. It also checks that, after release, a new instance adds back a lesson row
 * that was deleted. There is no AppRule here; SFitApp.getApp() is used as Robolectric starts it.
 */
package com.lorrano.fit_android.utils;

import static org.junit.Assert.assertEquals;

import app.base.DatabaseHelper;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.SFitApp;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.model.SelectLessonModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With no lesson list asset, the built-in lessons and the achievement asset fill the database. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void loadsBuiltInLessonsAndAchievementsIntoTheDatabase() throws Exception {
        DataManager dataManager = DataManager.getInstance();
        DatabaseHelper helper = DatabaseHelper.getInstance(SFitApp.getApp());

        Dao<SelectLessonModel, Integer> lessons = helper.getDao(SelectLessonModel.class);
        assertEquals(7, lessons.countOf());
        assertEquals("Weight Loss", lessons.queryForId(10000001).getLessonName());
        assertEquals(7, dataManager.getAllLessons().size());
        // On a later start in the same country, a lesson without a row, as an update adds, gets one.
        lessons.deleteById(10000001);
        // release drops the instance, so the following getInstance loads again and refills the
        // missing row.
        dataManager.release();
        dataManager = DataManager.getInstance();
        assertEquals("Weight Loss", lessons.queryForId(10000001).getLessonName());

        Dao<AchievementModel, Integer> achievements = helper.getDao(AchievementModel.class);
        assertEquals(18, achievements.countOf());
        // getAchievementTypeList(3) returns the 6 rows of type 3, and the first has param1 100030.
        List<AchievementModel> workout = dataManager.getAchievementTypeList(3);
        assertEquals(6, workout.size());
        assertEquals(100030, workout.get(0).getParam1());
    }
}
