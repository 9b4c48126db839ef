package com.telnono.androidx.window.draggable;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.telnono.androidx.window.EasyWindow;

/**
 * Moves an {@link EasyWindow} with the finger. Subclasses receive every touch of the window in
 * {@link #onTouch(View, android.view.MotionEvent)} (true takes the gesture from the window's views) and place the
 * window with {@link #updateLocation(float, float)}.
 */
public abstract class BaseDraggable implements View.OnTouchListener {

    private EasyWindow<?> mWindow;
    private int mTouchSlop;

    public void start(EasyWindow<?> window) {
        mWindow = window;
        mTouchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    public EasyWindow<?> getWindow() {
        return mWindow;
    }

    /** Horizontal distance between the screen's origin and the window coordinates' origin. */
    public int getWindowInvisibleWidth() {
        int[] location = new int[2];
        mWindow.getDecorView().getLocationOnScreen(location);
        return location[0] - mWindow.getWindowParams().x;
    }

    /** Vertical distance between the screen's origin and the window coordinates' origin (e.g. the status bar). */
    public int getWindowInvisibleHeight() {
        int[] location = new int[2];
        mWindow.getDecorView().getLocationOnScreen(location);
        return location[1] - mWindow.getWindowParams().y;
    }

    /** Puts the window's top-left corner at (x, y) of the window coordinates. */
    public void updateLocation(float x, float y) {
        WindowManager.LayoutParams params = mWindow.getWindowParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = (int) x;
        params.y = (int) y;
        mWindow.update();
    }

    /** Whether the finger moved further than the touch slop between down and up. */
    protected boolean isFingerMove(float downX, float upX, float downY, float upY) {
        return Math.abs(downX - upX) >= mTouchSlop || Math.abs(downY - upY) >= mTouchSlop;
    }
}
