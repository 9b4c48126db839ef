package com.telnono.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The focus indicator of the custom camera screen (layout id {@code fouce_view}): a square frame with
 * short ticks on each side, drawn inside the view's bounds.
 */
public class FoucsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoucsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#EE16AE16"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(inset, inset, w - inset, h - inset, paint);
        float tick = Math.min(w, h) / 8f;
        canvas.drawLine(0, h / 2f, tick, h / 2f, paint);
        canvas.drawLine(w - tick, h / 2f, w, h / 2f, paint);
        canvas.drawLine(w / 2f, 0, w / 2f, tick, paint);
        canvas.drawLine(w / 2f, h - tick, w / 2f, h, paint);
    }
}
