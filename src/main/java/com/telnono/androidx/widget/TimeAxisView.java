/*
 * Draws a horizontal time ruler whose centre line marks mMiddleLineMillis, and lets the user drag
 * it to change that time or pinch it to change the zoom. Each onDraw runs drawScales first,
 * because drawScales computes mLeftTime and mMiddleLineDuration, which the record rectangles and
 * pushpin triangles drawn afterwards use to turn epoch milliseconds into x positions. A drag
 * shifts mMiddleLineMillis by the milliseconds per pixel of the current AxisMode. A pinch changes
 * mDivisorWidth in 30 px steps and picks the mode from the width band it lands in. Outside code
 * feeds times, record segments and pushpins in, and gets drag, pick and zoom events back through
 * TimePickedCallBack.
 */
package com.telnono.androidx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.telnono.androidx.R;
import com.android.xg.sdk.timeseek.CalendarUtil;
import com.android.xg.sdk.timeseek.PushpinSegment;
import com.android.xg.sdk.timeseek.RecordSegment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间轴
 *
 */
public class TimeAxisView extends View {
    private static final String TAG = "TimeAxisView";
    private boolean isCanMove = true;

    /**
     * Each constant's value is the pixel width of one cell. HOUR and MINUTE cells span ten minutes
     * and HALF_MINUTE and SECOND cells span one minute. onZooming also uses these values as the
     * bounds of its width bands.
     */
    public enum AxisMode {
        //       每格代表10分钟,每6格一个长刻度
        MODE_HOUR(30f),

        //      每格代表10分钟,每格10个刻度
        MODE_MINUTE(320f),

        //        每格代表1min,2格30s
        MODE_HALF_MINUTE(480f),

        //        每格代表1分钟,60格/min
        MODE_SECOND(640f);

        private float value;

        AxisMode(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        /**
         * Mutates the shared enum constant, so the new width is seen by every TimeAxisView in the
         * process and also moves the band limits in onZooming.
         */
        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Pixels per cell. It starts at the mode's value but drifts in 30 px steps while pinching, so
     * it can sit between mode values.
     */
    private float mDivisorWidth;// 量尺宽度,每格的距离

    /**
     * Epoch milliseconds shown under the centre line. Drags, setCurrentTime and
     * nextMode-independent redraws all read it as the anchor of the visible window.
     */
    private long mMiddleLineMillis;//中间滑动线的时间 时分秒的时间


    private long mLeftTime;
    /**
     * Written by drawScales on every draw. drawVideoArea reads it to get the right edge as
     * mLeftTime plus twice this value, so it is stale until the first drawScales.
     */
    private long mMiddleLineDuration;//从中间点线到开始的距离 如果总时长为10分钟,则时长为5分钟
    private long mVideoStartTime;  // 视频起始录像时间
    private long mVideoEndTime; // 视频结束录像时间

    private Bitmap mBitmapTriangle;

    private int mScaleWidth; // 刻度线宽度
    private int mScaleHeight; // 刻度线高度
    private int mUpAndDownLineWidth; // 上下两条线宽度
    private int mTextSize; // 刻度尺时间字体大小

    /**
     * Milliseconds in one cell for HOUR and MINUTE; ONE_MINUTE is the cell span for HALF_MINUTE
     * and SECOND.
     */
    private final int TEN_MINUTE = 10 * 60 * 1000;
    private final int ONE_MINUTE = 60 * 1000;
    private final float MOVE_SENSITIVE = 0.2f;

    /**
     * Set from isCanMove on ACTION_DOWN and cleared on UP or CANCEL. While it is set,
     * setCurrentTime ignores outside updates so playback cannot fight the user's finger.
     */
    private boolean mTouchDownFlag;  //手指触摸标志
    private boolean isDouble;           //是否是缩放操作的标志

    private final int mScaleColor = 0x4CFFFFFF;
    private final int mTextColor = 0x9EFFFFFF;

    /**
     * Chooses both the tick layout in drawScales and which milliseconds-per-cell constant the
     * position maths uses.
     */
    private AxisMode mDivisorMode;
    private float mLastTouchX = 0;

    private List<RecordSegment> mFileInfoList;
    private List<PushpinSegment> mPushpinInfoList;


    private final long lastUpTimeStamp = 0;
    private boolean mTouchMoved = false;


    // 是否放大动画中
    private boolean mIsFrozen = false;

    private Paint mPaint;
    private TextPaint mTextPaint;
    private Paint mVideoPaint;
    private RectF mVideoAreaRect;
    private Paint mPushpinPaint;

    private Drawable mMiddleLineDrawable;

    private float beforeLength;  //开始 2根手指之间的距离
    private float afterLength; //结束 2根手指之间的距离
    /**
     * Ratio of the current to the previous finger distance; onZooming only checks whether it is
     * above 1.
     */
    private float mScale;  //新长度和就长度的比值
    private int mViewWidth;
    private int mViewHeight;
    private TimePickedCallBack onTimeBarMoveListener;
    private final boolean isPicking = false;
    private final Context mContext;

    public TimeAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In the layout editor initView is skipped, so paints, lists and the drawable stay unset
     * there.
     */
    public TimeAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (isInEditMode()) return;
        initView();
    }


