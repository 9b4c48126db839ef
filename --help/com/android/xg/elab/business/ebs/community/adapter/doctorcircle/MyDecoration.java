package com.android.xg.elab.business.ebs.community.adapter.doctorcircle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal bar above every item except adapter position 0, inside the gap that
 * getItemOffsets reserves.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private float mDividerHeight = 1f;
    private final Paint mPaint;
    private float margin = 0f;

    public MyDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
    }

    public MyDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    public MyDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public MyDecoration setDividerHeight(float height) {
        mDividerHeight = height;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets no top gap, so the list starts flush. Every later item is pushed down by
        // the divider height, truncated to int (1.5f gives 1 px).
        if (adapterPosition != 0) {
            outRect.top = (int) mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = parent.getChildAt(index);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition != 0) {
                // The bar runs from the divider height above the child's top down to that top,
                // which is exactly the reserved offset.
                float left = view.getTop() - mDividerHeight;
                float bot = view.getTop();
                // The margin is applied on both sides, inside the parent's padding. For example,
                // width 1080, no padding and margin 16 draw from x=16 to x=1064.
                float startX = parent.getPaddingLeft() + margin;
                float endX = parent.getWidth() - parent.getPaddingRight() - margin;
                c.drawRect(startX, left, endX, bot, mPaint);
            }
        }
    }
}
