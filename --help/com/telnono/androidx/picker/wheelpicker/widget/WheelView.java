package com.telnono.androidx.picker.wheelpicker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items with the selected one in the middle between two indicator lines. Drag or fling to
 * scroll; it settles on the nearest item and reports it to the {@link OnWheelChangedListener}.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    public interface Formatter {
        String formatItem(Object item);
    }

    private final List<Object> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurtainPaint = new Paint();
    private int mTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private float mTextSize;
    private float mSelectedTextSize;
    private int mVisibleItemCount = 5;
    private float mItemHeight;
    private boolean mIndicatorEnabled = true;
    private float mIndicatorSize;
    private boolean mCurtainEnabled = false;
    private int mCurtainColor = 0x11000000;
    private int mCurrentPosition = 0;
    /** Scroll in pixels from item 0 being in the middle. */
    private float mScrollY = 0f;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private OnWheelChangedListener mListener;
    private Formatter mFormatter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = sp(15);
        mSelectedTextSize = sp(16);
        mItemHeight = dp(40);
        mIndicatorSize = dp(1);
        mIndicatorPaint.setColor(0xFFC9C9C9);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        setSelectedPosition(Math.min(mCurrentPosition, Math.max(0, mData.size() - 1)));
        requestLayout();
    }

    public List<?> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public Object getCurrentItem() {
        return getItem(mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Selects position without telling the listener. */
    public void setDefaultPosition(int position) {
        setSelectedPosition(position);
    }

    /** Selects the item equal to value (by equals or by its text); returns whether it was found. */
    public boolean setDefaultValue(Object value) {
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (item.equals(value) || formatItem(item).equals(String.valueOf(value))) {
                setSelectedPosition(i);
                return true;
            }
        }
        return false;
    }

    private void setSelectedPosition(int position) {
        if (mAnimator != null) mAnimator.cancel();
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollY = mCurrentPosition * mItemHeight;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    public String formatItem(Object item) {
        if (item == null) return "";
        return mFormatter != null ? mFormatter.formatItem(item) : String.valueOf(item);
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float px) {
        mTextSize = px;
        invalidate();
    }

    public void setSelectedTextSize(float px) {
        mSelectedTextSize = px;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = Math.max(3, count | 1);
        requestLayout();
    }

    public void setIndicatorEnabled(boolean enabled) {
        mIndicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /** Thickness of the indicator lines in pixels; 0 hides them. */
    public void setIndicatorSize(float size) {
        mIndicatorSize = size;
        invalidate();
    }

    public float getIndicatorSize() {
        return mIndicatorSize;
    }

    public void setCurtainEnabled(boolean enabled) {
        mCurtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        mCurtainColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(mSelectedTextSize);
        float widest = dp(40);
        for (Object item : mData) widest = Math.max(widest, mTextPaint.measureText(formatItem(item)));
        int width = (int) (widest + dp(16)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - mItemHeight / 2f, bottom = centerY + mItemHeight / 2f;
        if (mCurtainEnabled) {
            mCurtainPaint.setColor(Color.argb(0x22, Color.red(mCurtainColor), Color.green(mCurtainColor), Color.blue(mCurtainColor)));
            canvas.drawRect(0, top, getWidth(), bottom, mCurtainPaint);
        }
        int first = (int) Math.floor(mScrollY / mItemHeight) - mVisibleItemCount / 2 - 1;
        int last = first + mVisibleItemCount + 2;
        for (int i = Math.max(0, first); i <= Math.min(last, mData.size() - 1); i++) {
            float y = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY) / mItemHeight;
            boolean selected = distance < 0.5f;
            mTextPaint.setColor(selected ? mSelectedTextColor : mTextColor);
            mTextPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mTextPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (mVisibleItemCount / 2f + 1))));
            float baseline = y - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(formatItem(mData.get(i)), centerX, baseline, mTextPaint);
        }
        if (mIndicatorEnabled && mIndicatorSize > 0) {
            canvas.drawRect(0, top, getWidth(), top + mIndicatorSize, mIndicatorPaint);
            canvas.drawRect(0, bottom - mIndicatorSize, getWidth(), bottom, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollY = clampScroll(mScrollY + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // a fling travels about a fifth of a second further
                float target = clampScroll(mScrollY - velocity * 0.2f);
                settleTo(Math.round(target / mItemHeight));
                return true;
            }
            default:
                return true;
        }
    }

    private float clampScroll(float y) {
        return Math.max(0, Math.min(y, (mData.size() - 1) * mItemHeight));
    }

    /** Scrolls to position and reports it when it differs from the current one. */
    public void settleTo(int position) {
        int target = Math.max(0, Math.min(position, mData.size() - 1));
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mScrollY, target * mItemHeight);
        mAnimator.setDuration(200);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mScrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        mScrollY = target * mItemHeight;
        if (target != mCurrentPosition) {
            mCurrentPosition = target;
            if (mListener != null) mListener.onWheelSelected(this, target);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
