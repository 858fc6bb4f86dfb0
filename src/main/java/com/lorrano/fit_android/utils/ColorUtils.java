/*
 * Per-channel ARGB blending and whole-day calendar maths helpers. Each static method takes its
 * inputs and returns a value without keeping any state.
 */
package com.lorrano.fit_android.utils;

public class ColorUtils {
    /**
     * Both colours arrive as Object and are unboxed to int, so each must be an Integer. A fraction
     * of 0 returns the start colour and 1 returns the end colour.
     */
    public static int interpolateColor(float fraction, Object startColorObj, Object endColorObj) {
        int startColor= (int) startColorObj;
        int endColor=(int)endColorObj;

        // Masking with 0xff after the shift drops the sign bits that the arithmetic shift carries
        // down from opaque colours.
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;

        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;

        // Each channel moves linearly and is truncated. For example, alpha from 0x00 to 0xff at
        // 0.5 gives 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
