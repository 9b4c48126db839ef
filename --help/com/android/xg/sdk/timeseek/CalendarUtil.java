package com.android.xg.sdk.timeseek;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Text forms of the time axis: record segments as "yyyy-MM-dd'T'HH:mm:ss.SSSZ", push-pins as
 * "yyyy-MM-dd HH:mm:ss". Text that does not parse gives a calendar at time 0.
 */
public final class CalendarUtil {

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String PLAIN = "yyyy-MM-dd HH:mm:ss";

    private CalendarUtil() {
    }

    public static String calendarToyyyy_MM_dd_T_HH_mm_SSSZ(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(ISO, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    public static Calendar yyyy_MM_dd_T_HH_mm_SSSZToCalendar(String time) {
        return parse(time, ISO);
    }

    public static Calendar yyyy_MM_dd_HH_mm_ssToCalendar(String time) {
        return parse(time, PLAIN);
    }

    private static Calendar parse(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        if (time == null) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(time));
        } catch (ParseException ignore) {
            // stays at time 0
        }
        return calendar;
    }
}
