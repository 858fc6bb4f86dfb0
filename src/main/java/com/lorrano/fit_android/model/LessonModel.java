/*
 * Plain data holder for one lesson entry: id, packet and start names, image URL, duration and day
 * count, with getters and setters and no logic. Unlike the other models here, it neither extends
 * JsonModel nor maps to a table.
 */
package com.lorrano.fit_android.model;

public class LessonModel {
    private int lessonId;
    private String packetName;
    private String startName;
    private String imgUrl;
    private float lessonTime;
    private int lessonDays;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public float getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(float lessonTime) {
        this.lessonTime = lessonTime;
    }

    public int getLessonDays() {
        return lessonDays;
    }

    public void setLessonDays(int lessonDays) {
        this.lessonDays = lessonDays;
    }
}
