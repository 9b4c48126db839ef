package com.telnono.androidx.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/** Month grids, one page per month. */
public class MonthViewPager extends CalendarPager {

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    BaseView createPage() {
        return mCalendarView.createMonthView();
    }

    private static int[] yearMonth(int position) {
        Calendar today = CalendarUtil.today();
        int index = today.getYear() * 12 + today.getMonth() - 1 + position - HALF;
        return new int[]{index / 12, index % 12 + 1};
    }

    @Override
    List<Calendar> daysOf(int position) {
        int[] ym = yearMonth(position);
        return CalendarUtil.monthDays(ym[0], ym[1], mCalendarView.getWeekStart());
    }

    @Override
    int positionOf(Calendar day) {
        Calendar today = CalendarUtil.today();
        return HALF + (day.getYear() * 12 + day.getMonth()) - (today.getYear() * 12 + today.getMonth());
    }

    /** Rows of the month on the page at position. */
    int rowsOf(int position) {
        return daysOf(position).size() / 7;
    }
}