    /**
     * Builds the paints and empty lists, then starts in HALF_MINUTE at 480 px per one-minute cell,
     * centred on local midnight of the current day.
     */
    private void initView() {
        mMiddleLineDrawable = ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.icon_time_bar_center_line, getContext().getTheme());
        mScaleWidth = dp2px(1);
        mScaleHeight = dp2px(8);
        mUpAndDownLineWidth = dp2px(1);
        mTextSize = dp2px(10);
        mTextSize = dp2px(10);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        mPaint = new Paint();

        mVideoPaint = new Paint();
        mVideoPaint.setAntiAlias(true);
        mVideoAreaRect = new RectF();
        mPushpinPaint = new Paint();
        mPushpinPaint.setAntiAlias(true);

        mFileInfoList = new ArrayList<>();
        mPushpinInfoList = new ArrayList<>();

        mDivisorMode = AxisMode.MODE_HALF_MINUTE;
        mDivisorWidth = mDivisorMode.getValue();

        mMiddleLineMillis = getTodayStart(Calendar.getInstance().getTimeInMillis());
        // 初次启动
        post(() -> {
            // Posted so that a listener registered right after construction through
            // setTimeBarCallback still receives the starting mode.
            if (onTimeBarMoveListener != null) onTimeBarMoveListener.onScaleMode(mDivisorMode);
        });
    }

