// Replaces the maker's price-text helper: whether one character belongs to the number of a price.
package com.aube.utils;

public final class NumberUtils {

    /**
     * True for a digit or a decimal point: "9" and "." are, "$" and "," are not.
     */
    public static boolean isNumberChar(String oneChar) {
        return oneChar != null && oneChar.matches("[0-9.]");
    }
}
