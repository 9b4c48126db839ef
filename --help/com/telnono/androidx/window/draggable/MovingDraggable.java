package com.telnono.androidx.window.draggable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Drags the window where the finger goes; a touch that does not move stays a click. */
public class MovingDraggable extends BaseDraggable {

    private float mViewDownX;
    private float mViewDownY;
    private boolean mMoving;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mViewDownX = event.getX();
                mViewDownY = event.getY();
                mMoving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mMoving && isFingerMove(mViewDownX, event.getX(), mViewDownY, event.getY())) mMoving = true;
                if (mMoving) {
                    updateLocation(Math.max(0, event.getRawX() - getWindowInvisibleWidth() - mViewDownX),
                            Math.max(0, event.getRawY() - getWindowInvisibleHeight() - mViewDownY));
                }
                return mMoving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean moved = mMoving;
                mMoving = false;
                return moved;
            default:
                return false;
        }
    }
}
