package com.android.xg.elab.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
当我们要让自定义的drawable显示为一个约定布局而不是其他显示模式时，可以考虑这个类，
它将任意一个布局包装成一个Drawable，从而可以将其显示在drawable最终需要显示的地方，比如imageView、textView的drawableLeft
 */
public class ViewDrawable extends Drawable {
    /**
     * Inflated with a null parent, so the layout root's XML layout params are not applied. Size
     * comes only from setBounds.
     */
    final View mView;

    public ViewDrawable(Context context, int layoutRes) {
        this(LayoutInflater.from(context).inflate(layoutRes, null));
    }

    public ViewDrawable(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {

        super.setBounds(left, top, right, bottom);

        // The view is measured at exactly the bounds size. It has no size until setBounds has been
        // called.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);

        mView.measure(widthSpec, heightSpec);
        mView.layout(left, top, right, bottom);

    }

    @Override
    public void draw(Canvas canvas) {
        mView.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Maps the Drawable alpha range 0..255 onto the View range 0..1. For example, 128 becomes
        // about 0.5.
        mView.setAlpha(alpha / 255f);

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }
}
