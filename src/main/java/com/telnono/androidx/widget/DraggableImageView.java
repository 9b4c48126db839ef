/*
 * An image view the user can drag, built on the same DragHelper as DraggableFrameLayout: each
 * touch goes to DragHelper first, and only events it does not claim as part of a drag reach the
 * base ImageView's click handling. A listener that implements the nested OnClickListener also gets
 * onDragging on each drag move.
 */
package com.telnono.androidx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView the user can drag around its parent; a tap still reaches its click listener. */
public class DraggableImageView extends AppCompatImageView {

    /** A click listener that is also told when the view is being dragged instead of tapped. */
    public interface OnClickListener extends View.OnClickListener {
        void onDragging(View v);
    }

    private final DragHelper mDragHelper = new DragHelper(this);

    private OnClickListener mDragListener;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Any other listener type leaves no drag listener, so it hears only clicks.
        mDragListener = l instanceof OnClickListener ? (OnClickListener) l : null;
        super.setOnClickListener(l);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragHelper.onTouchEvent(event)) {
            if (mDragListener != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) mDragListener.onDragging(this);
            // Swapping the final up of a drag for a cancel keeps the base view from performing a
            // click.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
