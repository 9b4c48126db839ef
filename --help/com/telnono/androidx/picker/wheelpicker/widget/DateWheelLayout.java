package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnono.androidx.picker.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Year, month and day wheels within a range: the months of the first and last year and the days of the first and
 * last month are cut to the range, the days follow the month's length.
 */
public class DateWheelLayout extends BaseWheelLayout {

    public static final int MODE_NONE = -1;
    public static final int MODE_YEAR_MONTH_DAY = 0;
    public static final int MODE_YEAR_MONTH = 1;
    public static final int MODE_MONTH_DAY = 2;

    public interface OnDateSelectedListener {
        void onDateSelected(DateWheelLayout layout, int year, int month, int day);
    }

    private final NumberWheelView mYearWheel;
    private final NumberWheelView mMonthWheel;
    private final NumberWheelView mDayWheel;
    private final TextView mYearLabel;
    private final TextView mMonthLabel;
    private final TextView mDayLabel;
    private DateEntity mStart;
    private DateEntity mEnd;
    private int mDateMode = MODE_YEAR_MONTH_DAY;
    private OnDateSelectedListener mListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mYearWheel = addWheel(false);
        mYearLabel = addLabel();
        mMonthWheel = addWheel(true);
        mMonthLabel = addLabel();
        mDayWheel = addWheel(true);
        mDayLabel = addLabel();
        mYearWheel.setOnWheelChangedListener((w, p) -> {
            fillMonths();
            fillDays();
            notifySelected();
        });
        mMonthWheel.setOnWheelChangedListener((w, p) -> {
            fillDays();
            notifySelected();
        });
        mDayWheel.setOnWheelChangedListener((w, p) -> notifySelected());
        setRange(DateEntity.yearOnFuture(-10), DateEntity.yearOnFuture(10), DateEntity.today());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void setDateMode(int mode) {
        mDateMode = mode;
        show(mYearWheel, mYearLabel, mode == MODE_YEAR_MONTH_DAY || mode == MODE_YEAR_MONTH);
        show(mMonthWheel, mMonthLabel, mode != MODE_NONE);
        show(mDayWheel, mDayLabel, mode == MODE_YEAR_MONTH_DAY || mode == MODE_MONTH_DAY);
        setVisibility(mode == MODE_NONE ? GONE : VISIBLE);
    }

    public int getDateMode() {
        return mDateMode;
    }

    public void setDateLabel(String year, String month, String day) {
        mYearLabel.setText(year);
        mMonthLabel.setText(month);
        mDayLabel.setText(day);
    }

    /** Limits the choice to start..end (either may be null: ten years back / ahead) and selects defaultValue. */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        mStart = start != null ? start : DateEntity.yearOnFuture(-10);
        mEnd = end != null ? end : DateEntity.yearOnFuture(10);
        if (mEnd.toValue() < mStart.toValue()) mEnd = mStart;
        mYearWheel.setRange(mStart.getYear(), mEnd.getYear());
        setDefaultValue(defaultValue != null ? defaultValue : mStart);
    }

    public void setDefaultValue(DateEntity value) {
        long v = Math.max(mStart.toValue(), Math.min(value.toValue(), mEnd.toValue()));
        DateEntity d = v == value.toValue() ? value : v == mStart.toValue() ? mStart : mEnd;
        mYearWheel.setNumber(d.getYear());
        fillMonths();
        mMonthWheel.setNumber(d.getMonth());
        fillDays();
        mDayWheel.setNumber(d.getDay());
    }

    private void fillMonths() {
        int year = mYearWheel.getNumber();
        int min = year == mStart.getYear() ? mStart.getMonth() : 1;
        int max = year == mEnd.getYear() ? mEnd.getMonth() : 12;
        mMonthWheel.setRange(min, max);
    }

    private void fillDays() {
        int year = mYearWheel.getNumber(), month = mMonthWheel.getNumber();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == mStart.getYear() && month == mStart.getMonth() ? mStart.getDay() : 1;
        int max = year == mEnd.getYear() && month == mEnd.getMonth() ? mEnd.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayWheel.setRange(min, max);
    }

    private void notifySelected() {
        if (mListener != null) mListener.onDateSelected(this, getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public int getSelectedYear() {
        return mYearWheel.getNumber();
    }

    public int getSelectedMonth() {
        return mMonthWheel.getNumber();
    }

    /** The selected day; 1 when the day wheel is hidden. */
    public int getSelectedDay() {
        return mDayWheel.getVisibility() == VISIBLE ? mDayWheel.getNumber() : 1;
    }

    public NumberWheelView getYearWheelView() {
        return mYearWheel;
    }

    public NumberWheelView getMonthWheelView() {
        return mMonthWheel;
    }

    public NumberWheelView getDayWheelView() {
        return mDayWheel;
    }

    public TextView getYearLabelView() {
        return mYearLabel;
    }

    public TextView getMonthLabelView() {
        return mMonthLabel;
    }

    public TextView getDayLabelView() {
        return mDayLabel;
    }
}
