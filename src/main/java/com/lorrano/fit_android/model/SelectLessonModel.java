/*
 * ORMLite entity for the select_lesson table. It records a lesson the user has picked and its
 * progress: status, planned and completed days, last action index, last training time and totals.
 * createFrom copies the summary fields from a LessonPacketModel, and isFinishToday and compareTo
 * read the stored status and day counters. It is also a MultiItemEntity and Serializable.
 */
package com.lorrano.fit_android.model;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "select_lesson")
public class SelectLessonModel extends JsonModel implements MultiItemEntity, Serializable, Comparable<SelectLessonModel> {
    /**
     * The four status values are 1 through 4; new objects start as STATUS_IDEL through the field
     * initializer.
     */
    public static final int STATUS_IDEL = 0X0001;
    public static final int STATUS_PAUSE = 0X0002;
    public static final int ALL_DAY_FINISHED = 0X0003;
    public static final int STATUS_FINISHED = 0X0004;
    /**
     * Primary key. createFrom fills it with the packet's lessonId, so the table holds one row per
     * lesson id.
     */
    @DatabaseField(columnName = "id", canBeNull = false, id = true, unique = true, useGetSet = true)
    private int id;
    @DatabaseField(columnName = "lesson_name", useGetSet = true)
    private String lessonName;
    @DatabaseField(columnName = "lesson_status", useGetSet = true)
    private int status = STATUS_IDEL;
    @DatabaseField(columnName = "lesson_days", useGetSet = true)
    private int lessonDays;
    /**
     * Compared with lessonDays in compareTo; once it reaches lessonDays, the lesson counts as
     * finished for sorting.
     */
    @DatabaseField(columnName = "lesson_lasting_days", useGetSet = true)
    private int lessonLastingDay;
    @DatabaseField(columnName = "lesson_img_url", useGetSet = true)
    private String lessonImgUrl;
    @DatabaseField(columnName = "last_action_index", useGetSet = true)
    private int lastActionIndex;
    /**
     * A millisecond timestamp, as TimeUtils.isToday reads it in isFinishToday.
     */
    @DatabaseField(columnName = "last_train_date", useGetSet = true)
    private long lastTrainDate;
    @DatabaseField(columnName = "lesson_action_size", useGetSet = true)
    private int actionSize;
    @DatabaseField(columnName = "lesson_action_kcal", useGetSet = true)
    private int actionKcal;
    /**
     * The column name and the accessors share the spelling "mintues". With useGetSet, ORMLite
     * looks up getActionMintues and setActionMintues from the field name, so all three must change
     * together.
     */
    @DatabaseField(columnName = "lesson_action_mintues", useGetSet = true)
    private float actionMintues;

    /**
     * A null packet yields a model with defaults: id 0, status STATUS_IDEL and zero totals.
     * actionSize is the packet's actionDataList size at the time of the call, so calling
     * updateLessonData first gives the count of only the ids that actionSort lists.
     */
    public static SelectLessonModel createFrom(LessonPacketModel lessonPacketModel) {
        SelectLessonModel selectLessonModel = new SelectLessonModel();
        if (lessonPacketModel != null) {
            selectLessonModel.setId(lessonPacketModel.lessonId);
            selectLessonModel.setLessonName(lessonPacketModel.name);
            selectLessonModel.setLessonImgUrl(lessonPacketModel.descImg);
            selectLessonModel.setLessonDays(lessonPacketModel.day);
            selectLessonModel.setActionSize(lessonPacketModel.actionDataList.size());
            selectLessonModel.setActionKcal(lessonPacketModel.kcal);
            selectLessonModel.setActionMintues(lessonPacketModel.time);
        }
        return selectLessonModel;
    }

    public float getActionMintues() {
        return actionMintues;
    }

    public void setActionMintues(float actionMintues) {
        this.actionMintues = actionMintues;
    }

    public int getActionKcal() {
        return actionKcal;
    }

    public void setActionKcal(int actionKcal) {
        this.actionKcal = actionKcal;
    }

    public int getActionSize() {
        return actionSize;
    }

    public void setActionSize(int actionSize) {
        this.actionSize = actionSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLessonDays() {
        return lessonDays;
    }

    public void setLessonDays(int lessonDays) {
        this.lessonDays = lessonDays;
    }

    public int getLessonLastingDay() {
        return lessonLastingDay;
    }

    public void setLessonLastingDay(int lessonLastingDay) {
        this.lessonLastingDay = lessonLastingDay;
    }

    public String getLessonImgUrl() {
        return lessonImgUrl;
    }

    public void setLessonImgUrl(String lessonImgUrl) {
        this.lessonImgUrl = lessonImgUrl;
    }

    public int getLastActionIndex() {
        return lastActionIndex;
    }

    public void setLastActionIndex(int lastActionIndex) {
        this.lastActionIndex = lastActionIndex;
    }

    public long getLastTrainDate() {
        return lastTrainDate;
    }

    public void setLastTrainDate(long lastTrainDate) {
        this.lastTrainDate = lastTrainDate;
    }

    /**
     * True only when status is STATUS_FINISHED and TimeUtils.isToday(lastTrainDate) also holds.
     */
    public boolean isFinishToday() {
        return this.status == STATUS_FINISHED && TimeUtils.isToday(lastTrainDate);
    }

    /**
     * A lesson whose lessonDays is at most lessonLastingDay compares greater and sorts after one
     * that is not. When both or neither qualify, the result is 0.
     */
    @Override
    public int compareTo(SelectLessonModel selectLessonModel) {
        // Example: comparing a lesson with lessonDays 7 and lessonLastingDay 7 against one with 7
        // and 3 returns 1, and the reverse comparison returns -1 below. Ties return 0, so a stable
        // sort keeps the existing order within each group.
        if (this.lessonDays <= this.lessonLastingDay) {
            return selectLessonModel.lessonDays <= selectLessonModel.lessonLastingDay ? 0 : 1;
        }
        if (selectLessonModel.lessonDays <= selectLessonModel.lessonLastingDay) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
