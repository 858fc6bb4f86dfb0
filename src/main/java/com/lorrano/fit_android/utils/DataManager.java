/*
 * Loads the lesson catalog and achievement definitions once into a lazily created singleton, and
 * keeps training totals and streak counters in a key-value cache. The private constructor parses
 * both assets, fills the in-memory lists and maps, and syncs SelectLessonModel and
 * AchievementModel rows in the ORMLite database. Totals such as workout minutes, calories and
 * actions are recomputed by summing TrainLessonModel rows against lesson data found in lessonList.
 * Most counter setters write through to Global.cacheUtils and then rebuild the "badge"+type id
 * list with setAchievementIdList, which queries the achievement DAO obtained in the constructor.
 * updateAchieveModel unlocks the lowest-id unachieved achievement of each type once its threshold
 * is reached.
 */
package com.lorrano.fit_android.utils;

import app.base.DatabaseHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aube.utils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.SFitApp;
import com.lorrano.fit_android.json.LessonJson;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.LessonPacketModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.model.TrainLessonModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc   : DataManager
 */
public class DataManager {
    /**
     * Built by the first getInstance call; release clears it, so the next getInstance reruns the
     * whole asset load and database sync.
     */
    private static DataManager instance;
    /**
     * Keyed by lessonId and filled together with lessonList; with a duplicate lessonId in the
     * asset, the map keeps the last model while lessonList keeps both.
     */
    private Map<Integer, LessonPacketModel> _lessonMap = new HashMap<>();
    /**
     * Keyed by the parsed model's id, not by the JSON key; isAchieve here is the value
     * modifyAchievement computed at load, not the stored database flag.
     */
    private Map<Integer, AchievementModel> _achievementMap = new HashMap<>();
    /**
     * Keeps asset order, which getTargetLessonPacket and getNextLesson walk from the front.
     */
    private ArrayList<LessonPacketModel> lessonList = new ArrayList<>();
    private List<AchievementModel> mCacheAchievementModels;
    /**
     * Achievement Key
     */
    private int globalTrainDay, globalContinuousDay, globalKcal, globalMaxContinuousDay;
    /**
     * For this and the int counters above, 0 means not loaded: each getter rereads the cache while
     * its field is 0, so a real total of zero is reread on every call.
     */
    private float globalTrainMins;

    /**
     * save from json
     */
    private Dao<AchievementModel, ?> achievementModelDao;

