package com.android.xg.elab.business.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.telnono.androidx.calendar.Calendar;

/**
 * Month cell renderer. Selected cells get an inset filled rectangle. Scheme cells get a blurred
 * circle badge with its text near the top right corner.
 */
public class MonthView extends com.telnono.androidx.calendar.MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private float mRadio;
    private int mPadding;
    private float mSchemeBaseLine;

    public MonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mRadio = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The baseline offset uses font metrics from mSchemeBasicPaint, whose text size is never
        // set here, not from mTextPaint. It is added to y + mPadding to place the badge text.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        //实现发散模糊效果
        //需要关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        // The blur radius is 25 px. SOLID keeps the circle opaque inside and adds a halo outside
        // it. The mask filter only renders because of the software layer set above.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        mSchemeBasicPaint.setMaskFilter(blurMaskFilter);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle is inset by mPadding on all four sides. With density 2, mPadding is 8 px,
        // so a 100x80 cell fills (8,8) to (92,72).
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // Circle centre is x + mItemWidth - mPadding - mRadio/2. With density 2 (mRadio 14,
        // mPadding 8) and a 100 px cell, that is x+85. The radius-14 circle then reaches x+99.
        canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mPadding + mRadio, mRadio, mSchemeBasicPaint);
        // Subtracting half the measured text width centres the badge text horizontally on the
        // circle.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2
                , y + mPadding + mSchemeBaseLine, mTextPaint);
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cX = x + mItemWidth / 2;
        // The day number is raised by a sixth of the cell height. The lunar text sits a tenth of
        // the cell height below the base line.
        int cY = y - mItemHeight / 6;
        if (isSelected) {
            //0b01 选中、有特殊假期
            //0b10 选中、无特殊假期
            String t1 = String.valueOf(calendar.getDay());
            canvas.drawText(t1, cX, cY + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //0b11 无选中、有特殊假期
            String t1 = String.valueOf(calendar.getDay());
            canvas.drawText(t1, cX, cY + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
        } else {
            //0b00 无选中、无特殊假期
            String t1 = String.valueOf(calendar.getDay());
            canvas.drawText(t1, cX, cY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 7 dp at density 2.75
     * gives 19.25 + 0.5 = 19.75, which becomes 19.
     */
    private static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
