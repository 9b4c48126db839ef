/*
 * Wraps one content view in a FrameLayout root and adds that root to the WindowManager with the
 * params kept in mParams. Setters change mParams and push them with update, which only takes
 * effect while showing; before show, the values wait for addView. The root passes touches to an
 * optional BaseDraggable, which moves the window through the same params and update path. mShowing
 * tracks whether the root is attached between show and cancel.
 */
package com.telnono.androidx.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telnono.androidx.window.draggable.BaseDraggable;
import com.telnono.androidx.window.draggable.MovingDraggable;

/**
 * A small floating window holding a view: over an activity (made with an Activity) or over all apps (made with an
 * Application context, which needs the overlay permission). It can be dragged and its views can take clicks.
 * Every setter returns the window for chaining.
 *
 * @param <X> the type the setters return
 */
@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    /**
     * The callback also receives the window, so a handler can reach it directly.
     */
    public interface OnClickListener {
        void onClick(EasyWindow<?> window, View view);
    }

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final WindowLayout mDecorView;
    private BaseDraggable mDraggable;
    private String mTag;
    /**
     * update and cancel do nothing while this is false.
     */
    private boolean mShowing;

    public static EasyWindow<EasyWindow<?>> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public static EasyWindow<EasyWindow<?>> with(Application application) {
        return new EasyWindow<>(application);
    }

    /** An Activity context shows the window over that activity, any other context over all apps. */
    public static EasyWindow<EasyWindow<?>> with(Context context) {
        return new EasyWindow<>(context);
    }

    /**
     * The Activity check uses instanceof, so any other context, including a wrapper around an
     * activity, gets the overlay type.
     */
    public EasyWindow(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDecorView = new WindowLayout(context);
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        // Not focusable keeps key input with the window behind; not touch-modal lets touches
        // outside reach whatever is under it; no-limits allows placement partly off screen.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (context instanceof Activity) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            // Windows over other apps use TYPE_APPLICATION_OVERLAY from Android 8.0 on, where apps
            // may no longer use the phone type.
            mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    public X setTag(String tag) {
        mTag = tag;
        // The unchecked cast returns the type named by X, so chained calls on a subclass keep its
        // methods.
        return (X) this;
    }

    public String getTag() {
        return mTag;
    }

    public X setContentView(int layoutId) {
        // Inflated against the root only to get its layout params, then attached by the other
        // overload.
        return setContentView(LayoutInflater.from(mContext).inflate(layoutId, mDecorView, false));
    }

    public X setContentView(View view) {
        // A view can have only one parent, so it is detached first; earlier content is dropped,
        // leaving one child at index 0 for getContentView.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mDecorView.removeAllViews();
        mDecorView.addView(view);
        return (X) this;
    }

    public View getContentView() {
        return mDecorView.getChildCount() > 0 ? mDecorView.getChildAt(0) : null;
    }

    public View getDecorView() {
        return mDecorView;
    }

    /** Lets the user drag the window; a tap that does not move still clicks. */
    public X setDraggable() {
        return setDraggable(new MovingDraggable());
    }

    public X setDraggable(BaseDraggable draggable) {
        mDraggable = draggable;
        // The draggable receives the window and its touch slop here; null turns dragging off
        // because the root then forwards nothing.
        if (draggable != null) draggable.start(this);
        return (X) this;
    }

    public BaseDraggable getDraggable() {
        return mDraggable;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        update();
        return (X) this;
    }

    public X setXOffset(int x) {
        mParams.x = x;
        update();
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        update();
        return (X) this;
    }

    /** Calls listener when the view with viewId inside the window is clicked. */
    public X setOnClickListener(int viewId, OnClickListener listener) {
        // Searches the current content, so call it after setContentView; an id that is not found
        // is ignored.
        View view = mDecorView.findViewById(viewId);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, v));
        return (X) this;
    }

    public X show() {
        // Calling show again while showing only applies changed params.
        if (mDecorView.getChildCount() == 0) throw new IllegalStateException("EasyWindow has no content view");
        if (mShowing) {
            update();
        } else {
            mWindowManager.addView(mDecorView, mParams);
            mShowing = true;
        }
        return (X) this;
    }

    public void cancel() {
        if (!mShowing) return;
        // removeViewImmediate detaches at once, so the window is gone when cancel returns.
        mWindowManager.removeViewImmediate(mDecorView);
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void update() {
        // Changes made while hidden stay in mParams and are used by the next show.
        if (mShowing) mWindowManager.updateViewLayout(mDecorView, mParams);
    }

    public WindowManager.LayoutParams getWindowParams() {
        return mParams;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    public Context getContext() {
        return mContext;
    }

    /** The window's root: it lets the draggable see every touch, and take the gesture when it returns true. */
    @SuppressLint("ViewConstructor")
    private class WindowLayout extends FrameLayout {
        /**
         * Holds the event last given to the draggable, so an event reaching both
         * onInterceptTouchEvent and onTouchEvent is passed on once.
         */
        private MotionEvent mLastDispatched;

        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Cleared for each new event, so every event is forwarded at least once.
            mLastDispatched = null;
            return super.dispatchTouchEvent(ev);
        }

        private boolean toDraggable(MotionEvent ev) {
            if (mDraggable == null || ev == mLastDispatched) return false;
            mLastDispatched = ev;
            return mDraggable.onTouch(this, ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When the draggable claims the gesture, the children get a cancel and the rest of the
            // events arrive at onTouchEvent.
            return toDraggable(ev) || super.onInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            toDraggable(event);
            // With a draggable set, the root takes the gesture even when no child handles the
            // down, so move events keep arriving.
            return mDraggable != null || super.onTouchEvent(event);
        }
    }
}
