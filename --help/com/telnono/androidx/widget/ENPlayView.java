package com.telnono.androidx.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round play/pause button that morphs between the play triangle and the pause bars. */
public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mState = STATE_PAUSE;
    /** 0 = play triangle (paused), 1 = pause bars (playing). */
    private float mFraction = 0f;
    private ValueAnimator mAnimator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setColor(0x66000000);
        mIconPaint.setColor(Color.WHITE);
        mIconPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public int getCurrentState() {
        return mState;
    }

    /** Shows the playing look (pause bars). */
    public void play() {
        if (mState == STATE_PLAY) return;
        mState = STATE_PLAY;
        animateTo(1f);
    }

    /** Shows the paused look (play triangle). */
    public void pause() {
        if (mState == STATE_PAUSE) return;
        mState = STATE_PAUSE;
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mCirclePaint);
        float h = size * 0.4f;
        float top = cy - h / 2f, bottom = cy + h / 2f;
        mPath.reset();
        if (mFraction < 0.5f) {
            float left = cx - h * 0.35f;
            mPath.moveTo(left, top);
            mPath.lineTo(left + h * 0.85f, cy);
            mPath.lineTo(left, bottom);
            mPath.close();
            mIconPaint.setAlpha((int) (255 * (1f - mFraction * 2f)));
        } else {
            float bar = h * 0.28f, gap = h * 0.22f;
            mPath.addRect(cx - gap / 2f - bar, top, cx - gap / 2f, bottom, Path.Direction.CW);
            mPath.addRect(cx + gap / 2f, top, cx + gap / 2f + bar, bottom, Path.Direction.CW);
            mIconPaint.setAlpha((int) (255 * (mFraction * 2f - 1f)));
        }
        canvas.drawPath(mPath, mIconPaint);
    }
}
