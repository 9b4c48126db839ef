package com.telnono.androidx.picker.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/** One wheel of options with a label after it. */
public class OptionWheelLayout extends BaseWheelLayout {

    private final WheelView mWheelView;
    private final TextView mLabelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheelView = addWheel(false);
        mLabelView = addLabel();
    }

    public void setData(List<?> data) {
        mWheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        mWheelView.setDefaultPosition(position);
    }

    public WheelView getWheelView() {
        return mWheelView;
    }

    public TextView getLabelView() {
        return mLabelView;
    }
}
