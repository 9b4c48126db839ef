package com.telnono.androidx.picker.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.telnono.androidx.picker.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.Date;

/** Picks a date (or a year and month, by the wheel layout's date mode). */
public class DatePicker extends ModalDialog {

    public interface OnDatePickedListener {
        void onDatePicked(Date date, int year, int month, int day);
    }

    private DateWheelLayout mWheelLayout;
    private OnDatePickedListener mListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        mWheelLayout = new DateWheelLayout(activity);
        return mWheelLayout;
    }

    public DateWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onOk() {
        if (mListener == null) return;
        int y = mWheelLayout.getSelectedYear(), m = mWheelLayout.getSelectedMonth(), d = mWheelLayout.getSelectedDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        mListener.onDatePicked(c.getTime(), y, m, d);
    }
}
