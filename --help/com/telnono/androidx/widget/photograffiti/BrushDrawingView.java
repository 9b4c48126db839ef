package com.telnono.androidx.widget.photograffiti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The layer free-hand strokes are drawn on; each stroke keeps its own colour and width. */
class BrushDrawingView extends View {

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> mStrokes = new ArrayList<>();
    private Stroke mCurrent;
    private int mColor = Color.RED;
    private float mSize = 8f;
    private boolean mEnabled = false;

    BrushDrawingView(Context context) {
        super(context);
    }

    void setBrushDrawingMode(boolean enabled) {
        mEnabled = enabled;
    }

    boolean isBrushDrawingMode() {
        return mEnabled;
    }

    void setColor(int color) {
        mColor = color;
    }

    void setSize(float size) {
        mSize = size;
    }

    int strokeCount() {
        return mStrokes.size();
    }

    /** Removes the last stroke; false when there is none. */
    boolean undo() {
        if (mStrokes.isEmpty()) return false;
        mStrokes.remove(mStrokes.size() - 1);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke s : mStrokes) canvas.drawPath(s.path, s.paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(mColor);
                paint.setStrokeWidth(mSize);
                mCurrent = new Stroke(paint);
                mCurrent.path.moveTo(x, y);
                mCurrent.path.lineTo(x + 0.1f, y);
                mStrokes.add(mCurrent);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) mCurrent.path.lineTo(x, y);
                break;
            default:
                mCurrent = null;
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }
}
