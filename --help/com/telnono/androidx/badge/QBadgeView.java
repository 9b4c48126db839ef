package com.telnono.androidx.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Badge} drawn in the overlay of its target view, so the target keeps its place in its layout. Its size
 * follows the text plus the padding; a badge without text (a dot, or text size 0) is a circle of the padding.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private int mBadgeNumber = 0;
    private String mBadgeText;
    private float mPadding;
    private int mGravity = Gravity.TOP | Gravity.END;
    private float mOffsetX;
    private float mOffsetY;
    private View mTarget;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(11));
        mPadding = dp(5);
        mOffsetX = mOffsetY = dp(1);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        mBadgeText = badgeNumber > 99 ? "99+" : badgeNumber > 0 ? String.valueOf(badgeNumber) : null;
        refresh();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        mBadgeNumber = 1;
        refresh();
        return this;
    }

    @Override
    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? sp(size) : size);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        refresh();
        return this;
    }

    /** Draws the badge over view (replacing any earlier target); null unbinds it. */
    @Override
    public Badge bindTarget(View view) {
        if (mTarget != null) mTarget.getOverlay().remove(mDrawable);
        mTarget = view;
        if (view != null) {
            view.getOverlay().add(mDrawable);
            refresh();
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return mTarget;
    }

    @Override
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    /** Whether the badge is currently drawn. */
    public boolean isBadgeShown() {
        return mBadgeNumber != 0 && mTarget != null;
    }

    /** Where the badge is drawn, in the target's coordinates (empty when hidden). */
    public RectF getBadgeBounds() {
        refresh();
        return new RectF(mBadgeRect);
    }

    private void refresh() {
        if (mTarget == null) return;
        mBadgeRect.setEmpty();
        if (mBadgeNumber != 0) {
            boolean hasText = !TextUtils.isEmpty(mBadgeText) && mTextPaint.getTextSize() > 0;
            float textHeight = hasText ? mTextPaint.descent() - mTextPaint.ascent() : 0;
            float textWidth = hasText ? mTextPaint.measureText(mBadgeText) : 0;
            float height = textHeight + mPadding * (hasText ? 1f : 2f);
            float width = Math.max(height, textWidth + mPadding * 2f);
            if (!hasText) width = height;
            float targetW = mTarget.getWidth(), targetH = mTarget.getHeight();
            int horizontal = Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            float left = horizontal == Gravity.LEFT ? mOffsetX
                    : horizontal == Gravity.RIGHT ? targetW - mOffsetX - width : (targetW - width) / 2f;
            float top = vertical == Gravity.TOP ? mOffsetY
                    : vertical == Gravity.BOTTOM ? targetH - mOffsetY - height : (targetH - height) / 2f;
            mBadgeRect.set(left, top, left + width, top + height);
        }
        mDrawable.setBounds(0, 0, Math.max(1, mTarget.getWidth()), Math.max(1, mTarget.getHeight()));
        mDrawable.invalidateSelf();
        mTarget.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mDrawable.draw(canvas);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mBadgeNumber == 0) return;
            if (mTarget != null && (getBounds().width() != mTarget.getWidth() || getBounds().height() != mTarget.getHeight())) {
                refresh();
            }
            if (mBadgeRect.isEmpty()) return;
            float radius = mBadgeRect.height() / 2f;
            canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
            if (!TextUtils.isEmpty(mBadgeText) && mTextPaint.getTextSize() > 0) {
                float baseline = mBadgeRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
                canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
