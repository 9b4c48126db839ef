package com.telnono.androidx.widget.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnono.androidx.R;

/**
 * A TextView whose background is a shape (solid/pressed/disabled colours, stroke, corner radii, optional gradient)
 * and whose text colour can change when pressed or disabled, all from XML attributes.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView, defStyleAttr, 0);
        boolean hasShape = false;
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (index != R.styleable.ShapeTextView_shape_textColor
                    && index != R.styleable.ShapeTextView_shape_textPressedColor
                    && index != R.styleable.ShapeTextView_shape_textDisabledColor) {
                hasShape = true;
            }
        }
        float radius = a.getDimension(R.styleable.ShapeTextView_shape_radius, 0f);
        float tl = a.getDimension(R.styleable.ShapeTextView_shape_topLeftRadius, radius);
        float tr = a.getDimension(R.styleable.ShapeTextView_shape_topRightRadius, radius);
        float bl = a.getDimension(R.styleable.ShapeTextView_shape_bottomLeftRadius, radius);
        float br = a.getDimension(R.styleable.ShapeTextView_shape_bottomRightRadius, radius);
        int solid = a.getColor(R.styleable.ShapeTextView_shape_solidColor, Color.TRANSPARENT);
        int pressed = a.getColor(R.styleable.ShapeTextView_shape_solidPressedColor, solid);
        int disabled = a.getColor(R.styleable.ShapeTextView_shape_solidDisabledColor, solid);
        int strokeColor = a.getColor(R.styleable.ShapeTextView_shape_strokeColor, Color.TRANSPARENT);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_strokeWidth, 0);
        boolean gradient = a.hasValue(R.styleable.ShapeTextView_shape_startColor) && a.hasValue(R.styleable.ShapeTextView_shape_endColor);
        int startColor = a.getColor(R.styleable.ShapeTextView_shape_startColor, solid);
        int endColor = a.getColor(R.styleable.ShapeTextView_shape_endColor, solid);
        int orientation = a.getInt(R.styleable.ShapeTextView_shape_gradientOrientation, 0);
        int textColor = a.getColor(R.styleable.ShapeTextView_shape_textColor, getCurrentTextColor());
        int textPressed = a.getColor(R.styleable.ShapeTextView_shape_textPressedColor, textColor);
        int textDisabled = a.getColor(R.styleable.ShapeTextView_shape_textDisabledColor, textColor);
        boolean hasTextColor = a.hasValue(R.styleable.ShapeTextView_shape_textColor)
                || a.hasValue(R.styleable.ShapeTextView_shape_textPressedColor)
                || a.hasValue(R.styleable.ShapeTextView_shape_textDisabledColor);
        a.recycle();

        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        if (hasShape) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(disabled, radii, strokeColor, strokeWidth, false, 0, 0, 0));
            states.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radii, strokeColor, strokeWidth, gradient && pressed == solid, startColor, endColor, orientation));
            states.addState(new int[]{}, shape(solid, radii, strokeColor, strokeWidth, gradient, startColor, endColor, orientation));
            setBackground(states);
        }
        if (hasTextColor) {
            setTextColor(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                    new int[]{textDisabled, textPressed, textColor}));
        }
    }

    private static GradientDrawable shape(int color, float[] radii, int strokeColor, int strokeWidth,
                                          boolean gradient, int startColor, int endColor, int orientation) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadii(radii);
        if (gradient) {
            d.setOrientation(orientation == 1 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(new int[]{startColor, endColor});
        } else {
            d.setColor(color);
        }
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        return d;
    }
}
