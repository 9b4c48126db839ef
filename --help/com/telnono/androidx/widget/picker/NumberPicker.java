package com.telnono.androidx.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.androidx.R;

/**
 * A number picker showing the previous, selected and next values in a row or a column. Dragging along its
 * orientation steps the value by one per item size, a tap on a neighbour selects it; with wrapSelectorWheel the
 * value wraps from max to min.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final TextView mPrevView;
    private final EditText mSelectedView;
    private final TextView mNextView;
    private final int mTouchSlop;
    private int mMin;
    private int mMax;
    private int mValue;
    private boolean mWrap;
    private OnValueChangeListener mListener;
    private float mDownPos;
    private float mLastStepPos;
    private boolean mDragging;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
        int orientation = a.getInt(R.styleable.NumberPicker_np_orientation, VERTICAL);
        mMin = a.getInt(R.styleable.NumberPicker_np_min, 1);
        mMax = Math.max(mMin, a.getInt(R.styleable.NumberPicker_np_max, 10));
        mValue = clamp(a.getInt(R.styleable.NumberPicker_np_value, mMin));
        mWrap = a.getBoolean(R.styleable.NumberPicker_np_wrapSelectorWheel, true);
        int textColor = a.getColor(R.styleable.NumberPicker_np_textColor, Color.GRAY);
        float textSize = a.getDimension(R.styleable.NumberPicker_np_textSize, sp(16));
        int selectedColor = a.getColor(R.styleable.NumberPicker_np_selectedTextColor, Color.BLACK);
        float selectedSize = a.getDimension(R.styleable.NumberPicker_np_selectedTextSize, textSize * 1.2f);
        a.recycle();
        setOrientation(orientation == 0 ? HORIZONTAL : VERTICAL);
        setGravity(Gravity.CENTER);

        mPrevView = cell(context, textColor, textSize);
        mSelectedView = (EditText) LayoutInflater.from(context).inflate(R.layout.number_picker_material, this, false);
        mSelectedView.setTextColor(selectedColor);
        mSelectedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        mSelectedView.setFocusable(false);
        mNextView = cell(context, textColor, textSize);
        addView(mPrevView);
        addView(mSelectedView);
        addView(mNextView);
        mPrevView.setOnClickListener(v -> step(-1));
        mNextView.setOnClickListener(v -> step(1));
        updateTexts();
    }

    private TextView cell(Context context, int color, float size) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        int pad = (int) (size / 2);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    public int getValue() {
        return mValue;
    }

    /** Sets the value (kept within min..max) without telling the listener. */
    public void setValue(int value) {
        mValue = clamp(value);
        updateTexts();
    }

    public int getMinValue() {
        return mMin;
    }

    public void setMinValue(int min) {
        mMin = min;
        mMax = Math.max(mMax, min);
        setValue(mValue);
    }

    public int getMaxValue() {
        return mMax;
    }

    public void setMaxValue(int max) {
        mMax = max;
        mMin = Math.min(mMin, max);
        setValue(mValue);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        mWrap = wrap;
        updateTexts();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private int clamp(int v) {
        return Math.max(mMin, Math.min(v, mMax));
    }

    private int neighbour(int delta) {
        int v = mValue + delta;
        if (v < mMin) return mWrap ? mMax : Integer.MIN_VALUE;
        if (v > mMax) return mWrap ? mMin : Integer.MIN_VALUE;
        return v;
    }

    /** Moves the selection by delta (-1 or 1) and tells the listener when the value changed. */
    private void step(int delta) {
        int next = neighbour(delta);
        if (next == Integer.MIN_VALUE || next == mValue) return;
        int old = mValue;
        mValue = next;
        updateTexts();
        if (mListener != null) mListener.onValueChange(this, old, next);
    }

    private void updateTexts() {
        int prev = neighbour(-1), next = neighbour(1);
        mPrevView.setText(prev == Integer.MIN_VALUE ? "" : String.valueOf(prev));
        mSelectedView.setText(String.valueOf(mValue));
        mNextView.setText(next == Integer.MIN_VALUE ? "" : String.valueOf(next));
    }

    private float pos(MotionEvent ev) {
        return getOrientation() == VERTICAL ? ev.getY() : ev.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = mLastStepPos = pos(ev);
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                mDragging = Math.abs(pos(ev) - mDownPos) > mTouchSlop;
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = mLastStepPos = pos(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float itemSize = Math.max(1, getOrientation() == VERTICAL ? mSelectedView.getHeight() : mSelectedView.getWidth());
                float moved = pos(event) - mLastStepPos;
                while (Math.abs(moved) >= itemSize) {
                    // dragging towards the start brings the next value in
                    step(moved < 0 ? 1 : -1);
                    mLastStepPos += moved < 0 ? -itemSize : itemSize;
                    moved = pos(event) - mLastStepPos;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            default:
                return true;
        }
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
