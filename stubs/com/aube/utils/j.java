// Replaces the maker's price-text helper (obfuscated name j): whether one character belongs to
// the number of a price.
package com.aube.utils;

public final class j {

    /**
     * True for a digit or a decimal point: "9" and "." are, "$" and "," are not.
     */
    public static boolean a(String oneChar) {
        return oneChar != null && oneChar.matches("[0-9.]");
    }
}
