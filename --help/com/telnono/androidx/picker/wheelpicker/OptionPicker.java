package com.telnono.androidx.picker.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.telnono.androidx.picker.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

/** Picks one entry of a list. */
public class OptionPicker extends ModalDialog {

    public interface OnOptionPickedListener {
        void onOptionPicked(int position, Object item);
    }

    private OptionWheelLayout mWheelLayout;
    private OnOptionPickedListener mListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        mWheelLayout = new OptionWheelLayout(activity);
        return mWheelLayout;
    }

    public OptionWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setData(List<?> data) {
        mWheelLayout.setData(data);
    }

    public void setDefaultPosition(int position) {
        mWheelLayout.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onOk() {
        if (mListener == null || mWheelLayout.getWheelView().getItemCount() == 0) return;
        int position = mWheelLayout.getWheelView().getCurrentPosition();
        mListener.onOptionPicked(position, mWheelLayout.getWheelView().getCurrentItem());
    }
}
