package com.telnono.androidx.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/** Week strips, one page per week. */
public class WeekViewPager extends CalendarPager {

    private static final long DAY = 24L * 3600 * 1000;

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    BaseView createPage() {
        return mCalendarView.createWeekView();
    }

    @Override
    List<Calendar> daysOf(int position) {
        Calendar today = CalendarUtil.today();
        Calendar day = CalendarUtil.day(today.getYear(), today.getMonth(), today.getDay() + (position - HALF) * 7);
        return CalendarUtil.weekDays(day, mCalendarView.getWeekStart());
    }

    @Override
    int positionOf(Calendar day) {
        int weekStart = mCalendarView.getWeekStart();
        Calendar today = CalendarUtil.today();
        long todayStart = today.getTimeInMillis() - ((today.getWeek() - weekStart + 7) % 7) * DAY;
        long dayStart = day.getTimeInMillis() - ((day.getWeek() - weekStart + 7) % 7) * DAY;
        return HALF + (int) Math.round((dayStart - todayStart) / (7.0 * DAY));
    }
}
