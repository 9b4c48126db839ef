/*
 * Lets a FrameLayout with children be dragged while taps still count as clicks.
 * onInterceptTouchEvent feeds ACTION_DOWN to the shared DragHelper and takes the gesture from the
 * children once the finger passes the touch slop; later events then reach onTouchEvent, which
 * hands them to DragHelper. While DragHelper reports a drag, the base view's click handling is
 * kept out, and a listener implementing the nested OnClickListener hears each drag move.
 */
package com.telnono.androidx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A FrameLayout the user can drag around its parent; a tap still reaches its click listener. */
public class DraggableFrameLayout extends FrameLayout {

    private final DragHelper mDragHelper = new DragHelper(this);
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** Takes the gesture from the children once it becomes a drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                // The down is recorded here because a child that consumes it keeps it from
                // reaching onTouchEvent, and DragHelper measures the drag from this point.
                mDragHelper.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true sends the child a cancel and routes the rest of the gesture here.
                return Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mTouchSlop;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragHelper.onTouchEvent(event)) {
            if (mDragListener != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) mDragListener.onDragging(this);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // On the drag's final up the base view gets a cancel instead, which clears its
                // pressed state without performing a click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }


    /** A click listener that is also told when the view is being dragged instead of tapped. */
    public interface OnClickListener extends View.OnClickListener {
        /**
         * Called on every move of an active drag.
         */
        void onDragging(View v);
    }

    private OnClickListener mDragListener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A plain listener clears any earlier drag listener.
        mDragListener = l instanceof OnClickListener ? (OnClickListener) l : null;
        super.setOnClickListener(l);
    }
}
