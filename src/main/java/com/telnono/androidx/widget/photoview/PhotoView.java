/*
 * Displays a drawable through two matrices: a base matrix fitting the picture into the view,
 * recomputed on size or picture changes, and a supplementary matrix holding the user's zoom and
 * pan. Pinch and double-tap go through zoomBy, drags add a translation, and every change ends in
 * apply, which recentres or clamps the translation and installs base followed by supplementary as
 * the image matrix. Turning zoom off resets the supplementary matrix and hands touches back to
 * ImageView.
 */
package com.telnono.androidx.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its picture and, while zoomable, lets the user pinch-zoom (1x to 4x), pan the zoomed
 * picture and double-tap between 1x and 2x.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound of the supplementary scale; 1, the fitted size, is the lower bound.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan on top of the fitted base; its x scale is what getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused scratch matrix holding base followed by supplementary.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mZoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView honours setImageMatrix only with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fitted size there is nothing to pan, so the drag is not consumed.
                if (getScale() <= 1f) return false;
                // onScroll distances are previous minus current position, so negating them moves
                // the picture with the finger.
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles by zoom level: at 1.2 the target is 2 and the factor 2 / 1.2 ≈ 1.67; at
                // 3 the target is 1 and the factor 1 / 3.
                float target = getScale() < 1.5f ? 2f : 1f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps that are not part of a double tap become ordinary clicks.
                return performClick();
            }
        });
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            // A reset supplementary matrix returns the picture to its fitted placement.
            mSuppMatrix.reset();
            apply();
        }
    }

    /**
     * Zooming always scales both axes equally, so the x scale alone gives the zoom level.
     */
    public float getScale() {
        float[] v = new float[9];
        mSuppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float fx, float fy) {
        float scale = getScale();
        // Clamps the resulting scale, then applies only the ratio: at 3 with factor 2 the target 6
        // becomes 4, so the matrix scales by 4 / 3 around the focal point, which stays fixed on
        // screen.
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        mSuppMatrix.postScale(target / scale, target / scale, fx, fy);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // May be called from the super constructor, before the fields are initialised.
        if (mSuppMatrix == null) return;
        // A new picture always starts unzoomed.
        mSuppMatrix.reset();
        updateBase();
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
        // Same reset as for a drawable set directly.
        mSuppMatrix.reset();
        updateBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so the base is recomputed on every size change.
        updateBase();
    }

    private void updateBase() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        // Until the view is laid out and the drawable reports a positive intrinsic size, the base
        // stays identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly so the whole picture fits and centres it: 2000x1000 in a
            // 1000x1000 view scales by 0.5 to 1000x500 with a 250 px top offset.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed picture covering the view (no empty margins) and draws it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The mapped rectangle is the picture's on-screen bounds under the current matrices.
            mDrawMatrix.mapRect(mRect);
            float dx = 0, dy = 0;
            // Per axis, a picture no larger than the view is centred; a larger one is shifted just
            // enough to close a gap at one edge, e.g. view 1000, left 100, right 1300 gives dx =
            // -100.
            if (mRect.width() <= getWidth()) dx = (getWidth() - mRect.width()) / 2f - mRect.left;
            else if (mRect.left > 0) dx = -mRect.left;
            else if (mRect.right < getWidth()) dx = getWidth() - mRect.right;
            if (mRect.height() <= getHeight()) dy = (getHeight() - mRect.height()) / 2f - mRect.top;
            else if (mRect.top > 0) dy = -mRect.top;
            else if (mRect.bottom < getHeight()) dy = getHeight() - mRect.bottom;
            // The correction goes into the supplementary matrix so later gestures start from the
            // clamped position.
            mSuppMatrix.postTranslate(dx, dy);
            // Recomputed because the supplementary matrix has just changed.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        // Identity on both sides passes null so ImageView draws unmatrixed; otherwise a fresh
        // Matrix is passed rather than the reused scratch field.
        setImageMatrix(mBaseMatrix.isIdentity() && mSuppMatrix.isIdentity() ? null : new Matrix(mDrawMatrix));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomable) return super.onTouchEvent(event);
        // Both detectors see every event, and the event is always consumed while zoomable.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Once zoomed, stops parents such as pagers from claiming the drag.
        if (getScale() > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
