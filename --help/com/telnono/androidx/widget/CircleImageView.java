package com.telnono.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telnono.androidx.R;

/** A circular ImageView with an optional border. */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOval(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        setBorderWidth(a.getDimension(R.styleable.CircleImageView_civ_border_width, 0f));
        setBorderColor(a.getColor(R.styleable.CircleImageView_civ_border_color, 0xFFFFFFFF));
        a.recycle();
    }
}
