/*
 * ORMLite entity for the train_lesson table that records one training session as a lesson id and a
 * date string. It is also Parcelable. The id is generated by the database. writeToParcel and the
 * Parcel constructor carry id, lessonId and trainDate in the same order, so a parceled copy keeps
 * the row id.
 */
package com.lorrano.fit_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "train_lesson")
public class TrainLessonModel extends JsonModel implements Parcelable {
    /**
     * allowGeneratedIdInsert lets an insert keep a nonzero id already set on the object instead of
     * generating a new one.
     */
    @DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
    private int id;
    @DatabaseField(columnName = "lesson_id", canBeNull = false, useGetSet = true)
    private int lessonId;
    /**
     * Stored as text, so its format is whatever string the caller passes.
     */
    @DatabaseField(columnName = "train_date", canBeNull = false, useGetSet = true)
    private String trainDate;

    public TrainLessonModel(int lessonId, String trainDate) {
        this.lessonId = lessonId;
        this.trainDate = trainDate;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; a new field has to
        // be added at the same position in both.
        dest.writeInt(this.id);
        dest.writeInt(this.lessonId);
        dest.writeString(this.trainDate);
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public TrainLessonModel() {
    }

    protected TrainLessonModel(Parcel in) {
        this.id = in.readInt();
        this.lessonId = in.readInt();
        this.trainDate = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel.
     */
    public static final Creator<TrainLessonModel> CREATOR = new Creator<TrainLessonModel>() {
        @Override
        public TrainLessonModel createFromParcel(Parcel source) {
            return new TrainLessonModel(source);
        }

        @Override
        public TrainLessonModel[] newArray(int size) {
            return new TrainLessonModel[size];
        }
    };
}
