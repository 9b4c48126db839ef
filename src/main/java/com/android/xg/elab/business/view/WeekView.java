/*
 * Draws each day cell of a one-row week calendar on top of the calendar library's base week view.
 * Before drawing, onPreviewHook derives two radii from the cell size and enlarges the
 * selected-text paint. A selected day gets a blurred, stroked rectangle plus three small dots. All
 * day text is drawn in gray at a quarter of the cell width. Scheme days show the bare number above
 * the lunar text, while other days show the lunar text above the number with a 日 suffix. The
 * scheme callback draws nothing.
 */
package com.android.xg.elab.business.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telnono.androidx.calendar.Calendar;
import com.telnono.arch.utils.SizeUtils;

/**
 * 周视图
 */

public class WeekView extends com.telnono.androidx.calendar.WeekView {


    private int mRadius;
    /**
     * Two fifths of the cell's shorter side; it sets how far left of the cell centre the selection
     * rectangle starts.
     */
    private int mRingRadius;

    /**
     * 自定义
     */
    private Paint mRingPaint = new Paint();//选中环
    private Paint mTextPaint = new Paint();
    private Paint mDisablePaint = new Paint();

    private int mH;

    public WeekView(Context context) {
        super(context);
        //圆环画笔
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#FF2E89FD"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        //实现发散模糊效果
        //需要关闭硬件加速  还原成实线
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        // SOLID blur keeps the 1dp stroke sharp and blurs outward by 10px; the software layer set
        // above lets the mask filter apply.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);
        mRingPaint.setMaskFilter(blurMaskFilter);

        //不可选择者画笔
        mDisablePaint.setColor(0xff9f9f9f);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(true);

        //自定义文本
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(SizeUtils.sp2px(10));

        mH = dipToPx(context, 18);


    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiplication. If the shorter side is 100, mRadius
        // = 16 * 2 = 32 and mRingRadius = 20 * 2 = 40.
        mRadius = (Math.min(mItemWidth, mItemHeight) / 6) * 2;
        mRingRadius = (Math.min(mItemWidth, mItemHeight) / 5) * 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The rectangle spans from the cell centre minus mRingRadius to the cell's right edge and
        // over the full height from 0, since the week view is a single row. With x 0, width 100
        // and height 100, it runs from 10 to 100.
        canvas.drawRect(mItemWidth / 2 + x - mRingRadius, 0, x + mItemWidth
                , mItemHeight, mRingPaint);
        //return false为使用画经典效果；return true为使用自定义效果
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean selected) {
        // mTextPaint keeps the default left alignment, so text starts a quarter into the cell. top
        // is negative, which lifts the first line by a quarter of the cell height.
        int cx = x + mItemWidth / 4;
        int top = - this.mItemHeight / 4 ;
        int dotX = x + mItemWidth * 9 / 10;

        isInRange(calendar);

        if (selected) {
            canvas.drawText(calendar.getLunar(), cx, top + mTextBaseLine, mTextPaint);
            canvas.drawText(calendar.getDay() + "日", cx, mTextBaseLine + mItemHeight / 10, mTextPaint);
            // The three dots sit at 90% of the cell width, at fixed pixel heights 40, 60 and 80
            // with radius 4, without any dp conversion.
            canvas.drawCircle(dotX,40,4,mTextPaint);
            canvas.drawCircle(dotX,60,4,mTextPaint);
            canvas.drawCircle(dotX,80,4,mTextPaint);
        } else if (hasScheme) {
            // Only in this branch does the bare day number come first and the lunar text second.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + (mItemHeight / 10), mTextPaint);

        } else{
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + top, mTextPaint);
            canvas.drawText(calendar.getDay() + "日", cx, mTextBaseLine + (mItemHeight / 10), mTextPaint);
        }
    }

    /**
     * Same dp-to-pixel rounding as in the month view: density times dp plus 0.5, then truncated.
     */
    private static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


}
