package com.telnono.arch.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Repeated, rotated text drawn over an activity's content, shown and hidden on demand. The overlay
 * takes no touches, so the screen below stays usable.
 */
public class Watermark {

    private final Activity activity;
    private String text = "WaterMark";
    private int textColor = Color.parseColor("#33000000");
    private float textSize = 14f;
    private float rotation = -30f;
    private WatermarkView view;

    public Watermark(Activity activity) {
        this.activity = activity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        refresh();
    }

    /**
     * A colour value (ARGB), not a resource id.
     */
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refresh();
    }

    /**
     * Text size in sp.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        refresh();
    }

    /**
     * Rotation of the text in degrees.
     */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        refresh();
    }

    /**
     * Shows the watermark over the activity it was created for.
     */
    public void show() {
        show(activity);
    }

    /**
     * Shows the watermark over {@code target}'s content, moving it there if it was shown elsewhere.
     */
    public void show(Activity target) {
        ViewGroup content = target.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (view == null) {
            view = new WatermarkView(target);
        }
        if (view.getParent() != content) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
        refresh();
    }

    public void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Whether the watermark is on screen.
     */
    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    private void refresh() {
        if (view != null) {
            view.invalidate();
        }
    }

    private class WatermarkView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WatermarkView(Context context) {
            super(context);
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (text.isEmpty() || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            paint.setColor(textColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    getResources().getDisplayMetrics()));
            float textWidth = paint.measureText(text);
            float stepX = textWidth + paint.getTextSize() * 3;
            float stepY = paint.getTextSize() * 6;
            int diagonal = (int) Math.hypot(getWidth(), getHeight());
            canvas.save();
            canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
            for (float y = -diagonal; y < diagonal + getHeight(); y += stepY) {
                for (float x = -diagonal; x < diagonal + getWidth(); x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }
    }
}
