package com.telnono.androidx.picker.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.telnono.androidx.picker.wheelpicker.widget.TimeWheelLayout;

/** Picks a time of day (or a duration in hours and minutes). */
public class TimePicker extends ModalDialog {

    public interface OnTimePickedListener {
        void onTimePicked(int hour, int minute, int second);
    }

    private TimeWheelLayout mWheelLayout;
    private OnTimePickedListener mListener;

    public TimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        mWheelLayout = new TimeWheelLayout(activity);
        return mWheelLayout;
    }

    public TimeWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onOk() {
        if (mListener != null) {
            mListener.onTimePicked(mWheelLayout.getSelectedHour(), mWheelLayout.getSelectedMinute(), mWheelLayout.getSelectedSecond());
        }
    }
}
