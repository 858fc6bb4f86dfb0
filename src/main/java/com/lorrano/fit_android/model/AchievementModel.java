/*
 * ORMLite entity for the achievement table that can also be turned into JSON through JsonModel.
 * Only id, type, param1, isAchieve, showAnim and showDialog have columns. name, desc and iconImg
 * are not persisted, so they stay null on objects loaded from the database until set. The
 * obtained, animation and dialog flags are kept as ints, not booleans.
 */
package com.lorrano.fit_android.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "achievement")
public class AchievementModel extends JsonModel {
    //主键，唯一
    @DatabaseField(columnName = "id", canBeNull = false, id = true, unique = true, useGetSet = true)
    private int id;

    //成就类型
    @DatabaseField(columnName = "achievement_type", useGetSet = true)
    private int type;

    //成就名称
    private String name;

    //成就描述
    private String desc;

    //成就图片
    private String iconImg;

    //参数1
    @DatabaseField(columnName = "achievement_param1")
    private int param1;

    //是否获得该成就
    @DatabaseField(columnName = "achieve", useGetSet = true)
    private int isAchieve;

    //是否展示动画
    @DatabaseField(columnName = "show_anim", useGetSet = true)
    private int showAnim;

    //是否进行弹框
    @DatabaseField(columnName = "show_dialog", useGetSet = true)
    private int showDialog;

    /**
     * Columns marked useGetSet are read and written by ORMLite through these accessors, so
     * renaming getId, setId or the other mapped accessors breaks the mapping. param1 has no
     * useGetSet and is mapped by field access.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public int getIsAchieve() {
        return isAchieve;
    }

    /**
     * Stored in the achieve column; the int is passed through as given, without range checks.
     */
    public void setIsAchieve(int achievement) {
        isAchieve = achievement;
    }

    public int getShowAnim() {
        return showAnim;
    }

    public void setShowAnim(int anim) {
        showAnim = anim;
    }

    public int getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(int dialog) {
        showDialog = dialog;
    }

    /**
     * Lists every field, persisted or not, which is useful when logging rows.
     */
    @Override
    public String toString() {
        return "AchievementModel{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", iconImg='" + iconImg + '\'' +
                ", param1=" + param1 +
                ", isAchieve=" + isAchieve +
                ", showAnim=" + showAnim +
                ", showDialog=" + showDialog +
                '}';
    }
}
