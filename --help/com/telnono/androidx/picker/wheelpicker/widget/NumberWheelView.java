package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** A {@link WheelView} of the integers min..max. */
public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        this(context, null);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows min..max, keeping the current number selected when it is still in range (else the nearest end). */
    public void setRange(int min, int max) {
        Object current = getCurrentItem();
        List<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i++) data.add(i);
        setData(data);
        if (current instanceof Integer) setNumber((Integer) current);
    }

    public void setNumber(int value) {
        List<?> data = getData();
        if (data.isEmpty()) return;
        int min = (Integer) data.get(0), max = (Integer) data.get(data.size() - 1);
        setDefaultPosition(Math.max(min, Math.min(value, max)) - min);
    }

    public int getNumber() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : 0;
    }
}
