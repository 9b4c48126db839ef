package com.telnono.androidx.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnono.androidx.R;

/**
 * A calendar: a bar of weekday names over pages of month grids or week strips (calendar_show_mode). The grids are
 * drawn by the app's {@link MonthView} / {@link WeekView} subclasses named by the month_view / week_view attributes
 * (made through their (Context) constructor). Tapping a day selects it and tells the listener.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public static final int MODE_MONTH = 0;
    public static final int MODE_WEEK = 1;

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final String mMonthViewClass;
    private final String mWeekViewClass;
    private final int mItemHeight;
    private final LinearLayout mWeekBar;
    private final CalendarPager mPager;
    private int mWeekStart;
    private Calendar mSelected;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthViewClass = a.getString(R.styleable.CalendarView_month_view);
        mWeekViewClass = a.getString(R.styleable.CalendarView_week_view);
        int mode = a.getInt(R.styleable.CalendarView_calendar_show_mode, MODE_MONTH);
        mItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, dp(56));
        int weekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, dp(32));
        int weekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xFF333333);
        mWeekStart = a.getInt(R.styleable.CalendarView_week_start_with, 0);
        a.recycle();
        mSelected = CalendarUtil.today();

        mWeekBar = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(weekTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mWeekBar.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight));
        updateWeekBar();

        mPager = mode == MODE_WEEK ? new WeekViewPager(context) : new MonthViewPager(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        mPager.attach(this);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fitHeight();
            }
        });
        fitHeight();
    }

    private void fitHeight() {
        int rows = mPager instanceof MonthViewPager ? ((MonthViewPager) mPager).rowsOf(mPager.getCurrentItem()) : 1;
        ViewGroup.LayoutParams lp = mPager.getLayoutParams();
        if (lp.height != rows * mItemHeight) {
            lp.height = rows * mItemHeight;
            mPager.setLayoutParams(lp);
        }
    }

    private void updateWeekBar() {
        for (int i = 0; i < 7; i++) {
            ((TextView) mWeekBar.getChildAt(i)).setText(WEEK_NAMES[(mWeekStart + i) % 7]);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /**
     * Sets the first day of the week (0 = Sunday, 1 = Monday ... 6 = Saturday); with update the grids are laid out
     * again at once.
     */
    public void setWeekStart(int weekStart, boolean update) {
        mWeekStart = ((weekStart % 7) + 7) % 7;
        updateWeekBar();
        if (update) {
            mPager.refresh();
            fitHeight();
        }
    }

    public int getWeekStart() {
        return mWeekStart;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Selects the day and shows its page (not a click). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = CalendarUtil.day(year, month, day);
        mPager.setCurrentItem(mPager.positionOf(calendar), false);
        select(calendar, false);
    }

    public void scrollToCurrent() {
        Calendar today = CalendarUtil.today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    void select(Calendar calendar) {
        select(calendar, true);
        int position = mPager.positionOf(calendar);
        if (position != mPager.getCurrentItem()) mPager.setCurrentItem(position, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        mPager.setSelected(calendar);
        if (mListener != null) mListener.onCalendarSelect(calendar, isClick);
    }

    MonthView createMonthView() {
        MonthView view = instantiate(mMonthViewClass, MonthView.class);
        return view != null ? view : new DefaultMonthView(getContext());
    }

    WeekView createWeekView() {
        WeekView view = instantiate(mWeekViewClass, WeekView.class);
        return view != null ? view : new DefaultWeekView(getContext());
    }

    private <T> T instantiate(String className, Class<T> type) {
        if (className == null || className.isEmpty()) return null;
        try {
            Class<?> cls = Class.forName(className);
            return type.cast(cls.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot make calendar view " + className, e);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Plain month grid used when month_view is not set. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            mSelectTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine - mItemHeight / 6f,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), x + mItemWidth / 2f, y + mTextBaseLine + mItemHeight / 10f,
                    isSelected ? mSelectedLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /** Plain week strip used when week_view is not set. */
    static class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine - mItemHeight / 6f,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            canvas.drawText(calendar.getLunar(), x + mItemWidth / 2f, mTextBaseLine + mItemHeight / 10f,
                    isSelected ? mSelectedLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
