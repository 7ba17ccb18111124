/*
 * Formats epoch milliseconds as date-time text, either in the default pattern, to the minute, or
 * in a pattern the caller gives.
 */
package com.velmemex.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DATE_FORMAT_DEFAULT);
    }

    public static String getTime(long timeInMillis, String pattern) {
        // A fresh SimpleDateFormat per call keeps this usable from any thread, since that class is
        // not thread-safe. Locale.CHINA fixes the symbols, and the time zone is the device
        // default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeInMillis));
    }

    /**
     * Display time of a notice, to the minute.
     */
    public static String format(long timeInMillis) {
        return getTime(timeInMillis, "yyyy-MM-dd HH:mm");
    }
}
