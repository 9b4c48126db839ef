/*
 * Holds the days of one page as a seven-column grid whose row count follows the number of days,
 * and derives the cell size and text baseline when the view is sized. Subclasses draw with the
 * protected paints and cell size, and may adjust the paints in onPreviewHook, which runs after
 * each size change. A page gets its days, selection and tap listener through setup, and later
 * selection changes through setSelected; both only store the values and invalidate. Touches are
 * consumed and reported as a day tap when the finger's travel stays under half a cell.
 */
package com.telnono.androidx.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month and week grids: the days shown, the paints subclasses draw with, the cell size and the
 * text baseline; a tap selects the day under it.
 */
public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    protected Calendar mSelected;
    private OnDayClickListener mOnDayClickListener;
    private float mDownX, mDownY;

    interface OnDayClickListener {
        void onDayClick(Calendar calendar);
    }

    public BaseView(Context context) {
        super(context);
        float text = sp(14), lunar = sp(10);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(text);
            p.setFakeBoldText(true);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(lunar);
        }
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFF999999);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(0xFF333333);
        mSchemeLunarTextPaint.setColor(0xFF999999);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x502E89FD);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedLunarTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(0xFF2E89FD);
        mCurDayLunarTextPaint.setColor(0xFF2E89FD);
    }

    void setup(List<Calendar> items, Calendar selected, OnDayClickListener listener) {
        mItems = items;
        mSelected = selected;
        mOnDayClickListener = listener;
        invalidate();
    }

    void setSelected(Calendar selected) {
        mSelected = selected;
        invalidate();
    }

    public List<Calendar> getItems() {
        return mItems;
    }

    /** Whether calendar lies within the months the calendar pages through (HALF months either side of today's). */
    protected boolean isInRange(Calendar calendar) {
        Calendar today = CalendarUtil.today();
        // Counts the months between the day and today: today in month 3 and the day in month 1 of
        // the next year give 12 + 1 - 3 = 10.
        int months = (calendar.getYear() - today.getYear()) * 12 + calendar.getMonth() - today.getMonth();
        return Math.abs(months) <= CalendarPager.HALF;
    }

    /** Columns are always 7. */
    protected int rows() {
        // Ceiling of items / 7, at least 1 so the height division in onSizeChanged never divides
        // by zero: 35 days give 5 rows and 36 give 6.
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    /** Cell size is set; subclasses may size their paints here. */
    protected void onPreviewHook() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division drops the remainder, so width 720 with no padding gives cells 102 wide;
        // the height uses the row count of the items held at this moment.
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = h / rows();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // An offset from a cell's top, taken from the current-month paint's metrics alone.
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
        onPreviewHook();
    }

    /** The day under (x, y), or null. */
    protected Calendar dayAt(float x, float y) {
        // Before the first size change there are no cells, so no day can be hit.
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        // Row-major index: x 250 and y 150 with 100x100 cells and no padding give column 2, row 1,
        // index 9.
        int index = row * 7 + col;
        return col >= 0 && col < 7 && index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Consuming DOWN is what makes the view receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger moved less than half a cell on each axis, so a
                // longer drag selects nothing; the listener runs before performClick.
                if (Math.abs(event.getX() - mDownX) < mItemWidth / 2f && Math.abs(event.getY() - mDownY) < mItemHeight / 2f) {
                    Calendar day = dayAt(event.getX(), event.getY());
                    if (day != null && mOnDayClickListener != null) mOnDayClickListener.onDayClick(day);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