    /**
     * The stored size drives every layout calculation. Before the first layout both values are 0,
     * so drawScales computes a zero-length window.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: drawScales sets mLeftTime and mMiddleLineDuration for the two drawing
        // steps after it, and each later step paints over the earlier ones.
        super.onDraw(canvas);
        drawUpAndDownLine(canvas);
        drawScales(canvas);
        drawVideoArea(canvas);
        drawMiddleLine(canvas);
        drawPushpinArea(canvas);
    }

    // 矢量图转bitmap
    private Bitmap getBitmapFromVector(Context context, int drawableResId) {
        Drawable drawable = context.getResources().getDrawable(drawableResId);
//         &#x6267;&#x884C;&#x6E32;&#x67D3;&#x8F6C;&#x6362;&#x4E3A;&#x4F4D;&#x56FE;
        Canvas canvas = new Canvas();
        // Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap of the same size.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Only sets anti-aliasing, stroke width and colour on the shared mPaint. drawScales relies on
     * that colour, so this step has to run before it.
     */
    private void drawUpAndDownLine(Canvas canvas) {
        // 设置刻度画笔
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mUpAndDownLineWidth);
        mPaint.setColor(mScaleColor);
    }

    /**
     * The window runs from the centre time minus half the view width's worth of milliseconds. Tick
     * i sits at x + i * mDivisorWidth, and startMinute counts cells from the epoch so each tick
     * knows its own time. For example, a 1080 px view in HOUR mode at 30 px shows 540 * (600000 /
     * 30) = 10,800,000 ms, which is three hours, on each side.
     */
    private void drawScales(Canvas canvas) {
        mPaint.setStrokeWidth(mScaleWidth);
        // Cells across the view plus two, which covers the partial cell at each edge.
        long count = (long) (mViewWidth / mDivisorWidth) + 2;
        float x;
        long startMinute = 0;
        // mLeftTime / TEN_MINUTE is long division, so for a positive mLeftTime startMinute is the
        // cell index at or before the left edge. That makes x zero or negative, and the first tick
        // may start just off screen.
        if (mDivisorMode == AxisMode.MODE_HOUR || mDivisorMode == AxisMode.MODE_MINUTE) {
            // 半个view宽度表示的时间,以中间的线为准
            mMiddleLineDuration = (long) (mViewWidth / 2f * (TEN_MINUTE / mDivisorWidth));
            // view 左侧的时间毫秒值
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            // 最左侧的第一条线为10分钟的倍数
            startMinute = (long) Math.ceil(mLeftTime / TEN_MINUTE);
            // Gap in milliseconds between the first tick's time and the left edge, converted to
            // pixels. For example, with 30 px cells a gap of -300000 ms gives -15 px.
            x = (TEN_MINUTE * startMinute - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
        } else if (mDivisorMode == AxisMode.MODE_SECOND) {
            // 半个view宽度表示的时间,以中间的线为准
            mMiddleLineDuration = (long) (mViewWidth / 2f * (ONE_MINUTE / mDivisorWidth));
            // view 左侧的时间毫秒值
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            Log.i(TAG, "mMiddleLineDuration: " + mMiddleLineDuration + " mMiddleLineMillis: " + mMiddleLineMillis);
            // 最左侧的第一条线为整分钟
            startMinute = (long) Math.ceil(mLeftTime / ONE_MINUTE);
            x = (ONE_MINUTE * startMinute - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
        } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {// 30S模式
            mMiddleLineDuration = (long) (mViewWidth / 2f * (ONE_MINUTE / mDivisorWidth));
            // view 左侧的时间毫秒值
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            Log.i(TAG, "mMiddleLineDuration: " + mMiddleLineDuration + " mMiddleLineMillis: " + mMiddleLineMillis);
            // 最左侧的第一条线为整分钟
            startMinute = (long) Math.ceil(mLeftTime / ONE_MINUTE);
            x = (ONE_MINUTE * startMinute - mLeftTime) * (mDivisorWidth / ONE_MINUTE);

        } else {
            x = 0;
        }
        // startMinute is advanced once per cell, so the label for tick i is the time of cell
        // startMinute + i.
        for (int i = 0; i < count; i++) {
            if (mDivisorMode == AxisMode.MODE_HOUR) {
                // 每格刻度
                float rangeX = x + i * mDivisorWidth;
                // In HOUR mode every sixth ten-minute index counted from the epoch gets a tall
                // tick and a label, and the other five cells get short ticks.
                if (startMinute % 6 == 0) {
                    /*每6格画长刻度*/
                    canvas.drawLine(rangeX, 0, rangeX, mScaleHeight * 2, mPaint);
                    /*开始绘制drawText中的横坐标时间文本*/
                    String linearTime = getHourMinute(startMinute);
                    canvas.drawText(linearTime, rangeX - mTextPaint.measureText(linearTime) / 2,
                            mScaleHeight * 2 + mTextSize, mTextPaint);

                } else {/*其余画短刻度*/
                    canvas.drawLine(rangeX, 0, rangeX, mScaleHeight, mPaint);
                }
            } else if (mDivisorMode == AxisMode.MODE_MINUTE) {
                // In MINUTE mode each ten-minute cell is split into ten one-minute ticks spaced a
                // tenth of the cell apart, and only the first one is tall and labelled.
                for (int j = 0; j < 10; j++) {  //每格画10格刻度线
                    float avgWidth = mDivisorWidth;
                    float rangeX = x + (i * avgWidth);
                    if (j == 0) { // 开始画整点刻度
                        /*画整点刻度高度*/
                        canvas.drawLine(rangeX, 0, rangeX, mScaleHeight * 2, mPaint);
                        /*开始绘制drawText中的横坐标时间文本*/
                        String linearTime = getHourMinute(startMinute);
                        canvas.drawText(linearTime, rangeX - mTextPaint.measureText(linearTime) / 2,
                                mScaleHeight * 2 + mTextSize, mTextPaint);
                    } else {/*画中间9个短刻度高度*/
                        canvas.drawLine(rangeX + j * avgWidth * 0.1f, 0, rangeX + j * avgWidth * 0.1f, mScaleHeight, mPaint);
                    }
                }
            } else if (mDivisorMode == AxisMode.MODE_SECOND) {
                // In SECOND mode each one-minute cell gets 60 one-second ticks. At 640 px per cell
                // that puts them about 10.7 px apart.
                for (int j = 0; j < 60; j++) {  //每格画60格刻度线
                    float avgWidth = mDivisorWidth;
                    float rangeX = x + (i * avgWidth);
                    if (j == 0) { // 开始画整点刻度
                        /*画整点刻度高度*/
                        canvas.drawLine(rangeX, 0, rangeX, mScaleHeight * 2, mPaint);
                        /*开始绘制drawText中的横坐标时间文本*/
                        String linearTime = getHourMinute2(startMinute);
                        canvas.drawText(linearTime, rangeX - mTextPaint.measureText(linearTime) / 2,
                                mScaleHeight * 2 + mTextSize, mTextPaint);
                    } else {/*画中间59个短刻度高度*/
                        canvas.drawLine(rangeX + j * avgWidth / 60f, 0, rangeX + j * avgWidth / 60f, mScaleHeight, mPaint);
                    }
                }
            } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                // In HALF_MINUTE mode each one-minute cell gets a labelled tick plus one short
                // tick at its midpoint, which marks 30 seconds.
                for (int j = 0; j < 2; j++) {  //每格画2格刻度线
                    float avgWidth = mDivisorWidth;
                    float rangeX = x + (i * avgWidth);
                    if (j == 0) { // 开始画整点刻度
                        /*画整点刻度高度*/
                        canvas.drawLine(rangeX, 0, rangeX, mScaleHeight * 2, mPaint);
                        /*开始绘制drawText中的横坐标时间文本*/
                        String linearTime = getHourMinute2(startMinute);
                        canvas.drawText(linearTime, rangeX - mTextPaint.measureText(linearTime) / 2,
                                mScaleHeight * 2 + mTextSize, mTextPaint);
                    } else {/*画中间1个短刻度高度*/
                        canvas.drawLine(rangeX + j * avgWidth / 2f, 0, rangeX + j * avgWidth / 2f, mScaleHeight, mPaint);
                    }
                }
            }
            startMinute++;
        }
    }


    /**
     * Turns each record segment's begin and end into x positions using the window drawScales left
     * behind. The scale is the cell width over the cell span in milliseconds, so in HALF_MINUTE at
     * 480 px a begin time 30000 ms after mLeftTime lands at 30000 * 480 / 60000 = 240 px.
     */
    private void drawVideoArea(Canvas canvas) {
        if (mFileInfoList.isEmpty()) return;
        // Right edge of the visible window in epoch milliseconds.
        long mRightTime = (mLeftTime + mMiddleLineDuration * 2);
        for (RecordSegment recordSegment : mFileInfoList) {
            mVideoPaint.setColor(ContextCompat.getColor(getContext(), R.color.playback_timebar_color));
            long startTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(recordSegment.getBeginTime()).getTimeInMillis();
            long endTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(recordSegment.getEndTime()).getTimeInMillis();
            // isLength means the segment covers the whole window. The two range checks include
            // both ends of the window.
            boolean isLength = (startTime <= mLeftTime && endTime >= mRightTime);
            boolean isVideoStartArea = isCurrentTimeArea(startTime, mLeftTime, mRightTime);
            boolean isVideoEndArea = isCurrentTimeArea(endTime, mLeftTime, mRightTime);

            float startX = 0f;
            float endX = 0f;
            // 刻度线上面那个空间 + mScaleHeight * 2 + mTextSize
            float mRecordAreaY = mScaleHeight * 2 + mTextSize + dp2px(4);
            // Choosing the case: a segment that covers the whole view fills it; one with both ends
            // visible maps each end; one that starts before the view is clipped at 0; one that
            // ends after the view is clipped at the view width.
            if (isLength) {  //当一段录像时间远远的超过了当前手机屏幕的时间长度
                startX = 0;
                endX = mViewWidth;

            } else if (isVideoStartArea && isVideoEndArea) {
                if (mDivisorMode == AxisMode.MODE_SECOND) {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                    endX = (endTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                    endX = (endTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                } else {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
                    endX = (endTime - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
                }
            } else if (!isVideoStartArea) {   // 如果开始时间不在范围内
                if (isVideoEndArea) {// 并且结束时间在时间范围内
                    startX = 0;
                    if (mDivisorMode == AxisMode.MODE_SECOND) {
                        endX = (endTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                    } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                        endX = (endTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                    } else {
                        endX = (endTime - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
                    }
                }
            } else {
                if (mDivisorMode == AxisMode.MODE_SECOND) {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
                } else {
                    startX = (startTime - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
                }
                endX = mViewWidth;
            }
            // Vertically the bar runs from 4 dp below the label text (two tick heights plus the
            // text size) to 4 dp above the bottom edge.
            mVideoAreaRect.set(startX, mRecordAreaY, endX, mViewHeight - dp2px(4));
            /*调用android自带的方法画矩形*/
            canvas.drawRect(mVideoAreaRect, mVideoPaint);
        }
    }

    /**
     * Centres the line drawable horizontally using its minimum width and stretches it over the
     * full view height, so the centre x always matches mMiddleLineMillis.
     */
    private void drawMiddleLine(Canvas canvas) {
        int width = mMiddleLineDrawable.getMinimumWidth();
        mMiddleLineDrawable.setBounds(mViewWidth / 2 - width / 2, 0, mViewWidth / 2 + width / 2, mViewHeight);
        mMiddleLineDrawable.draw(canvas);
    }

    /**
     * Pushpin times are parsed with a different CalendarUtil format from record segments. Each one
     * is mapped to an x position with the same scale as drawVideoArea.
     */
    private void drawPushpinArea(Canvas canvas) {
        if (mPushpinInfoList.isEmpty()) return;
        for (PushpinSegment pushpinSegment : mPushpinInfoList) {

            long currentTime = CalendarUtil.yyyy_MM_dd_HH_mm_ssToCalendar(pushpinSegment.getTime()).getTimeInMillis();
            float rangeX = 0f;
            float triangleWidth = 0;
            if (mDivisorMode == AxisMode.MODE_SECOND) {
                triangleWidth = 5;
                rangeX = (currentTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
            } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                triangleWidth = 8;
                rangeX = (currentTime - mLeftTime) * (mDivisorWidth / ONE_MINUTE);
            } else {
                triangleWidth = 12;
                rangeX = (currentTime - mLeftTime) * (mDivisorWidth / TEN_MINUTE);
            }
            // The mode-specific value (5, 8 or 12) is subtracted from the mapped x, and the result
            // becomes the left corner of a 30 px triangle. The apex therefore sits at the pin's x
            // plus 15 minus that value.
            triangleWidth = rangeX - triangleWidth;
            drawTriangle(canvas, (int) triangleWidth);
        }
    }


    /**
     * The triangle's apex is at two thirds of the view height, with a base 30 px below it, running
     * from XCoordinate to XCoordinate + 30.
     */
    private void drawTriangle(Canvas canvas, int XCoordinate) {
        int mDrawYCoordinate = mViewHeight * 2 / 3;
        mPushpinPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_toolbar));
        Path path = new Path();  //路径，可以用来画三角形，也可以画五边形
        path.moveTo(XCoordinate, (mDrawYCoordinate + 30));
        path.lineTo(XCoordinate + 15, mDrawYCoordinate);
        path.lineTo(XCoordinate + 30, (mDrawYCoordinate + 30));
        path.close();// 使这些点构成封闭的多边形
        canvas.drawPath(path, mPushpinPaint);
    }


    /**
     * A single pointer drags and two pointers zoom. Returning isCanMove means that when moving is
     * disabled the DOWN event is not consumed, so the rest of the gesture is not delivered here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastTouchX = event.getX();
                // Blocks outside setCurrentTime updates for the whole touch, but only when moving
                // is allowed.
                mTouchDownFlag = isCanMove;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // When a second finger lands, dragging is frozen and the starting distance is kept
                // as the baseline for the zoom ratio.
                if (event.getPointerCount() == 2) {
                    mIsFrozen = true;
                    beforeLength = getDistance(event);
                    isDouble = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && isDouble) { //缩放操作
                    afterLength = getDistance(event);
                    if (beforeLength == 0) {
                        beforeLength = afterLength;
                    }
                    // A zoom step fires only after the distance has changed by more than 5 px. The
                    // baseline is then reset, so a long pinch produces several 30 px steps.
                    if (Math.abs(afterLength - beforeLength) > 5f) {
                        mScale = afterLength / beforeLength;
                        beforeLength = afterLength;
                        onZooming();
                    }
                } else if (event.getPointerCount() == 1) {  // 拖动
                    onActionMove(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: //多点触控时，抬起非最后一个点
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsFrozen = false;
                mTouchMoved = false;
                mTouchDownFlag = false;
                isDouble = false;
                break;
            case MotionEvent.ACTION_UP: //多点触控，抬起最后一个点
                // 活动结束
                Log.i(TAG, "===ACTION_UP: isDouble: " + isDouble + "  mTouchMoved: " + mTouchMoved);
                // 缩放结束后延迟0.1秒解除冻结
                if (isDouble) {
                    // The freeze is held for 100 ms after a pinch. Until then the finger left on
                    // the screen cannot start a drag from the leftover position.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsFrozen = false;
                        }
                    }, 100);
                }
                // 拖动结束后回调选中的时间
                if (!isDouble && mTouchMoved && onTimeBarMoveListener != null) {
                    // Only a real drag ends in a picked time; a tap or a pinch does not.
                    onTimeBarMoveListener.onTimePickedCallback(mMiddleLineMillis);
                }
                mTouchMoved = false;
                mTouchDownFlag = false;
                isDouble = false;
                break;
        }
        return isCanMove;
    }

    /**
     * 缩放操作
     */
    private void onZooming() {
        // Each call moves the width one 30 px step, using the MODE_HOUR value as the step size.
        if (mScale > 1) {  //两根手指之间的距离变大，放大
            mDivisorWidth += AxisMode.MODE_HOUR.getValue();
        } else {
            mDivisorWidth -= AxisMode.MODE_HOUR.getValue(); //缩小
        }
        // Bands by width: below 160 is HOUR, clamped at 30 and reporting onMinScale; 160 to 320 is
        // MINUTE; 320 to 480 is HALF_MINUTE; 480 to 640 is SECOND; 640 and above is clamped to 640
        // and reports onMaxScale. Starting at 480, one zoom-out step gives 450, which is
        // HALF_MINUTE.
        if (mDivisorWidth < AxisMode.MODE_MINUTE.getValue() / 2) {
            mDivisorMode = AxisMode.MODE_HOUR;  // 10分钟 1格
            // The width is clamped to 30 px so it can never reach zero or go negative, which would
            // break the divisions in drawScales.
            if (Math.abs(mDivisorWidth) < AxisMode.MODE_HOUR.getValue()) {
                mDivisorWidth = AxisMode.MODE_HOUR.getValue();
                if (onTimeBarMoveListener != null) {
                    onTimeBarMoveListener.onMinScale();
                }
            }
        } else if (mDivisorWidth < AxisMode.MODE_MINUTE.getValue()) {
            mDivisorMode = AxisMode.MODE_MINUTE;
        } else if (mDivisorWidth < AxisMode.MODE_HALF_MINUTE.getValue()){ // 30s 1刻度
            mDivisorMode = AxisMode.MODE_HALF_MINUTE;
        } else if (mDivisorWidth < AxisMode.MODE_SECOND.getValue()){ // 1s 1刻度
            mDivisorMode = AxisMode.MODE_SECOND;
        }  else {
            // Caps zoom-in at the SECOND width.
            mDivisorMode = AxisMode.MODE_SECOND;
            mDivisorWidth = AxisMode.MODE_SECOND.getValue();
            if (onTimeBarMoveListener != null) {
                onTimeBarMoveListener.onMaxScale();
            }
        }
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onScaleMode(mDivisorMode);
        }
        invalidate();
    }

    /**
     * Moves the centre time against the finger: dragging right shows earlier times. In HALF_MINUTE
     * at 480 px, a 48 px drag to the right subtracts 48 * 60000 / 480 = 6000 ms.
     */
    private void onActionMove(MotionEvent event) {
        float mCurPointX = event.getX();
        float mOffsetX = mCurPointX - mLastTouchX;
        // Movements under 0.2 px are ignored and do not update mLastTouchX, so tiny moves add up
        // until they pass the threshold.
        if (Math.abs(mOffsetX) < MOVE_SENSITIVE) {
            return;
        }
        mLastTouchX = event.getX();
        // mLastTouchX is updated before the freeze check, so moves made during or just after a
        // pinch are dropped instead of being applied later as one jump.
        if (mIsFrozen) return;
        mTouchMoved = true;
        if (mDivisorMode == AxisMode.MODE_SECOND) {
            mMiddleLineMillis -= (long) (mOffsetX * (ONE_MINUTE / mDivisorWidth));
        } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
            mMiddleLineMillis -= (long) (mOffsetX * (ONE_MINUTE / mDivisorWidth));
        } else {
            mMiddleLineMillis -= (long) (mOffsetX * (TEN_MINUTE / mDivisorWidth));
        }
        invalidate();
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onMoveTimeCallback(mMiddleLineMillis);
        }
    }

    /**
     * Straight-line distance between the first two pointers. The order of the pointers does not
     * change the result.
     */
    private float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);  //对调顺序，也可以缩放。
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    public void setCanMove(boolean bMove) {
        isCanMove = bMove;
    }

    public boolean isCanMove() {
        return isCanMove;
    }

    /**
     * Ignores zero or negative times and any time that arrives while a finger is down.
     * postInvalidate lets this be called from a thread other than the UI thread.
     */
    public void setCurrentTime(long milli) {  //time的值是 历史的某年某月某日某时某分 例如：1621871631000
        if (milli <= 0 || mTouchDownFlag) return;
        mMiddleLineMillis = milli;
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onBarMoving(milli);
        }
        postInvalidate();
    }

    /**
     * 回放进度条,定位到第几秒
     *
     * @param milli time出来一定是整数,后面的毫秒数一定是 000
     */
    public void setCurrentSecondTime(long milli) {
        // Cuts the value down to a whole second, so 1621871631456 becomes 1621871631000. Values
        // under 1000 ms are passed through unchanged.
        long millis = milli / 1000;
        if (millis != 0L) milli = millis * 1000;
        setCurrentTime(milli);
    }

    /**
     * 添加录像的文件信息
     */
    public void addFileInfoList(List<RecordSegment> recordSegments) {
        // A null or empty list leaves the current segments in place; use clear or reset to remove
        // them.
        if (recordSegments == null) return;
        if (recordSegments.size() == 0) return;
        mFileInfoList.clear();
        mFileInfoList.addAll(recordSegments);
        // The video span is taken from the first segment's begin and the last segment's end, so
        // isOutVideoArea is only accurate if the list is in time order.
        mVideoStartTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(mFileInfoList.get(0).getBeginTime()).getTimeInMillis();
        mVideoEndTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(mFileInfoList.get(mFileInfoList.size() - 1).getEndTime()).getTimeInMillis();
        postInvalidate();
    }

    /**
     * 添加图钉标记信息
     */
    public void addPushpinInfoList(List<PushpinSegment> recordSegments) {
        // An empty list clears the pushpins, unlike addFileInfoList.
        if (recordSegments == null) return;
        mPushpinInfoList.clear();
        mPushpinInfoList.addAll(recordSegments);
        postInvalidate();
    }

    /**
     * Clears the record segments and the video span but keeps the pushpins. The new time still
     * goes through setCurrentTime's guards, and a null date throws.
     */
    public void reset(Date date) {
        mFileInfoList.clear();
        mVideoStartTime = 0;
        mVideoEndTime = 0;
        setCurrentTime(date.getTime());
    }

    /**
     * 获取当天0点的毫秒数
     */
    public long getTodayStart(long day) {
        // Local midnight, in the default time zone, of the day that contains the given instant.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(day);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Turns a ten-minute cell index back into epoch milliseconds and formats it as HH:mm in the
     * default time zone; getHourMinute2 does the same for one-minute indices.
     */
    private String getHourMinute(long time) {
        SimpleDateFormat format =
                new SimpleDateFormat("HH:mm", Locale.getDefault());
        long time1 = TEN_MINUTE * time;
        Date date = new Date(time1);
        return format.format(date);
    }

    /**
     * 拿到时:分
     */
    private String getHourMinute2(long time) {
        SimpleDateFormat format =
                new SimpleDateFormat("HH:mm", Locale.getDefault());
        long time1 = ONE_MINUTE * time;
        Date date = new Date(time1);
        return format.format(date);
    }

    /**
     * Tests against the span set by addFileInfoList. After clear or reset both bounds are 0, so
     * any positive time counts as outside.
     */
    public boolean isOutVideoArea(long currentTimeMillis) {
        if (currentTimeMillis < mVideoStartTime) return true;
        return currentTimeMillis > mVideoEndTime;
    }

    // 是否在当前时间范围内
    public boolean isCurrentTimeArea(long time, long mLeftTime, long mRightTime) {
        // Both bounds are inclusive. The parameters shadow the fields of the same name, so only
        // the passed values are used.
        return time >= mLeftTime && time <= mRightTime;
    }

    public void setTimeBarCallback(TimePickedCallBack plackBackTimeBar) {
        onTimeBarMoveListener = plackBackTimeBar;
    }

    /**
     * Cycles HOUR, MINUTE, HALF_MINUTE, SECOND and back to HOUR, and resets the width to the new
     * mode's base value, dropping any width left over from pinching.
     */
    public void nextMode() {
        if (mDivisorMode == AxisMode.MODE_HOUR) {
            mDivisorMode = AxisMode.MODE_MINUTE;
        } else if (mDivisorMode == AxisMode.MODE_MINUTE) {
            mDivisorMode = AxisMode.MODE_HALF_MINUTE;
        } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
            mDivisorMode = AxisMode.MODE_SECOND;
        } else if (mDivisorMode == AxisMode.MODE_SECOND) {
            mDivisorMode = AxisMode.MODE_HOUR;
        }
        mDivisorWidth = mDivisorMode.getValue();
        postInvalidate();
        // 设置录像的缩放精度
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onScaleMode(mDivisorMode);
        }
    }

    /**
     * onMoveTimeCallback fires on each drag step and onTimePickedCallback once when the drag is
     * released. onBarMoving fires on accepted setCurrentTime calls, and onScaleMode fires on every
     * mode or width change.
     */
    public interface TimePickedCallBack {
        void onTimePickedCallback(long selectTimeInMillis);

        void onMoveTimeCallback(long currentTimeMillis);

        void onBarMoving(long selectTimeInMillis);

        void onMinScale();

        void onMaxScale();

        void onScaleMode(AxisMode mode);
    }


    /**
     * Rounds half up, so 10 dp at density 3 gives (int) 30.5 = 30.
     */
    private int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Returns without redrawing when there are no segments. Pushpins are kept.
     */
    public void clear() {
        if (mFileInfoList == null) return;
        if (mFileInfoList.size() == 0) return;
        mFileInfoList.clear();
        mVideoStartTime = 0;
        mVideoEndTime = 0;
        postInvalidate();
    }

    /**
     * Sets the mode and its base width directly, without going through the onZooming bands, and
     * reports the mode to the listener.
     */
    public void setDefaultMode(AxisMode mode) {
        mDivisorMode = mode;
        mDivisorWidth = mode.getValue();
        postInvalidate();
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onScaleMode(mDivisorMode);
        }
    }
}
