/*
 * Static formatters that turn numbers and second-based timestamps into display strings. Sizes use
 * binary units and counts use the 10,000-based 万 and 亿, with no shared state between calls.
 */
package com.tencent.southpole.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display texts for sizes, counts, scores and second timestamps.
 */
public class NumberUtils {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;
    private static final long WAN = 10000;
    /**
     * 亿 is 万 squared, which is 100,000,000.
     */
    private static final long YI = WAN * WAN;

    /**
     * Bytes as B, KB, MB or GB with one decimal, e.g. 5452595 gives "5.2MB".
     */
    public static String fileSizeFormat(long size) {
        if (size < KB) {
            // Negative sizes print as 0B, and 1023 still prints as bytes.
            return Math.max(size, 0) + "B";
        } else if (size < MB) {
            // Locale.US keeps the decimal point a dot on every device, e.g. 1536 gives 1.5KB.
            return String.format(Locale.US, "%.1fKB", size / (double) KB);
        } else if (size < GB) {
            return String.format(Locale.US, "%.1fMB", size / (double) MB);
        }
        return String.format(Locale.US, "%.1fGB", size / (double) GB);
    }

    /**
     * A download count with its suffix, e.g. 12345 gives "1.2万次下载".
     */
    public static String fileDownFormat(long count) {
        return chineseFormat(count) + "次下载";
    }

    /**
     * Counts in 万 and 亿 with one decimal cut off, e.g. 12345 gives "1.2万", 9999 stays "9999".
     */
    public static String chineseFormat(long count) {
        if (count < WAN) {
            // Negative counts fall into this branch and print unchanged.
            return String.valueOf(count);
        } else if (count < YI) {
            return scaled(count, WAN) + "万";
        }
        return scaled(count, YI) + "亿";
    }

    private static String scaled(long count, long unit) {
        // Cuts rather than rounds and strips a trailing zero, e.g. 19999 gives 1.9 and 10000 gives
        // 1. toPlainString stops 100000 from printing as 1E+1.
        return BigDecimal.valueOf(count).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * The number with exactly digits decimals, rounded half up when rounding, else cut off, e.g.
     * (4.26, 1, true) gives "4.3".
     */
    public static String formatNumber(double number, int digits, boolean rounding) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 4.26 is not rounded
        // from a long binary tail. NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(number).setScale(digits, rounding ? RoundingMode.HALF_UP : RoundingMode.DOWN)
                .toPlainString();
    }

    /**
     * A timestamp in seconds as "yyyy-MM-dd".
     */
    public static String stampToDataString(long seconds) {
        // Uses the device's default time zone. A new formatter is made per call, so no
        // SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * A timestamp in seconds as time ago: "刚刚", "N分钟前", "N小时前", "N天前", and the date from 30
     * days on.
     */
    public static String stampToTimeOffsetString(long seconds) {
        // Future timestamps give a negative difference and show as 刚刚.
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            // Only whole units are shown, e.g. a difference of 7199 seconds shows 1小时前.
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return stampToDataString(seconds);
    }

    /**
     * The same for a timestamp sent as text; text that is not a number is shown as it is.
     */
    public static String stampToTimeOffsetString(String seconds) {
        if (seconds == null) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed before parsing, but unparsable text is returned
            // untrimmed.
            return stampToTimeOffsetString(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * A like count, in 万 from ten thousand on.
     */
    public static String favorCountFormat(int count) {
        return chineseFormat(count);
    }
}
