package com.telnono.androidx.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Pages of month or week grids around today, made by {@link CalendarView}. */
abstract class CalendarPager extends ViewPager {

    /** Pages on each side of today's page. */
    static final int HALF = 600;

    CalendarView mCalendarView;
    private final List<BaseView> mPages = new ArrayList<>();

    CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attach(CalendarView calendarView) {
        mCalendarView = calendarView;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return HALF * 2 + 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BaseView page = createPage();
                page.setTag(position);
                page.setup(daysOf(position), mCalendarView.getSelectedCalendar(), mCalendarView::select);
                container.addView(page, new LayoutParams());
                mPages.add(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                mPages.remove(object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        setCurrentItem(HALF, false);
    }

    /** Re-reads the days of every page (after the week start changed). */
    void refresh() {
        for (BaseView page : mPages) {
            page.setup(daysOf((Integer) page.getTag()), mCalendarView.getSelectedCalendar(), mCalendarView::select);
            page.requestLayout();
        }
    }

    void setSelected(Calendar selected) {
        for (BaseView page : mPages) page.setSelected(selected);
    }

    abstract BaseView createPage();

    abstract List<Calendar> daysOf(int position);

    /** The page that holds day. */
    abstract int positionOf(Calendar day);
}
