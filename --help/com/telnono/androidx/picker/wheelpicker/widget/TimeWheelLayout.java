package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity;

/**
 * Hour, minute and (in the modes with seconds) second wheels within a range of the day: the minutes of the first
 * and last hour and the seconds of the first and last minute are cut to the range.
 */
public class TimeWheelLayout extends BaseWheelLayout {

    public static final int MODE_NONE = -1;
    public static final int MODE_HOUR_MINUTE = 0;
    public static final int MODE_HOUR_MINUTE_SECOND = 1;

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimeWheelLayout layout, int hour, int minute, int second);
    }

    private final NumberWheelView mHourWheel;
    private final NumberWheelView mMinuteWheel;
    private final NumberWheelView mSecondWheel;
    private final TextView mHourLabel;
    private final TextView mMinuteLabel;
    private final TextView mSecondLabel;
    private TimeEntity mStart = TimeEntity.target(0, 0, 0);
    private TimeEntity mEnd = TimeEntity.target(23, 59, 59);
    private int mTimeMode = MODE_HOUR_MINUTE;
    private OnTimeSelectedListener mListener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHourWheel = addWheel(true);
        mHourLabel = addLabel();
        mMinuteWheel = addWheel(true);
        mMinuteLabel = addLabel();
        mSecondWheel = addWheel(true);
        mSecondLabel = addLabel();
        mHourWheel.setOnWheelChangedListener((w, p) -> {
            fillMinutes();
            fillSeconds();
            notifySelected();
        });
        mMinuteWheel.setOnWheelChangedListener((w, p) -> {
            fillSeconds();
            notifySelected();
        });
        mSecondWheel.setOnWheelChangedListener((w, p) -> notifySelected());
        setTimeMode(MODE_HOUR_MINUTE);
        setRange(null, null, TimeEntity.now());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mListener = listener;
    }

    public void setTimeMode(int mode) {
        mTimeMode = mode;
        show(mHourWheel, mHourLabel, mode != MODE_NONE);
        show(mMinuteWheel, mMinuteLabel, mode != MODE_NONE);
        show(mSecondWheel, mSecondLabel, mode == MODE_HOUR_MINUTE_SECOND);
        setVisibility(mode == MODE_NONE ? GONE : VISIBLE);
    }

    public int getTimeMode() {
        return mTimeMode;
    }

    public void setTimeLabel(String hour, String minute, String second) {
        mHourLabel.setText(hour);
        mMinuteLabel.setText(minute);
        mSecondLabel.setText(second);
    }

    /**
     * Limits the choice to start..end of the day (null start: 00:00:00, null end: 23:59:59; values past the day are
     * cut to it) and selects defaultValue (kept within the range).
     */
    public void setRange(TimeEntity start, TimeEntity end, TimeEntity defaultValue) {
        mStart = clampToDay(start != null ? start : TimeEntity.target(0, 0, 0));
        mEnd = clampToDay(end != null ? end : TimeEntity.target(23, 59, 59));
        if (mEnd.toValue() < mStart.toValue()) mEnd = mStart;
        mHourWheel.setRange(mStart.getHour(), mEnd.getHour());
        setDefaultValue(defaultValue != null ? defaultValue : mStart);
    }

    private static TimeEntity clampToDay(TimeEntity t) {
        long v = Math.max(0, Math.min(t.toValue(), 23 * 3600L + 59 * 60L + 59));
        return TimeEntity.target((int) (v / 3600), (int) (v / 60 % 60), (int) (v % 60));
    }

    public void setDefaultValue(TimeEntity value) {
        long v = Math.max(mStart.toValue(), Math.min(value.toValue(), mEnd.toValue()));
        mHourWheel.setNumber((int) (v / 3600));
        fillMinutes();
        mMinuteWheel.setNumber((int) (v / 60 % 60));
        fillSeconds();
        mSecondWheel.setNumber((int) (v % 60));
    }

    private void fillMinutes() {
        int hour = mHourWheel.getNumber();
        int min = hour == mStart.getHour() ? mStart.getMinute() : 0;
        int max = hour == mEnd.getHour() ? mEnd.getMinute() : 59;
        mMinuteWheel.setRange(min, max);
    }

    private void fillSeconds() {
        int hour = mHourWheel.getNumber(), minute = mMinuteWheel.getNumber();
        int min = hour == mStart.getHour() && minute == mStart.getMinute() ? mStart.getSecond() : 0;
        int max = hour == mEnd.getHour() && minute == mEnd.getMinute() ? mEnd.getSecond() : 59;
        mSecondWheel.setRange(min, max);
    }

    private void notifySelected() {
        if (mListener != null) mListener.onTimeSelected(this, getSelectedHour(), getSelectedMinute(), getSelectedSecond());
    }

    public int getSelectedHour() {
        return mHourWheel.getNumber();
    }

    public int getSelectedMinute() {
        return mMinuteWheel.getNumber();
    }

    /** The selected second; 0 when the second wheel is hidden. */
    public int getSelectedSecond() {
        return mTimeMode == MODE_HOUR_MINUTE_SECOND ? mSecondWheel.getNumber() : 0;
    }

    public NumberWheelView getHourWheelView() {
        return mHourWheel;
    }

    public NumberWheelView getMinuteWheelView() {
        return mMinuteWheel;
    }

    public NumberWheelView getSecondWheelView() {
        return mSecondWheel;
    }

    public TextView getHourLabelView() {
        return mHourLabel;
    }

    public TextView getMinuteLabelView() {
        return mMinuteLabel;
    }

    public TextView getSecondLabelView() {
        return mSecondLabel;
    }
}
