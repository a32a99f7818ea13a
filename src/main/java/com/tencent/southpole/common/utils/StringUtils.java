/*
 * Null-tolerant string checks. isEmpty accepts any CharSequence, while isSpace also treats
 * whitespace-only text as blank.
 */
package com.tencent.southpole.common.utils;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isWhitespace does not count a non-breaking space, so text made of
            // non-breaking spaces is not blank.
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
