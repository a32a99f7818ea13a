/*
 * Alpha channel values from 0 to 255 for fixed opacity percentages, kept as constants in a class
 * that cannot be instantiated.
 */
package com.tencent.southpole.widgets.common;

public final class Alpha {
    /**
     * Each value is the percentage of 255, rounded; for example, 40% of 255 is 102.
     */
    public static final int A10 = 26;  // 10%
    public static final int A20 = 51;  // 20%
    public static final int A40 = 102;  // 40%
    public static final int A60 = 153;  // 60%
    public static final int A80 = 204;  // 80%
    public static final int A100 = 255;  // 100%
    public static final int A5 = 13;  // 5%

    /**
     * Throwing here means even reflective construction fails, so the class only holds constants.
     */
    private Alpha() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
