package com.telnono.androidx.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Moves a view with the finger inside its parent. A touch that moves less than the touch slop stays a tap, so
 * the view's click listener still fires; after a drag the view snaps to the nearer side edge.
 */
final class DragHelper {

    private final View mView;
    private final int mTouchSlop;
    private float mDownRawX, mDownRawY, mStartX, mStartY;
    private boolean mDragging;

    DragHelper(View view) {
        mView = view;
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Handles the event; returns true when it was part of a drag (and so must not be treated as a click). */
    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = mView.getX();
                mStartY = mView.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    mView.setPressed(false);
                    if (mView.getParent() != null) mView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mView.setX(clamp(mStartX + dx, 0, parentWidth() - mView.getWidth()));
                    mView.setY(clamp(mStartY + dy, 0, parentHeight() - mView.getHeight()));
                }
                return mDragging;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float center = mView.getX() + mView.getWidth() / 2f;
                    float target = center < parentWidth() / 2f ? 0 : parentWidth() - mView.getWidth();
                    mView.animate().x(Math.max(0, target)).setDuration(200).start();
                    mDragging = false;
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private float parentWidth() {
        ViewGroup parent = (ViewGroup) mView.getParent();
        return parent == null ? mView.getWidth() : parent.getWidth();
    }

    private float parentHeight() {
        ViewGroup parent = (ViewGroup) mView.getParent();
        return parent == null ? mView.getHeight() : parent.getHeight();
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(v, Math.max(min, max)));
    }
}
