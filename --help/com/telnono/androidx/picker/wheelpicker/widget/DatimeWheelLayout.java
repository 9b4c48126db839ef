package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity;

/** A {@link DateWheelLayout} and a {@link TimeWheelLayout} side by side. */
public class DatimeWheelLayout extends LinearLayout {

    private final DateWheelLayout mDateWheelLayout;
    private final TimeWheelLayout mTimeWheelLayout;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDateWheelLayout = new DateWheelLayout(context);
        mTimeWheelLayout = new TimeWheelLayout(context);
        addView(mDateWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(mTimeWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
    }

    public DateWheelLayout getDateWheelLayout() {
        return mDateWheelLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return mTimeWheelLayout;
    }

    public void setDateMode(int mode) {
        mDateWheelLayout.setDateMode(mode);
    }

    public void setTimeMode(int mode) {
        mTimeWheelLayout.setTimeMode(mode);
    }

    public void setDateLabel(String year, String month, String day) {
        mDateWheelLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        mTimeWheelLayout.setTimeLabel(hour, minute, second);
    }

    /** Limits the dates to those of start..end and selects defaultValue; the time of day stays unlimited. */
    public void setRange(DatimeEntity start, DatimeEntity end, DatimeEntity defaultValue) {
        mDateWheelLayout.setRange(start == null ? null : start.getDate(), end == null ? null : end.getDate(),
                defaultValue == null ? null : defaultValue.getDate());
        mTimeWheelLayout.setRange(null, null, defaultValue == null ? null : defaultValue.getTime());
    }

    public void setDefaultValue(DatimeEntity value) {
        mDateWheelLayout.setDefaultValue(value.getDate());
        mTimeWheelLayout.setDefaultValue(value.getTime());
    }

    public void setTextColor(int color) {
        mDateWheelLayout.setTextColor(color);
        mTimeWheelLayout.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        mDateWheelLayout.setSelectedTextColor(color);
        mTimeWheelLayout.setSelectedTextColor(color);
    }

    public void setIndicatorEnabled(boolean enabled) {
        mDateWheelLayout.setIndicatorEnabled(enabled);
        mTimeWheelLayout.setIndicatorEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        mDateWheelLayout.setCurtainColor(color);
        mTimeWheelLayout.setCurtainColor(color);
    }

    public TextView getYearLabelView() {
        return mDateWheelLayout.getYearLabelView();
    }

    public TextView getMonthLabelView() {
        return mDateWheelLayout.getMonthLabelView();
    }

    public TextView getDayLabelView() {
        return mDateWheelLayout.getDayLabelView();
    }

    public TextView getHourLabelView() {
        return mTimeWheelLayout.getHourLabelView();
    }

    public TextView getMinuteLabelView() {
        return mTimeWheelLayout.getMinuteLabelView();
    }

    public TextView getSecondLabelView() {
        return mTimeWheelLayout.getSecondLabelView();
    }
}
