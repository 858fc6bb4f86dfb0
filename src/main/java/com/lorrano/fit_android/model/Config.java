package com.lorrano.fit_android.model;

/**
 * App-wide constants and a few mutable static settings. They cover preference keys prefixed PK_,
 * two A/B test group labels, a request code and timing values. isRelease, playActionSpeed and
 * nextLessonTimeGap are not final, so any code can change them at runtime and every reader sees
 * the new value.
 */
public class Config {
    public static boolean isRelease = true;
    public static long playActionSpeed = 100;
    /**
     * Hex 0x1110, which is 4368 in decimal.
     */
    public static final int CODE_START_TRAIN = 0x1110;
    public static final String KEY_TOTAL_TRAIN_TIME = "trainTime";
    public static int nextLessonTimeGap = 20;
    public static final String PK_OPEN_TIMES = "PK_OPEN_TIMES";
    public static final String PK_BOL_PER_GUIDE = "PK_BOL_PER_GUIDE";
    public static final String PK_AGREE_PRIVACY = "PK_AGREE_PRIVACY";
    public static final String PK_RATE_ALREADY = "PK_RATE_ALREADY";
    public static final String PK_LAST_COUNTRY = "PK_LAST_COUNTRY";
    public static final String PK_SHOW_GUIDE_TIME = "PK_SHOW_GUIDE_TIME";
    public static final String PK_PHONE_PERMISSION_SHOW_DATA = "PK_PHONE_PERMISSION_SHOW_DATA";
    public static final String PK_LIST_PERMISSION_SHOW_DATA = "PK_LIST_PERMISSION_SHOW_DATA";
    public static final String PK_FIRST_RETURN_HOME_PAGE = "PK_FIRST_RETURN_HOME_PAGE";
    /**
     * The two A/B test group labels.
     */
    public static final String AB_TEST_A = "card_a";
    public static final String AB_TEST_B = "card_b";
}