    /**
     * Loads the lesson list for the device country, falling back to the default asset when that
     * file is empty. For example, country "US" reads "lesson_list_US.json", and the fallback reads
     * "lesson_list.json"; without that asset the built-in lessons of LessonJson are used.
     * SelectLessonModel rows are synced when the country differs from the one stored on the last
     * launch; otherwise only lessons without a row get one.
     */
    private DataManager() {
        // Read before the current country is stored at the end of the constructor, so it holds the
        // previous launch's value; on a first launch it is empty, which makes every lesson sync.
        String lastCountry = SPUtils.getInstance().getString(Config.PK_LAST_COUNTRY, "");
        String currentCountry = AppUtils.getCountry(SFitApp.getApp());
        Log.e("JINO", "current country:" + currentCountry);

        // MessageFormat fills {0} with an underscore plus the country code.
        String assetLesson = AppUtils.readAssetText(MessageFormat.format("lesson_list{0}.json", "_" + currentCountry));
        if (TextUtils.isEmpty(assetLesson)) {
            assetLesson = AppUtils.readAssetText(MessageFormat.format("lesson_list{0}.json", ""));
        }
        if (TextUtils.isEmpty(assetLesson)) {
            // Joins the built-in lesson JSON strings into one JSON array literal so the same Gson
            // parse below handles all three sources.
            assetLesson = "[" + TextUtils.join(",", LessonJson.INSTANCE.getLesson()) + "]";
        }

        // The anonymous TypeToken keeps the generic element type, so Gson builds LessonPacketModel
        // objects instead of generic maps.
        List<LessonPacketModel> dataList = Global.gson.fromJson(assetLesson, new TypeToken<ArrayList<LessonPacketModel>>() {
        }.getType());
        for (LessonPacketModel model : dataList) {
            model.updateLessonData();
            _lessonMap.put(model.lessonId, model);
            lessonList.add(model);
            try {
                // The DAO is fetched for each lesson; an SQLException skips only that lesson's
                // database sync, since its in-memory entries were already added above.
                Dao<SelectLessonModel, Integer> selectLessonModelIntegerDao = DatabaseHelper.getInstance(SFitApp.getApp()).getDao(SelectLessonModel.class);
                SelectLessonModel selectLessonModel = selectLessonModelIntegerDao.queryForId(model.lessonId);
                // This skip comes after the in-memory collections are filled. With the country
                // unchanged, only a lesson that has no row yet, such as one an update added, is
                // synced.
                if (lastCountry.equals(currentCountry) && selectLessonModel != null) {
                    continue;
                }
                // A fresh row is built from the asset model; on update only the stored status is
                // carried over, so every other column takes the asset's values.
                SelectLessonModel newSelectLesson = SelectLessonModel.createFrom(model);
                if (selectLessonModel == null) {
                    selectLessonModelIntegerDao.create(newSelectLesson);
                } else {
                    newSelectLesson.setStatus(selectLessonModel.getStatus());
                    selectLessonModelIntegerDao.update(newSelectLesson);
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        // Stored only after the loop, so the next launch with the same country skips the database
        // sync of lessons that have a row.
        SPUtils.getInstance().put(Config.PK_LAST_COUNTRY, currentCountry);

        //读取achievement_list.json 文件并解析到map和数据库
        String achievementStr = AppUtils.readAssetText("achievement/achievement_list.json");
        // Any exception, such as a missing asset or bad JSON, is printed and ends parsing;
        // achievements read before it stay in the map, and a failure before the DAO is obtained
        // leaves achievementModelDao null, which updateAchievement checks for.
        try {
            JSONObject jsonObject = new JSONObject(achievementStr);
            Iterator<String> keys = jsonObject.keys();
            achievementModelDao = DatabaseHelper.getInstance(SFitApp.getApp()).getDao(AchievementModel.class);
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is a nested object; getString hands back its JSON text, which Gson
                // then turns into an AchievementModel.
                String string = jsonObject.getString(key);
                AchievementModel model = Global.gson.fromJson(string, AchievementModel.class);
                // createIfNotExists below leaves an existing row untouched, so the isAchieve
                // computed here reaches the database only for new rows.
                _achievementMap.put(model.getId(), model);
                // 根据type和参数判断是否达成
                modifyAchievement(model);
                //db缓存（初始化去读取缓存数据库，数据库没有才更新）
                achievementModelDao.createIfNotExists(model);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first call runs the constructor, so asset parsing and database sync happen on whichever
     * thread asks first.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets isAchieve to 1 only when the total strictly exceeds param1, so 7 days against param1 7
     * gives 0, while updateAchieveModel unlocks at equality; types other than 1 to 4 are left
     * unchanged. It reads lessonList through getWorkoutTime and getCalories, so lessons must be
     * loaded first.
     */
    private void modifyAchievement(AchievementModel model) {
        int type = model.getType();
        // 累计天数
        if (type == 1) {
            model.setIsAchieve(getAccumulationDays(SFitApp.getApp()) > model.getParam1() ? 1 : 0);
        }
        // 连续天数
        else if (type == 2) {
            // Uses the home_continuous_days streak kept by recordContinousDays, not
            // globalContinuousDay.
            model.setIsAchieve(getContinuousDays() > model.getParam1() ? 1 : 0);
        }
        // 运动时间
        else if (type == 3) {
            // Above 100000 param1 is 100000 plus minutes, else days. For example, 100030 is 30
            // minutes and 2 days = 2 * 24 * 60 = 2880 minutes.
            int minutes = model.getParam1() > 100000 ? model.getParam1() - 100000 : model.getParam1() * 24 * 60;
            model.setIsAchieve(getWorkoutTime(SFitApp.getApp()) > minutes ? 1 : 0);
        }
        // 消耗卡路里
        else if (type == 4) {
            model.setIsAchieve(getCalories(SFitApp.getApp()) > model.getParam1() ? 1 : 0);
        }
    }

    /**
     * Returns the live list held by the singleton; changes made by callers affect every other
     * method here.
     */
    public List<LessonPacketModel> getAllLessons() {
        return lessonList;
    }

    /**
     * Linear scan in asset order returning the first match or null; for duplicate ids this can
     * differ from _lessonMap, which holds the last one.
     */
    public LessonPacketModel getTargetLessonPacket(int lessonId) {
        for (int i = 0; i < lessonList.size(); i++) {
            if (lessonId == lessonList.get(i).lessonId) {
                return lessonList.get(i);
            }
        }
        return null;
    }


    /**
     * Live map, not a copy.
     */
    public Map<Integer, LessonPacketModel> getLessonMap() {
        return _lessonMap;
    }

    public Map<Integer, AchievementModel> getAchievementMap() {
        return _achievementMap;
    }

    /**
     * Null for an id not present in the asset.
     */
    public AchievementModel getAchievementData(int id) {
        return _achievementMap.get(id);
    }

    /**
     * @param type 徽章类型，1：累计，2：连续，3：运动时间，4：卡路里
     * @return AchievementModel List
     */
    public List<AchievementModel> getAchievementTypeList(int type) {
        // Reads database rows, so stored achieve flags are included, ordered by id ascending;
        // getBadgeCalories, saveBadgeDays and getBadgeAccmulationDays read this order as rising
        // param1 values. Returns null on SQLException.
        try {
            return achievementModelDao.queryBuilder().orderBy("id", true).where().eq("achievement_type", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * createOrUpdate inserts or replaces the row with the model's id; nothing is written when the
     * DAO was never obtained or the model is null.
     */
    public void updateAchievement(AchievementModel model) {
        if (achievementModelDao == null || model == null) {
            return;
        }
        try {
            achievementModelDao.createOrUpdate(model);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据徽章类型 查找 徽章ID List
     */
    public List<Integer> getAchievementTypeIdList(int type) {
        // Built from the in-memory asset map rather than the database, then sorted ascending.
        List<Integer> idList = new ArrayList<>();
        List<AchievementModel> list = new ArrayList<>(getAchievementMap().values());

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                idList.add(list.get(i).getId());
            }
        }
        Collections.sort(idList);
        return idList;
    }

    /**
     * 存储 达到指定徽章类型的ID List
     */
    public JsonArray setAchievementIdList(double value, int type) {
        // Keeps ids whose param1 is at or below value: thresholds 7, 30 and 100 with value 30 give
        // the first two ids. The result replaces the previous list stored under "badge"+type and
        // is also returned.
        List<AchievementModel> achievementModelList = getAchievementTypeList(type);
        JsonArray badgeIdList = new JsonArray();
        for (int i = 0; i < achievementModelList.size(); i++) {
            if (value >= achievementModelList.get(i).getParam1()) {
                badgeIdList.add(Integer.valueOf(achievementModelList.get(i).getId()));
            }
        }
        String jsonBadgeIdList = AppUtils.toJsonString(badgeIdList);
        Global.cacheUtils.put("badge" + type, jsonBadgeIdList);
        return badgeIdList;
    }

    /**
     * @param type 徽章类型，1：累计，2：连续，3：运动时间，4：卡路里
     */
    public JsonArray getAchievementIdList(int type) {
        // Reads the list last stored by setAchievementIdList for the same type.
        String badgeList = Global.cacheUtils.getString("badge" + type);
        return AppUtils.parseJsonArray(badgeList);
    }

    /**
     * Each element is read with getAsInt; ids missing from _lessonMap are dropped, and the
     * remaining order follows idList.
     */
    public List<LessonPacketModel> getLessonDataFromIdList(JsonArray idList) {
        List<LessonPacketModel> list = new ArrayList<>();
        for (JsonElement element : idList) {
            LessonPacketModel model = _lessonMap.get(element.getAsInt());
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * DailyTimeList holds one millisecond timestamp per training day. When none falls on today's
     * date, now is appended and the train-day and streak counters advance; a second call on the
     * same day changes nothing.
     */
    public JsonArray addTodayToDailyList() {
        JsonArray dailyData = AppUtils.parseJsonArray(Global.cacheUtils.getString("DailyTimeList", ""));
        long currentTime = System.currentTimeMillis();
        // Yesterday is taken as exactly 86400000 ms, 24 hours, before now.
        Date yesterday = new Date(currentTime - 86400000);
        Date today = new Date(currentTime);
        boolean recordedToday = false;
        for (int i = 0; i < dailyData.size(); i++) {
            Date d = new Date(dailyData.get(i).getAsLong());
            // Compares year, month and day in the default time zone, so the time of day is
            // ignored.
            if (today.getYear() == d.getYear() && today.getMonth() == d.getMonth() && today.getDate() == d.getDate()) {
                recordedToday = true;
            }
        }
        if (!recordedToday) {
            // An entry on yesterday's date continues the streak; without one it restarts at 1.
            boolean continued = false;
            for (int i = 0; i < dailyData.size(); i++) {
                Date d = new Date(dailyData.get(i).getAsLong());
                if (yesterday.getYear() == d.getYear() && yesterday.getMonth() == d.getMonth() && yesterday.getDate() == d.getDate()) {
                    continued = true;
                }
            }
            setGlobalContinuousDay(continued ? getGlobalContinuousDay() + 1 : 1);
            dailyData.add(Long.valueOf(currentTime));
            // getInstance returns this same object unless release has run.
            DataManager.getInstance().setGlobalTrainDay(DataManager.getInstance().getGlobalTrainDay() + 1);
            String jsonDailyData = AppUtils.toJsonString(dailyData);
            Global.cacheUtils.put("DailyTimeList", jsonDailyData);
        }
        return dailyData;
    }

    /**
     * 获取下一个推荐锻炼的课程
     */
    public SelectLessonModel getNextLesson(int nowLessonId) {
        // Walks lessons in asset order and returns the first row that is neither nowLessonId nor
        // finished today; a lesson without a row is skipped. Returns null when every lesson is
        // excluded.
        for (LessonPacketModel lesson : lessonList) {
            try {
                // The DAO is fetched on every pass; an SQLException for one lesson is printed and
                // the walk moves on to the next.
                Dao<SelectLessonModel, Integer> selectLessonModelIntegerDao = DatabaseHelper.getInstance(SFitApp.getApp()).getDao(SelectLessonModel.class);
                SelectLessonModel lessonModel = selectLessonModelIntegerDao.queryForId(lesson.lessonId);
                // 跳过当前课程和今天已完成的课程
                if (lessonModel != null && lessonModel.getId() != nowLessonId && !lessonModel.isFinishToday()) {
                    if (lessonModel.getStatus() == SelectLessonModel.STATUS_PAUSE) {
                        return lessonModel;
                    } else {
                        return lessonModel;
                    }
                }

            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 累计训练天数
     */
    public int getGlobalTrainDay() {
        if (globalTrainDay == 0) {
            // Integer.valueOf throws NumberFormatException if the cached text is not a number.
            globalTrainDay = Integer.valueOf(Global.cacheUtils.getString("globalTrainDay", "" + 0));
        }
        return globalTrainDay;
    }

    public void setGlobalTrainDay(int day) {
        this.globalTrainDay = day;
        Global.cacheUtils.put("globalTrainDay", String.valueOf(day));
        // Rebuilds the type-1 badge list using the new day count as the value.
        setAchievementIdList(day, 1);
    }

    /**
     * 获取累计训练分钟数
     */
    public float getGlobalTrainMins() {
        if (globalTrainMins == 0) {
            globalTrainMins = Float.valueOf(Global.cacheUtils.getString("globalTrainMins", "" + 0));
        }
        return globalTrainMins;
    }

    public void setGlobalTrainMins(float mins) {
        this.globalTrainMins = mins;
        Global.cacheUtils.put("globalTrainMins", String.valueOf(mins));
        // Badges of type 3 are matched against whole hours: 150 minutes gives floor(2.5) = 2.
        double hours = Math.floor((double) mins / 60);
        setAchievementIdList((int) hours, 3);
    }

    /**
     * 连续天数
     */
    public int getGlobalContinuousDay() {
        if (globalContinuousDay == 0) {
            globalContinuousDay = Integer.valueOf(Global.cacheUtils.getString("globalContinuousDay", "" + 0));
        }
        return globalContinuousDay;
    }

    public void setGlobalContinuousDay(int day) {
        this.globalContinuousDay = day;
        Global.cacheUtils.put("globalContinuousDay", String.valueOf(day));
        // Offers every new streak to the maximum, which stores it only when it sets a record.
        setGlobalMaxContinuousDay(day);
    }

    /**
     * 获取消耗总卡路里
     */
    public int getGlobalKcal() {
        if (globalKcal == 0) {
            globalKcal = Integer.valueOf(Global.cacheUtils.getString("globalKcal", "" + 0));
        }
        return globalKcal;
    }

    public void setGlobalKcal(int globalKcal) {
        this.globalKcal = globalKcal;
        Global.cacheUtils.put("globalKcal", String.valueOf(globalKcal));
        // Rebuilds the type-4 badge list from the new calorie total.
        setAchievementIdList(globalKcal, 4);
    }

    /**
     * 最长连续锻炼天数
     */
    public int getGlobalMaxContinuousDay() {
        if (globalMaxContinuousDay == 0) {
            globalMaxContinuousDay = Integer.valueOf(Global.cacheUtils.getString("globalMaxContinuousDay", "" + 0));
        }
        return globalMaxContinuousDay;
    }

    public void setGlobalMaxContinuousDay(int day) {
        // Compares against the getter, so the stored maximum counts after a restart. A day at or
        // below it returns without writing.
        if (day <= getGlobalMaxContinuousDay()) {
            return;
        }
        this.globalMaxContinuousDay = day;
        Global.cacheUtils.put("globalMaxContinuousDay", Integer.valueOf(globalMaxContinuousDay));
        // Type-2 badges are computed from the longest streak, so they stay after the current
        // streak drops.
        setAchievementIdList(this.globalMaxContinuousDay, 2);
    }

    /**
     * 获取全部锻炼记录
     */
    public List<TrainLessonModel> getAllDayFinishLesson(Context context) {
        try {
            Dao<TrainLessonModel, Integer> dao = DatabaseHelper.getInstance(context).getDao(TrainLessonModel.class);
            // Every training record, repeats included; null on SQLException.
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 累计锻炼天数
     */
    public int getAccumulationDays(Context context) {
        try {
            Dao<TrainLessonModel, Integer> dao = DatabaseHelper.getInstance(context).getDao(TrainLessonModel.class);
            // Selects distinct train_date values, so several sessions on one date count as one
            // day: rows on dates A, A and B give 2.
            List<TrainLessonModel> dataList = dao.queryBuilder().distinct().selectColumns("train_date").query();
            if (dataList != null) {
                return dataList.size();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取消耗卡路里成就值
     */
    public int getBadgeCalories(Context context) {
        List<AchievementModel> numberList = getAchievementTypeList(4);
        // Total kcal summed over all training records, compared against the type-4 thresholds
        // below.
        int curNumber = getCalories(context);
        // A null list, from a failed query, gives 0.
        if (numberList == null) {
            return 0;
        }
        // Finds the largest threshold at or below the total. With thresholds 100, 500 and 1000 and
        // 700 kcal, i = 2 finds 1000 > 700 and returns 500; with 1200 the last index returns 1000;
        // below 100 gives 0, and an empty list also gives 0.
        for (int i = 0; i < numberList.size(); i++) {
            if (numberList.get(0).getParam1() > curNumber) {
                return 0;
            }
            if (numberList.get(i).getParam1() == curNumber) {
                return numberList.get(i).getParam1();
            }
            if (i > 0) {
                if (numberList.get(i).getParam1() > curNumber) {
                    return numberList.get(i - 1).getParam1();
                }
            }
            if (i == numberList.size() - 1) {
                if (numberList.get(i).getParam1() <= curNumber) {
                    return numberList.get(i).getParam1();
                }
            }
        }
        return 0;
    }

    /**
     * 连续训练 计算
     * 设置目标
     */
    public void recordContinousDays() {
        // Holds the time of the last recorded lesson; the "0" default means none yet and starts
        // the streak at 1.
        long lastFinishLessonMillis = Long.valueOf(Global.cacheUtils.getString("home_record_finish_lesson", "0"));
        String lastLessonDate = getStringByLong(lastFinishLessonMillis);
        String currentDate = getStringByLong(System.currentTimeMillis());
        // Both dates are formatted as yyyy-MM-dd and split on "-" into year, month and day.
        String currentDateYear = currentDate.split("-")[0];
        String currentDateMonth = currentDate.split("-")[1];
        String currentDateDay = currentDate.split("-")[2];

        if (lastFinishLessonMillis == 0) {
            Global.cacheUtils.put("home_record_finish_lesson", System.currentTimeMillis() + "");
            saveContinousDays(1);
        } else if (currentDateYear.equals(lastLessonDate.split("-")[0]) && currentDateMonth.equals(lastLessonDate.split("-")[1])) {
            // Within one month the day numbers are subtracted: last on day 13 and today on day 14
            // adds 1, day 16 resets to 1; a difference of 0 writes nothing, so the stored time and
            // streak stay as they were.
            if ((Integer.valueOf(currentDateDay) - Integer.valueOf(lastLessonDate.split("-")[2])) == 1) {
                int badgeContinuousDays = Integer.valueOf(Global.cacheUtils.getString("home_continuous_days", "0"));
                saveContinousDays(badgeContinuousDays + 1);
            } else if ((Integer.valueOf(currentDateDay) - Integer.valueOf(lastLessonDate.split("-")[2])) > 1) {
                saveContinousDays(1);
            }
        } else {
            // Across a month or year boundary, calendar days cannot be subtracted, so the streak
            // goes on only when the last lesson was on yesterday's date.
            Calendar yesterday = Calendar.getInstance();
            yesterday.setTimeInMillis(System.currentTimeMillis());
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            if (getStringByLong(yesterday.getTimeInMillis()).equals(lastLessonDate)) {
                int badgeContinuousDays = Integer.valueOf(Global.cacheUtils.getString("home_continuous_days", "0"));
                saveContinousDays(badgeContinuousDays + 1);
            } else {
                saveContinousDays(1);
            }
        }
    }

    /**
     * 录入持续天数
     */
    private void saveContinousDays(int days) {
        // Saves now as the last lesson time and the streak, then recomputes the streak badge.
        Global.cacheUtils.put("home_record_finish_lesson", System.currentTimeMillis() + "");
        Global.cacheUtils.put("home_continuous_days", days + "");
        saveBadgeDays(days);
    }

    /**
     * 获取持续锻炼天数
     */
    public int getContinuousDays() {
        // Integer.valueOf throws NumberFormatException on a cached value that is not a number.
        int num = Integer.valueOf(Global.cacheUtils.getString("home_continuous_days", "0"));
        return num;
    }

    /**
     * 获取连续天数成就值
     */
    public int getBadgeContinuousDays() {
        // Written only by saveBadgeDays; 0 until a streak first reaches the lowest threshold.
        int n = Integer.valueOf(Global.cacheUtils.getString("home_badge_days", "0"));
        return n;
    }

    /**
     * 存储连续天数成就值
     */
    private void saveBadgeDays(int currentContinuousDays) {
        // Stores the largest type-2 threshold at or below the streak, using the same walk as
        // getBadgeCalories: thresholds 3, 7 and 14 with a streak of 10 store 7. Once a badge is
        // stored, a shorter streak makes every pass continue, so a badge of 7 with a streak of 3
        // keeps 7; a null or empty list writes nothing.
        int badgeContinuousDay = getBadgeContinuousDays();
        List<AchievementModel> numberList = getAchievementTypeList(2);
        if (numberList == null) {
            return;
        }
        for (int i = 0; i < numberList.size(); i++) {
            if (badgeContinuousDay != 0 && currentContinuousDays < badgeContinuousDay) {
                continue;
            }
            if (numberList.get(0).getParam1() > currentContinuousDays) {
                Global.cacheUtils.put("home_badge_days", "0");
                return;
            }
            if (numberList.get(i).getParam1() == currentContinuousDays) {
                Global.cacheUtils.put("home_badge_days", numberList.get(i).getParam1() + "");
                return;
            }
            if (i > 0) {
                if (numberList.get(i).getParam1() > currentContinuousDays) {
                    Global.cacheUtils.put("home_badge_days", numberList.get(i - 1).getParam1() + "");
                    return;
                }
            }
            if (i == numberList.size() - 1) {
                if (numberList.get(i).getParam1() <= currentContinuousDays) {
                    Global.cacheUtils.put("home_badge_days", numberList.get(i).getParam1() + "");
                    return;
                }
            }
        }
    }

    /**
     * 获取累计锻炼天数成就值
     */
    public int getBadgeAccmulationDays(Context context) {
        // Same threshold walk as getBadgeCalories over the number of distinct training dates;
        // returns 0 for a null or empty list.
        List<AchievementModel> numberList = getAchievementTypeList(1);
        int curNumber = getAccumulationDays(context);
        if (numberList != null && numberList.size() > 0) {
            for (int i = 0; i < numberList.size(); i++) {
                if (numberList.get(0).getParam1() > curNumber) {
                    return 0;
                }
                if (numberList.get(i).getParam1() == curNumber) {
                    return numberList.get(i).getParam1();
                }
                if (i > 0) {
                    if (numberList.get(i).getParam1() > curNumber) {
                        return numberList.get(i - 1).getParam1();
                    }
                }
                if (i == numberList.size() - 1) {
                    if (numberList.get(i).getParam1() <= curNumber) {
                        return numberList.get(i).getParam1();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 毫秒数 转 日期
     */
    private String getStringByLong(long timeStamp) {
        Date date = new Date(timeStamp);
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取运动时间
     *
     * @return minutes
     */
    public int getWorkoutTime(Context context) {
        // Adds the lesson's time once for every training record, so a lesson done three times
        // counts three times; records whose lessonId is no longer in lessonList add nothing.
        int minutes = 0;
        List<TrainLessonModel> dataList = getAllDayFinishLesson(context);
        if (dataList != null) {
            for (TrainLessonModel model : dataList) {
                LessonPacketModel lesson = getTargetLessonPacket(model.getLessonId());
                if (lesson != null) {
                    minutes += lesson.time;
                }
            }
        }
        return minutes;
    }

    /**
     * 获取消耗的总卡路里
     */
    public int getCalories(Context context) {
        // Same walk as getWorkoutTime but adds each lesson's kcal.
        int calories = 0;
        List<TrainLessonModel> dataList = getAllDayFinishLesson(context);
        if (dataList != null) {
            for (TrainLessonModel model : dataList) {
                LessonPacketModel lesson = getTargetLessonPacket(model.getLessonId());
                if (lesson != null) {
                    calories += lesson.kcal;
                }
            }
        }
        return calories;
    }

    /**
     * 总共锻炼了多少次
     */
    public int getTotalExercises(Context context) {
        // Counts every record, repeats included; any exception gives 0.
        List<TrainLessonModel> queryAllList = new ArrayList<>();
        try {
            Dao<TrainLessonModel, Integer> dao = DatabaseHelper.getInstance(context).getDao(TrainLessonModel.class);
            queryAllList = dao.queryForAll();
        } catch (Exception ex) {
            return 0;
        }
        return queryAllList.size();
    }

    /**
     * 总共锻炼的动作数
     */
    public int getTotalActions(Context context) {
        // Adds the size of the lesson's actionDataList for each record; lessons not found in
        // lessonList add nothing.
        int totalActions = 0;
        List<TrainLessonModel> queryAllList = new ArrayList<>();
        try {
            Dao<TrainLessonModel, Integer> dao = DatabaseHelper.getInstance(context).getDao(TrainLessonModel.class);
            queryAllList = dao.queryForAll();
        } catch (Exception ex) {
            return 0;
        }
        for (TrainLessonModel lesson : queryAllList) {
            LessonPacketModel lessonModel = getTargetLessonPacket(lesson.getLessonId());
            if (lessonModel != null) {
                totalActions += lessonModel.actionDataList.size();
            }
        }
        return totalActions;
    }

    /**
     * 获取总的训练时间
     */
    public float getTotalTrainMintues(Context context) {
        // Ignores context and reads an SPUtils key, which is kept apart from globalTrainMins in
        // Global.cacheUtils.
        return SPUtils.getInstance().getFloat(Config.KEY_TOTAL_TRAIN_TIME, 0f);
    }

    /**
     * 用于日历上显示
     */
    public List<CalendarDay> getDailyDataList(Context context) {
        // One CalendarDay per training record, so a date with several sessions appears more than
        // once; trainDate is parsed as yyyy-MM-dd.
        List<TrainLessonModel> lessonModelList = getAllDayFinishLesson(context);
        List<CalendarDay> list = new ArrayList<>();
        for (TrainLessonModel model : lessonModelList) {
            list.add(new CalendarDay(new Date(AppUtils.parseDateToMillis(model.getTrainDate(), "yyyy-MM-dd"))));
        }
        return list;
    }

    /**
     * Each type checks only its lowest-id unachieved row, so at most one achievement per type
     * unlocks per call: with thresholds 7 and 14 both unachieved and 20 days, one call unlocks 7
     * and a later call unlocks 14. Only the database rows change, not _achievementMap.
     */
    public void updateAchieveModel() {
        try {
            //更新累计成就
            List<AchievementModel> achievementModels = achievementModelDao.queryBuilder().orderBy("id", true).where().eq("achieve", 0).and().eq("achievement_type", 1).query();
            LogUtils.i("JINO", "achievementModel:" + achievementModels);
            LogUtils.w("JINO", "getAccumulationDays:" + getAccumulationDays(SFitApp.getApp()));
            if (achievementModels != null && achievementModels.size() > 0) {
                AchievementModel achievementModel = achievementModels.get(0);

                int param = achievementModel.getParam1();
                int accumulationDays = getAccumulationDays(SFitApp.getApp());
                // Inclusive here: reaching exactly param1 unlocks, and the animation and dialog
                // flags are set together with it.
                if (param <= accumulationDays) {
                    achievementModel.setIsAchieve(1);
                    achievementModel.setShowAnim(1);
                    achievementModel.setShowDialog(1);
                    achievementModelDao.createOrUpdate(achievementModel);
                    LogUtils.i("JINO", "update achieve model:" + achievementModel);
                }
            }

            //更新连续天数成就
            achievementModels = achievementModelDao.queryBuilder().orderBy("id", true).where().eq("achieve", 0).and().eq("achievement_type", 2).query();
            LogUtils.i("achievementModel:" + achievementModels);
            LogUtils.w("JINO", "getContinuousDays:" + getContinuousDays());
            if (achievementModels != null && achievementModels.size() > 0) {
                AchievementModel achievementModel = achievementModels.get(0);

                int param = achievementModel.getParam1();
                int continuousDays = getContinuousDays();
                if (param <= continuousDays) {
                    achievementModel.setIsAchieve(1);
                    achievementModel.setShowAnim(1);
                    achievementModel.setShowDialog(1);
                    achievementModelDao.createOrUpdate(achievementModel);
                    LogUtils.i("JINO", "update achieve model:" + achievementModel);
                }
            }

            //更新运动时间成就
            achievementModels = achievementModelDao.queryBuilder().orderBy("id", true).where().eq("achieve", 0).and().eq("achievement_type", 3).query();
            LogUtils.i("achievementModel:" + achievementModels);
            LogUtils.w("JINO", "getWorkoutTime:" + getWorkoutTime(SFitApp.getApp()));
            if (achievementModels != null && achievementModels.size() > 0) {
                AchievementModel achievementModel = achievementModels.get(0);

                int param = achievementModel.getParam1();
                int realParam = 0; //大于100000时减去100000为分钟数，否则为天数换算成分钟
                if (param > 100000) {
                    realParam = param - 100000;
                } else {
                    realParam = param * 60 * 24;
                }
                int workoutTime = getWorkoutTime(SFitApp.getApp());
                if (realParam <= workoutTime) {
                    achievementModel.setIsAchieve(1);
                    achievementModel.setShowAnim(1);
                    achievementModel.setShowDialog(1);
                    achievementModelDao.createOrUpdate(achievementModel);
                    LogUtils.i("JINO", "update achieve model:" + achievementModel);
                }
            }

            //卡路里
            achievementModels = achievementModelDao.queryBuilder().orderBy("id", true).where().eq("achieve", 0).and().eq("achievement_type", 4).query();
            LogUtils.i("achievementModel:" + achievementModels);
            LogUtils.w("JINO", "getCalories:" + getCalories(SFitApp.getApp()));
            if (achievementModels != null && achievementModels.size() > 0) {
                AchievementModel achievementModel = achievementModels.get(0);

                int param = achievementModel.getParam1();
                int calories = getCalories(SFitApp.getApp());
                if (param <= calories) {
                    achievementModel.setIsAchieve(1);
                    achievementModel.setShowAnim(1);
                    achievementModel.setShowDialog(1);
                    achievementModelDao.createOrUpdate(achievementModel);
                    LogUtils.i("JINO", "update achieve model:" + achievementModel);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Clears only the static reference; objects already held by callers keep their state.
        instance = null;
    }
}
