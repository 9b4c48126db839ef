package com.telnono.androidx.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the year selection layout (cv_layout_calendar_view, cv_item_list_year); no member is called. */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
