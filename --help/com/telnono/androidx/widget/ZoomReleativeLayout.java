package com.telnono.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content (all children together) can be pinch-zoomed (1x to 4x) and panned with one finger
 * while zoomed. While {@link #getCanTouch()} is false the gestures are ignored and reach the children.
 */
public class ZoomReleativeLayout extends RelativeLayout {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private boolean mCanTouch = true;
    private float mScale = 1f;
    private float mLastX, mLastY;
    private int mPointerId = MotionEvent.INVALID_POINTER_ID;

    public ZoomReleativeLayout(Context context) {
        this(context, null);
    }

    public ZoomReleativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomReleativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public boolean getCanTouch() {
        return mCanTouch;
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public float getScale() {
        return mScale;
    }

    /** Puts the content back to 1x, centred. */
    public void reset() {
        mScale = 1f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(1f);
            child.setScaleY(1f);
            child.setTranslationX(0f);
            child.setTranslationY(0f);
        }
    }

    private void setScale(float scale) {
        mScale = Math.max(1f, Math.min(scale, MAX_SCALE));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(mScale);
            child.setScaleY(mScale);
        }
        translateBy(0, 0);
    }

    private void translateBy(float dx, float dy) {
        float maxX = getWidth() * (mScale - 1f) / 2f;
        float maxY = getHeight() * (mScale - 1f) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(Math.max(-maxX, Math.min(child.getTranslationX() + dx, maxX)));
            child.setTranslationY(Math.max(-maxY, Math.min(child.getTranslationY() + dy, maxY)));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanTouch) return false;
        return ev.getPointerCount() > 1 || (mScale > 1f && ev.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanTouch) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerId = event.getPointerId(0);
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(mPointerId);
                if (index < 0) break;
                float x = event.getX(index), y = event.getY(index);
                if (!mScaleDetector.isInProgress() && mScale > 1f) translateBy(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == mPointerId) {
                    int other = index == 0 ? 1 : 0;
                    mPointerId = event.getPointerId(other);
                    mLastX = event.getX(other);
                    mLastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }
}
