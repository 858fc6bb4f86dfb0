/*
 * Process-wide OrmLite helper for the app database. getInstance creates it once and every caller
 * shares it; onCreate builds the three model tables the first time the database file is opened.
 */
package app.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.model.TrainLessonModel;

import java.sql.SQLException;

/**
 * The app's one database, holding the achievement, select_lesson and train_lesson tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "sfit.db";
    /**
     * Raising this makes onUpgrade run for existing installs, so it must then migrate the tables.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    /**
     * Private, so the only way in is getInstance.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so concurrent first calls cannot create two helpers. Holding the application
     * context means no activity is kept alive by the singleton.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure on any table is rethrown unchecked, so creation stops and the tables after
            // it are not made.
            TableUtils.createTable(connectionSource, AchievementModel.class);
            TableUtils.createTable(connectionSource, SelectLessonModel.class);
            TableUtils.createTable(connectionSource, TrainLessonModel.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only version 1 exists, so there is nothing to migrate yet.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
