package com.telnono.androidx.widget.photograffiti;

/** A float rectangle given by its edges. */
public class CustomRect {

    private float mLeft;
    private float mTop;
    private float mRight;
    private float mBottom;

    public void setValue(float left, float top, float right, float bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public float getLeft() {
        return mLeft;
    }

    public float getTop() {
        return mTop;
    }

    public float getRight() {
        return mRight;
    }

    public float getBottom() {
        return mBottom;
    }

    public float getWidth() {
        return mRight - mLeft;
    }

    public float getHeight() {
        return mBottom - mTop;
    }
}
