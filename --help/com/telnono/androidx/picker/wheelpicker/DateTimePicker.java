package com.telnono.androidx.picker.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.telnono.androidx.picker.wheelpicker.widget.DateWheelLayout;
import com.telnono.androidx.picker.wheelpicker.widget.DatimeWheelLayout;
import com.telnono.androidx.picker.wheelpicker.widget.TimeWheelLayout;

import java.util.Calendar;
import java.util.Date;

/** Picks a date and a time of day. */
public class DateTimePicker extends ModalDialog {

    public interface OnDatimePickedListener {
        void onDatimePicked(Date date, int year, int month, int day, int hour, int minute, int second);
    }

    private DatimeWheelLayout mWheelLayout;
    private OnDatimePickedListener mListener;

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        mWheelLayout = new DatimeWheelLayout(activity);
        return mWheelLayout;
    }

    public DatimeWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onOk() {
        if (mListener == null) return;
        DateWheelLayout date = mWheelLayout.getDateWheelLayout();
        TimeWheelLayout time = mWheelLayout.getTimeWheelLayout();
        int y = date.getSelectedYear(), mo = date.getSelectedMonth(), d = date.getSelectedDay();
        int h = time.getSelectedHour(), mi = time.getSelectedMinute(), s = time.getSelectedSecond();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d, h, mi, s);
        mListener.onDatimePicked(c.getTime(), y, mo, d, h, mi, s);
    }
}
