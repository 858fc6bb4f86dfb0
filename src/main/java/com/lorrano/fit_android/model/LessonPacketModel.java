/*
 * Serializable lesson packet that holds its action list and an actionSort string of
 * comma-separated action ids. updateLessonData reorders actionDataList to follow actionSort.
 * setLessonValue and getLessonValue store per-lesson strings in Global.cacheUtils under keys
 * prefixed by lessonId.
 */
package com.lorrano.fit_android.model;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonPacketModel extends JsonModel implements Serializable {
    public int lessonId;
    public String name;
    public String desc;
    public String descImg;
    public float time;
    public int kcal;
    public int day;
    public ArrayList<ActionModel> actionDataList = new ArrayList<>();
    public String actionSort;

    /**
     * Example: with actions of ids 3, 5 and 7 and actionSort "7,3,9", the result is [7, 3]. Id 9
     * has no action and is skipped, and 5 is dropped because actionSort does not list it. If two
     * actions share an id, the later one wins. A null actionSort or an entry such as " 3" with a
     * space throws.
     */
    public void updateLessonData() {
        ArrayList<ActionModel> newList = new ArrayList<>();
        SparseArray<ActionModel> actionSparseArray = new SparseArray<>();
        for (ActionModel actionModel : actionDataList) {
            actionSparseArray.put(actionModel.getId(), actionModel);
        }
        String[] key = actionSort.split(",");
        for (String aKey : key) {
            if (actionSparseArray.get(Integer.valueOf(aKey)) != null)
                newList.add(actionSparseArray.get(Integer.valueOf(aKey)));
        }
        actionDataList = newList;
    }

    public void setLessonValue(String key, String value) {
        // The key is lessonId, an underscore, then key, for example "12_progress" for lesson 12.
        Global.cacheUtils.put(lessonId + "_" + key, value);
    }

    public String getLessonValue(String key) {
        return getLessonValue(key, "");
    }

    public String getLessonValue(String key, String defaultValue) {
        return Global.cacheUtils.getString(lessonId + "_" + key, defaultValue);
    }
}
