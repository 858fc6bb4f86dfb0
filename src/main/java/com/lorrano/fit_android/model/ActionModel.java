/*
 * Exposes getters only; fields never filled stay 0 or null. Being Serializable lets an instance
 * travel as an Intent or Bundle extra.
 */
package com.lorrano.fit_android.model;

import java.io.Serializable;

/**
 * One exercise of a lesson, read from an actionDataList entry. totalTime and readyTime are
 * seconds; url names the exercise's GIF drawable.
 */
public class ActionModel implements Serializable {
    private int id;
    private String name;
    private String url;
    private int totalTime;
    private String desc;
    private int readyTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Being a drawable name, it can be resolved with AppUtils.getDrawableId, which gives 0 for an
     * unknown name.
     */
    public String getUrl() {
        return url;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getReadyTime() {
        return readyTime;
    }
}
