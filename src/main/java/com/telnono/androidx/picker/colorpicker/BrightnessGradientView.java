/*
 * Draws a horizontal white-to-black gradient over its whole area and rebuilds the shader whenever
 * the size changes.
 */
package com.telnono.androidx.picker.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** The brightness bar of color_picker_content: from white on the left to black on the right. */
public class BrightnessGradientView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrightnessGradientView(Context context) {
        this(context, null);
    }

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Gradient endpoints are pixel coordinates, so the shader must be rebuilt for each new
        // width; at width 300 the pixel at x=150 is the grey halfway between white and black.
        mPaint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
