package com.telnono.androidx.calendar;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.List;

/** Builds the days of month and week grids. */
public final class CalendarUtil {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private CalendarUtil() {
    }

    /** The first day of the week in this locale, as java.util.Calendar numbers it (1 = Sunday, 2 = Monday). */
    public static int getStartWeek() {
        return java.util.Calendar.getInstance().getFirstDayOfWeek();
    }

    public static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** A day with its weekday, lunar text and whether it is today. */
    public static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar now = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentDay(calendar.getYear() == now.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && calendar.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setLunar(lunarText(c.getTimeInMillis()));
        return calendar;
    }

    /** The lunar day ("初五"), or the lunar month name on the first day of a lunar month. */
    public static String lunarText(long millis) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(millis);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            int lunarMonth = chinese.get(ChineseCalendar.MONTH);
            String name = LUNAR_MONTHS[lunarMonth];
            return chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name;
        }
        if (lunarDay == 10) return "初十";
        if (lunarDay == 20) return "二十";
        if (lunarDay == 30) return "三十";
        return LUNAR_DAY_TENS[lunarDay / 10] + LUNAR_DIGITS[(lunarDay - 1) % 10];
    }

    /**
     * The days of the month grid: whole weeks from the week of the 1st to the week of the last day, starting on
     * weekStart (0 = Sunday); days of the neighbouring months are marked as not of the current month.
     */
    public static List<Calendar> monthDays(int year, int month, int weekStart) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - 1 - weekStart + 7) % 7;
        int count = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = (int) Math.ceil((lead + count) / 7.0) * 7;
        List<Calendar> days = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            Calendar day = day(year, month, 1 - lead + i);
            day.setCurrentMonth(day.getMonth() == month);
            days.add(day);
        }
        return days;
    }

    /** The seven days of the week holding the given day, starting on weekStart (0 = Sunday). */
    public static List<Calendar> weekDays(Calendar dayInWeek, int weekStart) {
        int back = (dayInWeek.getWeek() - weekStart + 7) % 7;
        List<Calendar> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = day(dayInWeek.getYear(), dayInWeek.getMonth(), dayInWeek.getDay() - back + i);
            day.setCurrentMonth(true);
            days.add(day);
        }
        return days;
    }
}
