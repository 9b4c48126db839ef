package com.telnono.androidx.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import com.telnono.androidx.R;

/** A check box drawn as a circle or a rounded square that fills and shows a tick when checked, animated. */
public class SmoothCheckBox extends View implements Checkable {

    public enum Shape { circular, square }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private final RectF mRect = new RectF();
    private int mCheckedColor;
    private int mUncheckedColor;
    private int mStrokeColor;
    private int mDuration;
    private Shape mShape;
    private boolean mChecked;
    /** 0 = unchecked look, 1 = checked look. */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox, defStyleAttr, 0);
        mCheckedColor = a.getColor(R.styleable.SmoothCheckBox_scb_color_checked, Color.parseColor("#1E88E5"));
        mUncheckedColor = a.getColor(R.styleable.SmoothCheckBox_scb_color_unchecked, Color.WHITE);
        mStrokeColor = a.getColor(R.styleable.SmoothCheckBox_scb_color_unchecked_stroke, Color.parseColor("#DFDFDF"));
        int tickColor = a.getColor(R.styleable.SmoothCheckBox_scb_color_tick, Color.WHITE);
        float strokeWidth = a.getDimension(R.styleable.SmoothCheckBox_scb_stroke_width, dp(1.5f));
        mDuration = a.getInt(R.styleable.SmoothCheckBox_scb_duration, 200);
        mShape = a.getInt(R.styleable.SmoothCheckBox_scb_shape, 0) == 1 ? Shape.square : Shape.circular;
        mChecked = a.getBoolean(R.styleable.SmoothCheckBox_scb_checked, false);
        a.recycle();
        mProgress = mChecked ? 1f : 0f;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setStrokeJoin(Paint.Join.ROUND);
        mTickPaint.setStrokeWidth(strokeWidth * 1.5f);
        mTickPaint.setColor(tickColor);
        setClickable(true);
    }

    /** A tap toggles the box (animated) before any click listener runs; setClickable(false) lets taps pass on. */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setShape(Shape shape) {
        mShape = shape;
        invalidate();
    }

    public Shape getShape() {
        return mShape;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** Changes the state, animating the change when animate is true; the listener hears only real changes. */
    public void setChecked(boolean checked, boolean animate) {
        if (mAnimator != null) mAnimator.cancel();
        boolean changed = mChecked != checked;
        mChecked = checked;
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            mAnimator = ValueAnimator.ofFloat(mProgress, target);
            mAnimator.setDuration(mDuration);
            mAnimator.addUpdateListener(a -> {
                mProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mProgress = target;
            invalidate();
        }
        if (changed && mListener != null) mListener.onCheckedChanged(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(22);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float half = mStrokePaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mFillPaint.setColor(blend(mUncheckedColor, mCheckedColor, mProgress));
        mStrokePaint.setColor(blend(mStrokeColor, mCheckedColor, mProgress));
        float corner = mShape == Shape.circular ? size / 2f : size / 6f;
        canvas.drawRoundRect(mRect, corner, corner, mFillPaint);
        canvas.drawRoundRect(mRect, corner, corner, mStrokePaint);
        if (mProgress > 0f) {
            mTickPaint.setAlpha((int) (255 * mProgress));
            mTickPath.reset();
            mTickPath.moveTo(left + size * 0.27f, top + size * 0.52f);
            mTickPath.lineTo(left + size * 0.44f, top + size * 0.68f);
            mTickPath.lineTo(left + size * 0.74f, top + size * 0.36f);
            canvas.drawPath(mTickPath, mTickPaint);
        }
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
