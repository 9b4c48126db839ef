/*
 * A FrameLayout that, when zooming is on, takes touches away from its children and uses them to
 * pan and pinch-zoom itself through its view scale and pivot. Zooming is turned on by the isZoom
 * XML attribute or by setCanTouch; while it is off, the layout neither intercepts nor consumes
 * touches. handleZoom tracks the fingers down in point_num. With one finger, movement shifts the
 * pivot; with two, the change in finger distance changes the scale, which is kept at or above
 * SCALE_MIN. If a second finger lifts, leaving one, while the scale is below 1, the view snaps
 * back to normal size.
 */
package com.android.xg.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xg.sdk.R;

public class ZoomLayout extends FrameLayout {

    private static final String TAG = "ZoomLayout";
    /**
     * Defaults to false. The one-argument constructor reads no attributes, so such a view stays
     * off until setCanTouch(true).
     */
    private boolean isCanTouch = false;

    /**
     * Raised on each down and pointer down, lowered on each pointer up, and reset to 0 on the
     * final up.
     */
    private int point_num = 0;
    /**
     * The last computed scale; pointer up also reads it to decide whether to restore the view.
     */
    private float scale = 1.0f;
    // 最小缩放比例
    private static final float SCALE_MIN = 0.8f;
    // 最大缩放比例
    public static final float SCALE_MAX = 3.0f;
    // 触屏两点的距离
    private double oldDist = 0, moveDist = 0;
    // 界面上第一手指移动后的位置坐标
    private double moveX = 0, moveY = 0;
    // 保存最初落点坐标
    private double downX = 0, downY = 0;
    private double moveRawX = 0, moveRawY = 0;
    // 屏幕上两点的中点
    double x_cen, y_cen;

    public ZoomLayout(@NonNull Context context) {
        super(context);
    }

    public ZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context,attrs);
    }

    public ZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context,attrs);
    }

    public ZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(context,attrs);
    }

    private void initAttr(Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoomLayout);
        isCanTouch = typedArray.getBoolean(R.styleable.ZoomLayout_isZoom, false);
        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While zooming is on, returning true routes every gesture to this layout's onTouchEvent
        // instead of to its children.
        return isCanTouch;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleZoom(event);
    }

    /**
     * 缩放、平移处理
     *
     * @param event
     * @return true
     */
    private boolean handleZoom(MotionEvent event) {
        if (!isCanTouch) {
            return false;
        }
        // Masking strips the pointer index bits, so pointer down and pointer up match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 手指压下屏幕
                Log.i(TAG, "==================ACTION_DOWN");
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:// 当触屏上已经有一点被按住，此时再按下其他点时触发。
                Log.i(TAG, "==================ACTION_POINTER_DOWN ");
                point_num = point_num + 1;
                // 计算两个手指之间的距离
                oldDist = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {// 处理单指拖动
                    Log.i(TAG, "==================ACTION_MOVE  1");
                    // The pivot moves by the offset from the first touch point, not from the
                    // previous move. A finger held 30 px right of where it went down shifts the
                    // pivot 30 px further left on every move event.
                    setSelfPivot((float) (downX - event.getX()), (float) (downY - event.getY()));
                    moveX = event.getX();
                    moveY = event.getY();
                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                } else if (point_num == 2) {// 处理双指缩放
                    Log.i(TAG, "==================ACTION_MOVE  2");
                    moveDist = spacing(event);
                    double spanXChange = moveDist - oldDist;
                    oldDist = moveDist;
                    // The scale changes by the distance change divided by the view width. On a
                    // 1000 px wide view, fingers spreading from 300 to 400 px apart take 1.0 to
                    // 1.1. oldDist was updated just above, so each move adds only its own change.
                    scale = (float) (ZoomLayout.this.getScaleX() + (spanXChange / getWidth()));
                    // A result below SCALE_MIN is clamped to it; a result at or above SCALE_MAX
                    // leaves the view's scale as it was.
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:// 单手指拨起屏幕
                Log.i(TAG, "==================ACTION_UP");
                point_num = 0;
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:// 触摸屏幕的手指抬起（非最后一个）
                Log.i(TAG, "==================ACTION_POINTER_UP: " + (point_num));
                point_num = point_num - 1;
                // Lifting one of two fingers while zoomed out below 1 restores full size;
                // zoomed-in scales are kept.
                if (point_num == 1 && scale < 1) {
                    restoreView();
                }
                break;
        }
        return true;
    }

    public void setCanTouch(boolean isCanTouch){
        this.isCanTouch = isCanTouch;
    }

    public boolean getCanTouch(){
        return isCanTouch;
    }

    public void restoreView() {
        // The scale field is reset too, so the next pinch and the pointer-up check start from 1.
        this.setScaleX(1f);
        this.setScaleY(1f);
        scale = 1f;
    }

    private void setScale(float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    /**
     * 设置控件的中心点
     *
     * @param x
     * @param y
     */
    private void setSelfPivot(float x, float y) {
        float setPivotX = getPivotX() + x;
        float setPivotY = getPivotY() + y;
        Log.e(TAG, "setPivotX:" + setPivotX + "  setPivotY:" + setPivotY + "  getWidth:" + this.getWidth() + "  getHeight:" + this.getHeight());
        // Clamps the pivot into the view's bounds. On a 500 by 300 view, a pivot of (-20, 350)
        // takes the third branch and becomes (0, 300).
        if (setPivotX < 0 && setPivotY < 0) {
            setPivotX = 0;
            setPivotY = 0;
        } else if (setPivotX > 0 && setPivotY < 0) {
            setPivotY = 0;
            if (setPivotX > this.getWidth()) {
                setPivotX = this.getWidth();
            }
        } else if (setPivotX < 0 && setPivotY > 0) {
            setPivotX = 0;
            if (setPivotY > this.getHeight()) {
                setPivotY = this.getHeight();
            }
        } else {
            if (setPivotX > this.getWidth() || setPivotY > this.getHeight()) {
                if (setPivotX > this.getWidth()) {
                    setPivotX = this.getWidth();
                }
                if (setPivotY > this.getHeight()) {
                    setPivotY = this.getHeight();
                }
            }
        }
        setPivot(setPivotX, setPivotY);
    }

    /**
     * 根据手指位置设置控件的中心点
     *
     * @param setPivotX
     * @param setPivotY
     */
    public void setPivot(float setPivotX, float setPivotY) {
        // The pivot is in the view's own pixel coordinates and is the point that scaling happens
        // around.
        this.setPivotX(setPivotX);
        this.setPivotY(setPivotY);
    }

    /**
     * 计算两点之间的距离
     *
     * @param event
     */
    private double spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down; otherwise it returns the straight-line
        // distance between them, so pointers 3 px and 4 px apart give 5.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * 计算两点之间的中点
     *
     * @param event
     */
    private void spacingCen(MotionEvent event) {
        // With any pointer count other than two, x_cen and y_cen keep their previous values.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            x_cen = x / 2;
            y_cen = y / 2;
        }
    }
}
