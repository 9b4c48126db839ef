package com.telnono.arch.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's entry to date and time conversion; the work is done by AndroidUtilCode's class of the same name.
 * Patterns default to {@code yyyy-MM-dd HH:mm:ss}; a unit is in milliseconds (1000 = seconds).
 */
public final class TimeUtils {

    private TimeUtils() {
        // static helpers only
    }

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        return com.blankj.utilcode.util.TimeUtils.getSafeDateFormat(pattern);
    }

    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }

    public static long string2Millis(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time);
    }

    public static long string2Millis(String time, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time, pattern);
    }

    public static Date string2Date(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time);
    }

    public static Date string2Date(String time, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, pattern);
    }

    public static String date2String(Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }

    public static String date2String(Date date, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, pattern);
    }

    public static long getNowMills() {
        return com.blankj.utilcode.util.TimeUtils.getNowMills();
    }

    public static String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static String getNowString(DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(format);
    }

    public static Date getNowDate() {
        return com.blankj.utilcode.util.TimeUtils.getNowDate();
    }

    /** The time {@code timeSpan * unit} ms after {@code millis}, as text. */
    public static String getString(long millis, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getString(millis, timeSpan, unit);
    }

    public static String getString(String time, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getString(time, timeSpan, unit);
    }

    public static String getString(Date date, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getString(date, timeSpan, unit);
    }

    public static String getString(long millis, DateFormat format, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getString(millis, format, timeSpan, unit);
    }

    public static String getString(Date date, DateFormat format, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getString(date, format, timeSpan, unit);
    }

    public static long getMillis(String time, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getMillis(time, timeSpan, unit);
    }

    /** The time {@code timeSpan * unit} ms after {@code time} (pattern {@code yyyy-MM-dd HH:mm:ss}). */
    public static Date getDate(String time, long timeSpan, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getDate(time, timeSpan, unit);
    }

    public static boolean isToday(long millis) {
        return com.blankj.utilcode.util.TimeUtils.isToday(millis);
    }
}
