package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of wheels, each followed by its label, styled together. */
public abstract class BaseWheelLayout extends LinearLayout {

    protected final List<WheelView> mWheels = new ArrayList<>();

    protected BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    protected NumberWheelView addWheel(boolean twoDigits) {
        NumberWheelView wheel = new NumberWheelView(getContext());
        if (twoDigits) wheel.setFormatter(item -> String.format(java.util.Locale.ROOT, "%02d", (Integer) item));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mWheels.add(wheel);
        return wheel;
    }

    protected TextView addLabel() {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.GRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    protected static void show(WheelView wheel, TextView label, boolean visible) {
        wheel.setVisibility(visible ? VISIBLE : GONE);
        label.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextColor(int color) {
        for (WheelView w : mWheels) w.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView w : mWheels) w.setSelectedTextColor(color);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView w : mWheels) w.setIndicatorEnabled(enabled);
    }

    public void setIndicatorColor(int color) {
        for (WheelView w : mWheels) w.setIndicatorColor(color);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView w : mWheels) w.setCurtainEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        for (WheelView w : mWheels) {
            w.setCurtainEnabled(true);
            w.setCurtainColor(color);
        }
    }
}
