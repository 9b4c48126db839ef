package com.android.xg.sdk.timeseek;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time rules of the playback time axis: which times can be played back (not in the future, not older
 * than seven days) and the shifted dates of the record search window. Local time zone.
 */
public final class DateUtils {

    /** Playback reaches back this many days. */
    public static final int PLAYBACK_DAYS = 7;

    private DateUtils() {
    }

    /** True when the time lies after now. */
    public static boolean isFutureTime(long time) {
        return time > System.currentTimeMillis();
    }

    /** True when the time lies more than seven days (7 × 24 h) before now. */
    public static boolean isPre7Time(long time) {
        return time < System.currentTimeMillis() - TimeUnit.DAYS.toMillis(PLAYBACK_DAYS);
    }

    /** "yyyy-MM-dd HH:mm:ss" of the time. */
    public static String dateToStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /** The date moved by the given days (negative: earlier), clock time kept. */
    public static Date getDiffDateTime(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The date moved by the given hours (negative: that many hours before it). */
    public static Date getBeforeTime(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }
}
