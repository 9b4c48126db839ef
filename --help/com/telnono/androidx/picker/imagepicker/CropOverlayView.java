package com.telnono.androidx.picker.imagepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame laid over an image: outside the frame is dimmed; dragging inside moves the frame, dragging near a
 * corner resizes it (square when fixed aspect is on). {@link #getCropRect()} gives the frame in view coordinates.
 */
public class CropOverlayView extends View {

    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mCrop = new RectF();
    private final RectF mBounds = new RectF();
    private boolean mFixedSquare = true;
    private int mCorner = -1;
    private float mLastX, mLastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDimPaint.setColor(0x99000000);
        mBorderPaint.setColor(0xFFFFFFFF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(dp(2));
    }

    public void setFixedSquare(boolean fixedSquare) {
        mFixedSquare = fixedSquare;
    }

    /** The area the frame must stay in (the image's bounds in this view); the frame is reset to its centre. */
    public void setBounds(RectF bounds) {
        mBounds.set(bounds);
        float size = Math.min(bounds.width(), bounds.height()) * 0.8f;
        mCrop.set(bounds.centerX() - size / 2, bounds.centerY() - size / 2, bounds.centerX() + size / 2, bounds.centerY() + size / 2);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBounds.isEmpty()) setBounds(new RectF(0, 0, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addRect(mCrop, Path.Direction.CW);
        canvas.drawPath(mPath, mDimPaint);
        canvas.drawRect(mCrop, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCorner = cornerAt(x, y);
                mLastX = x;
                mLastY = y;
                return mCorner >= 0 || mCrop.contains(x, y);
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mCorner >= 0) resize(dx, dy);
                else move(dx, dy);
                invalidate();
                return true;
            default:
                mCorner = -1;
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        float slop = dp(24);
        float[][] corners = {{mCrop.left, mCrop.top}, {mCrop.right, mCrop.top}, {mCrop.right, mCrop.bottom}, {mCrop.left, mCrop.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(corners[i][0] - x) < slop && Math.abs(corners[i][1] - y) < slop) return i;
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(mBounds.left - mCrop.left, Math.min(dx, mBounds.right - mCrop.right));
        dy = Math.max(mBounds.top - mCrop.top, Math.min(dy, mBounds.bottom - mCrop.bottom));
        mCrop.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        float min = dp(48);
        if (mFixedSquare) {
            float d = Math.abs(dx) > Math.abs(dy) ? dx : dy;
            dx = d;
            dy = (mCorner == 1 || mCorner == 3) ? -d : d;
        }
        RectF r = new RectF(mCrop);
        if (mCorner == 0 || mCorner == 3) r.left = Math.min(r.left + dx, r.right - min);
        else r.right = Math.max(r.right + dx, r.left + min);
        if (mCorner == 0 || mCorner == 1) r.top = Math.min(r.top + dy, r.bottom - min);
        else r.bottom = Math.max(r.bottom + dy, r.top + min);
        if (mBounds.contains(r)) mCrop.set(r);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
