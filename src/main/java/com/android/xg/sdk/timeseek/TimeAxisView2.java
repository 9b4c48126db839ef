/*
 * Draws a horizontal, scrollable time axis whose centre line marks mMiddleLineMillis, with ticks
 * and HH:mm labels, bars for recorded segments and triangles for pins, and turns touch into
 * panning and pinch zooming. The scale is one float, mDivisorWidth, the pixels per major division;
 * a division is ten minutes in MODE_HOUR and MODE_MINUTE and one minute in the other two modes.
 * Each onDraw first works out the visible window (mLeftTime, mMiddleLineDuration) in drawScales,
 * and the segment and pin painters reuse it. Callers push time in with setCurrentTime or
 * updateCurrentTime and data in with addFileInfoList and the pin methods, and user changes go out
 * through TimePickedCallBack.
 */
package com.android.xg.sdk.timeseek;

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

import com.android.xg.sdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间轴控件，四种刻度模式：时、分、半分、秒
 */
public class TimeAxisView2 extends View {
    private static final String TAG = "TimeAxisView";

    /**
     * Each value is the base pixel width of one major division for that mode; onZooming also uses
     * MODE_HOUR's value as the zoom step and minimum width, and the other values as mode
     * thresholds. Enum constants are shared by every instance, so setValue changes the scale for
     * all axes in the process.
     */
    public enum AxisMode {
        MODE_HOUR(30f),
        MODE_MINUTE(320f),
        MODE_HALF_MINUTE(480f),
        MODE_SECOND(640);

        private float value;

        AxisMode(float value){
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    private final Context mContext;

    public interface TimePickedCallBack {
        /**
         * Sent when the finger lifts after a one-finger drag, with the final middle time.
         */
        void onTimePickedCallback(long time);

        /**
         * Sent for each pan step while dragging.
         */
        void onMoveTimeCallback(long time);

        /**
         * Sent only by setCurrentTime, and so by reset; never by updateCurrentTime or by dragging.
         */
        void onBarMoving(long time);

        /**
         * Sent once after construction, on every zoom step, and from nextMode and setDefaultMode.
         */
        void onScaleMode(AxisMode mode);

        /**
         * Sent when a pinch pushes the width below MODE_HOUR's value.
         */
        void onMinScale();

        /**
         * Sent on each spread step once the width is at its largest.
         */
        void onMaxScale();
    }

    private boolean isCanMove = true;
    /**
     * Pins drawn as triangles; addPushpinInfoList replaces them and addPushPin appends one.
     */
    private List<PushpinSegment> mPushpinInfoList;

    private TextPaint mTextPaint;
    private Paint mPaint;
    private Paint mVideoPaint;
    private Paint mPushpinPaint;
    private int mViewWidth;
    private int mViewHeight;

    /**
     * Pixels per major division; zooming moves it in steps of MODE_HOUR's value, between
     * MODE_HOUR's and MODE_SECOND's values, and nextMode and setDefaultMode reset it to the mode's
     * own value.
     */
    private float mDivisorWidth;
    private int mTextSize;
    private AxisMode mDivisorMode;

    private int mScaleHeight;
    private int mScaleWidth;
    private int mUpAndDownLineWidth;


    private final int TEN_MINUTE = 10 * 60 * 1000;
    private final int ONE_MINUTE = 60 * 1000;
    /**
     * Horizontal moves smaller than this many pixels are dropped without updating mLastTouchX, so
     * slow drags still add up across events.
     */
    private final float MOVE_SENSITIVE = 0.2f;

    private final int mScaleColor = 0x4CFFFFFF;
    private final int mTextColor = 0x9EFFFFFF;
    private Drawable mMiddleLineDrawable;
    private Bitmap mBitmapTriangle;


    private float mLastTouchX = 0;
    private boolean mTouchMoved = false;
    private boolean mTouchDownFlag = false;//是否按下滑动条
    /**
     * Set while two fingers pinch and for 100 ms after the last finger lifts; one-finger moves in
     * that time do not pan the axis.
     */
    private boolean mIsFrozen = false;

    /**
     * Finger spacing at the last zoom step; a new step needs the spacing to change by more than 5
     * px from it.
     */
    private float beforeLength;

    private float afterLength;

    private float mScale;
    private boolean isDouble;
    private long mVideoStartTime = 0;//当前第一个视频开始时间
    private long mVideoEndTime = 0;//当前最后一个视频结束时间
    private final long lastUpTimeStamp = 0L;
    private final boolean isPicking = false;

    private TimePickedCallBack onTimeBarMoveListener;
    private List<RecordSegment> mFileInfoList;

    private RectF mVideoAreaRect;
    private long mMiddleLineMillis;//中线对应的时间
    /**
     * Time at x = 0, recomputed on every drawScales and read by drawVideoArea and drawPushpinArea.
     */
    private long mLeftTime;
    private long mMiddleLineDuration;//中线到左边缘的时间宽度

    /**
     * In edit mode initView is skipped, leaving the paints, lists and drawable null; onDraw
     * returns early in that mode for the same reason.
     */
    public TimeAxisView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        if (isInEditMode()) {
            return;
        }
        initView();
    }

    public TimeAxisView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mMiddleLineDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_time_bar_center_line, getContext().getTheme());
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
        // The axis starts centred on local midnight of today, not on the current time.
        mMiddleLineMillis = getTodayStart(Calendar.getInstance().getTimeInMillis());
        // Posted so that a listener set right after construction still hears the starting mode; a
        // listener set after this runs misses it.
        post(() -> {
            if (onTimeBarMoveListener != null) {
                onTimeBarMoveListener.onScaleMode(mDivisorMode);
            }
        });
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    /**
     * Order matters: drawScales computes mLeftTime and mMiddleLineDuration for the current width,
     * scale and middle time, and drawVideoArea and drawPushpinArea read them, so they must run
     * after it; the middle line and pins are painted last so they sit above the segment bars.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        //上下两条线
        drawUpAndDownLine(canvas);
        //刻度
        drawScales(canvas);
        //画录像区域
        drawVideoArea(canvas);
        //画中线
        drawMiddleLine(canvas);
        //画图钉区域
        drawPushpinArea(canvas);
    }


    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; a drawable without a
     * positive intrinsic width and height makes Bitmap.createBitmap throw.
     */
    private Bitmap getBitmapFromVector(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Canvas canvas = new Canvas();
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bmp);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Draws nothing; it only sets the anti-aliasing and colour of mPaint, which drawScales then
     * uses for every tick, since drawScales sets only the stroke width.
     */
    private void drawUpAndDownLine(Canvas canvas) {
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mUpAndDownLineWidth);
        mPaint.setColor(mScaleColor);
    }

    /**
     * 画刻度
     */
    private void drawScales(Canvas canvas) {
        mPaint.setStrokeWidth(mScaleWidth);
        // With 480 px per division on a 1080 px view this gives 2 + 2 = 4 divisions; the extra
        // ones cover a first division that starts at or left of x = 0.
        int totalCount = (int) (mViewWidth / mDivisorWidth) + 1 + 1;//+1防止开头线画不出来
        float firstLongLineOffsetX = 0.0f;
        long currentHour = 0;
        long currentDayTime = 0;

        if (mDivisorMode == AxisMode.MODE_HOUR) {
            // Half the view width turned into milliseconds; 540 px at 30 px per ten minutes is 540
            // × 20,000 = 10,800,000 ms, three hours each side of the centre.
            mMiddleLineDuration = (long) ((mViewWidth / 2f) * (TEN_MINUTE / mDivisorWidth) );
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            // mLeftTime / TEN_MINUTE is long division, so for a positive time it already rounds
            // down and ceil leaves it unchanged; the first long line therefore lies at or left of
            // the edge and firstLongLineOffsetX is zero or negative.
            currentHour = (long) Math.ceil(mLeftTime / TEN_MINUTE);
            currentDayTime = currentHour * TEN_MINUTE;
            float dayTimeDistance = currentDayTime - mLeftTime;
            firstLongLineOffsetX = dayTimeDistance * (mDivisorWidth / TEN_MINUTE);//把时间距离转为像素距离
        } else if (mDivisorMode == AxisMode.MODE_MINUTE) {
            mMiddleLineDuration = (long) ((mViewWidth / 2f) * (TEN_MINUTE / mDivisorWidth) );
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            currentHour = (long) Math.ceil(mLeftTime / TEN_MINUTE);
            currentDayTime = currentHour * TEN_MINUTE ;
            float dayTimeDistance = currentDayTime - mLeftTime;//空隙时间差
            firstLongLineOffsetX = dayTimeDistance * (mDivisorWidth / TEN_MINUTE);
        } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
            // In the minute-based modes a division is one minute: at 480 px per minute on a 1080
            // px view, 540 × 125 = 67,500 ms each side. If mLeftTime were 150,000 ms, currentHour
            // is 2, the gap is −30,000 ms and the first long line sits at −240 px.
            mMiddleLineDuration = (long) ((mViewWidth / 2f) * (ONE_MINUTE / mDivisorWidth) );
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            Log.i(TAG, "mMiddleLineDuration: " + mMiddleLineDuration + " mMiddleLineMillis: " + mMiddleLineMillis);
            currentHour = (long) Math.ceil(mLeftTime / ONE_MINUTE);
            currentDayTime = currentHour * ONE_MINUTE ;
            float dayTimeDistance = currentDayTime - mLeftTime;//空隙时间差
            firstLongLineOffsetX = dayTimeDistance * (mDivisorWidth / ONE_MINUTE);
        } else if (mDivisorMode == AxisMode.MODE_SECOND) {
            mMiddleLineDuration = (long) ((mViewWidth / 2f) * (ONE_MINUTE / mDivisorWidth) );
            mLeftTime = mMiddleLineMillis - mMiddleLineDuration;
            Log.i(TAG, "mMiddleLineDuration: " + mMiddleLineDuration + " mMiddleLineMillis: " + mMiddleLineMillis);
            currentHour = (long) Math.ceil(mLeftTime / ONE_MINUTE);
            currentDayTime = currentHour * ONE_MINUTE ;
            float dayTimeDistance = currentDayTime - mLeftTime;
            firstLongLineOffsetX = dayTimeDistance * (mDivisorWidth / ONE_MINUTE);
        }

        // currentHour counts divisions since the epoch and grows by one per pass, so each label is
        // the time of its own long line.
        for (int i = 0; i < totalCount; i++) {
            //多一格画,超出后会自动不绘制
            float mid = i * mDivisorWidth;
            if (mDivisorMode == AxisMode.MODE_HOUR) {
                mid += firstLongLineOffsetX;//加上刻度线偏移量
                // currentHour counts ten-minute units since the epoch here; adding the local zone
                // offset in those units makes every sixth one a whole local hour.
                long localUnit = currentHour + TimeZone.getDefault().getOffset(currentHour * TEN_MINUTE) / TEN_MINUTE;
                if (localUnit % 6 == 0) {//整点画长线
                    canvas.drawLine(mid, 0, mid, mScaleHeight * 2, mPaint);
                    String text = getHourMinute(currentHour);
                    canvas.drawText(text, mid - mTextPaint.measureText(text) / 2, mScaleHeight * 2 + mTextSize, mTextPaint);
                } else {
                    canvas.drawLine(mid, 0, mid, mScaleHeight, mPaint);
                }
            } else if (mDivisorMode == AxisMode.MODE_MINUTE) {//10分钟10份
                // Each ten-minute division gets one long labelled line and nine short ones a tenth
                // of a division apart, one per minute.
                for (int j = 0; j < 10; j++) {
                    float longMid = i * mDivisorWidth;
                    longMid += firstLongLineOffsetX;//加上刻度线偏移量
                    if (j == 0) {
                        canvas.drawLine(longMid, 0, longMid, mScaleHeight * 2, mPaint);
                        String text = getHourMinute(currentHour);
                        canvas.drawText(text, longMid - mTextPaint.measureText(text) / 2, mScaleHeight *2 + mTextSize, mTextPaint);
                    } else {
                        canvas.drawLine(longMid + j * mDivisorWidth * .1f, 0, longMid + j * mDivisorWidth * .1f, mScaleHeight, mPaint);
                    }
                }
            } else if (mDivisorMode == AxisMode.MODE_SECOND) {//1分钟60份
                // Sixty ticks per one-minute division, one per second; labels still show only
                // hours and minutes.
                for (int j = 0; j < 60; j++) {
                    float longMid = i * mDivisorWidth;
                    longMid += firstLongLineOffsetX;//加上刻度线偏移量
                    if (j == 0) {
                        canvas.drawLine(longMid, 0, longMid, mScaleHeight * 2, mPaint);
                        String text = getHourMinute2(currentHour);
                        canvas.drawText(text, longMid - mTextPaint.measureText(text) / 2, mScaleHeight * 2 + mTextSize, mTextPaint);
                    } else {
                        canvas.drawLine(longMid + (j * mDivisorWidth) / 60f, 0, longMid + (j * mDivisorWidth) / 60f, mScaleHeight, mPaint);
                    }
                }
            } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {//1分钟2份
                // One long labelled line per minute and one short line at its middle, thirty
                // seconds in.
                for (int j = 0; j < 2; j++) {
                    float longMid = i * mDivisorWidth;
                    longMid += firstLongLineOffsetX;//加上刻度线偏移量
                    if (j == 0) {
                        canvas.drawLine(longMid, 0, longMid, mScaleHeight * 2, mPaint);
                        String text = getHourMinute2(currentHour);
                        canvas.drawText(text, longMid - mTextPaint.measureText(text) / 2, mScaleHeight * 2 + mTextSize, mTextPaint);
                    } else {
                        canvas.drawLine(longMid + (j * mDivisorWidth) / 2f, 0, longMid + (j * mDivisorWidth) / 2f, mScaleHeight, mPaint);
                    }
                }
            }
            currentHour++;
        }
    }

    /**
     * 画录像排期区域
     */
    private void drawVideoArea(Canvas canvas) {
        if (mFileInfoList.isEmpty()) {
            return;
        }
        // Right-edge time; with mLeftTime from drawScales the window spans the full view width.
        long rightTime = mLeftTime + 2 * mMiddleLineDuration;

        // Each segment is matched against the window as covering it, lying fully inside, ending
        // inside or starting inside; one wholly left or right of the window ends as a zero-width
        // rectangle at x = 0. Times become x as (time − mLeftTime) × pixels per millisecond of the
        // mode's division.
        for (RecordSegment videoBean : mFileInfoList) {
            //设置排期颜色
            mVideoPaint.setColor(ContextCompat.getColor(getContext(), R.color.playback_timebar_color));

            //文件开始时间和结束时间
            long videoBeanStartTimestamp = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(videoBean.getBeginTime()).getTimeInMillis();
            long videoBeanEndTimestamp = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(videoBean.getEndTime()).getTimeInMillis();

            boolean isViewContainCutTimestamp = videoBeanStartTimestamp <= mLeftTime && videoBeanEndTimestamp >= rightTime;
            boolean isViewContainStartTimestamp = isCurrentTimeArea(videoBeanStartTimestamp, mLeftTime, rightTime);
            boolean isViewContainEndTimestamp = isCurrentTimeArea(videoBeanEndTimestamp, mLeftTime, rightTime);
            //画多长
            int top = mScaleHeight * 2 + mTextSize + dp2px(4);
            //偏差时间到偏移坐标x(显示区域内的):只有开头结尾在范围内,才算dx
            float startLeft = 0;
            float right = 0;
            if (isViewContainCutTimestamp) {
                startLeft = 0;
                right = mViewWidth;
            } else if (isViewContainStartTimestamp && isViewContainEndTimestamp) {
                // At 480 px per minute, a start 30,000 ms after mLeftTime maps to 30,000 × 0.008 =
                // 240 px.
                if (mDivisorMode == AxisMode.MODE_SECOND) {
                    //1分钟60份
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));//加上刻度线偏移量
                    right = (float)(videoBeanEndTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                    //1分钟2份
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));//加上刻度线偏移量
                    right = (float)(videoBeanEndTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                } else {
                    //10分钟10份
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / (((float) TEN_MINUTE)));//加上刻度线偏移量
                    right = mDivisorWidth / ((float) TEN_MINUTE) * (float)(videoBeanEndTimestamp - mLeftTime);

                }
            } else if (!isViewContainStartTimestamp) {
                if (isViewContainEndTimestamp) {
                    startLeft = 0;
                    if (mDivisorMode == AxisMode.MODE_SECOND) {
                        //1分钟60份
                        right = (float)(videoBeanEndTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                    } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                        //1分钟2份
                        right = (float)(videoBeanEndTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                    } else {
                        //10分钟10份
                        right = (float)(videoBeanEndTimestamp - mLeftTime) * (mDivisorWidth / ((float) TEN_MINUTE));
                    }
                } else {
                    startLeft = 0;
                    right = 0;
                }
            } else {
                if (mDivisorMode == AxisMode.MODE_SECOND) {
                    //1分钟60份
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));//加上刻度线偏移量
                } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                    //1分钟2份
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));//加上刻度线偏移量
                } else {
                    startLeft = (float)(videoBeanStartTimestamp - mLeftTime) * (mDivisorWidth / (((float) TEN_MINUTE)));
                }
                right = mViewWidth;
            }

            // Bars start below the labels (twice the tick height plus the text size plus 4 dp) and
            // stop 4 dp above the bottom edge.
            mVideoAreaRect.set(startLeft, top, right, mViewHeight - dp2px(4));
            canvas.drawRect(mVideoAreaRect, mVideoPaint);
        }
    }

    /**
     * 画中间指向时间线
     */
    private void drawMiddleLine(Canvas canvas) {
        // The marker is centred on x = width / 2, which shows mMiddleLineMillis because drawScales
        // puts mLeftTime half a view width of time before it; integer halving can shift it by a
        // pixel.
        int markerW = mMiddleLineDrawable.getMinimumWidth();
        mMiddleLineDrawable.setBounds(mViewWidth / 2 - markerW / 2, 0, mViewWidth / 2 + markerW / 2, mViewHeight);
        mMiddleLineDrawable.draw(canvas);
    }

    private void drawPushpinArea(Canvas canvas) {
        if (mPushpinInfoList.isEmpty()) {
            return;
        }
        for (PushpinSegment model: mPushpinInfoList) {
            // Pin times are parsed with the yyyy_MM_dd_HH_mm_ss helper, not the one used for
            // segments.
            long current = CalendarUtil.yyyy_MM_dd_HH_mm_ssToCalendar(model.getTime()).getTimeInMillis();
            float dx;
            if (mDivisorMode == AxisMode.MODE_SECOND) {//1分钟60份
                dx = (float)(current - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                // The shifts of 5, 8 and 12 are raw pixels, not dp, and move the 30 px wide
                // triangle left of the pin's x.
                dx -=  5;//加上刻度线偏移量
            } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
                //1分钟2份
                dx = (float)(current - mLeftTime) * (mDivisorWidth / ((float) ONE_MINUTE));
                dx -=  8;//加上刻度线偏移量
            } else {
                //10分钟
                dx = (float)(current - mLeftTime) * (mDivisorWidth / (((float) TEN_MINUTE)));
                dx -=  12;//加上刻度线偏移量
            }
            drawTriangle(canvas, (int) dx);
        }
    }

    /**
     * 添加三角形
     */
    private void drawTriangle(Canvas canvas, int dx) {
        // The base runs from dx to dx + 30 at startY + 30 and the apex is at dx + 15 on startY,
        // two thirds down the view; all sizes are raw pixels.
        int startY = mViewHeight * 2 / 3;
        int broadside = 15;
        int bottomEdge = broadside * 2;
        mPushpinPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_ebs_pin));
        Path path = new Path();
        path.moveTo(dx, startY + bottomEdge);
        path.lineTo(dx + broadside, startY);
        path.lineTo(dx + bottomEdge, startY + bottomEdge);
        path.close();
        canvas.drawPath(path, mPushpinPaint);
    }


    /*-------------------------------------------------------以下是对手势的监听---------------------------------------------------------*/

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Masking removes the pointer index, so ACTION_POINTER_DOWN is recognised whichever finger
        // goes down.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                // While set, setCurrentTime and updateCurrentTime ignore outside updates; it stays
                // false when moving is disabled.
                mTouchDownFlag = isCanMove;
                break;
            //多点操作
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger starts a pinch; while three are down, MOVE neither zooms
                // nor pans.
                if (event.getPointerCount() == 2) {
                    //暂停更新时间
                    mIsFrozen = true;
                    beforeLength = getDistance(event);
                    isDouble = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((event.getPointerCount() == 2) && isDouble) {
                    afterLength = getDistance(event);
                    //记录点下时候的距离
                    if (beforeLength == 0) {
                        beforeLength = afterLength;
                    }
                    //检测拉开，合拢
                    if (Math.abs(afterLength - beforeLength) > 5f) {
                        // Only whether mScale is above 1 matters to onZooming; each step changes
                        // the width by a fixed amount whatever the ratio.
                        mScale = afterLength / beforeLength;
                        beforeLength = afterLength;
                        onZooming();
                    }
                } else if (event.getPointerCount() == 1) {
                    onActionMove(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.i(TAG, "===ACTION_UP: isDouble: " + isDouble + "  mTouchMoved: " + mTouchMoved);
                if (isDouble) {
                    // A new drag started within 100 ms of this lift does not pan until the freeze
                    // clears.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsFrozen = false;
                        }
                    }, 100);
                }
                // A pick is reported only for a one-finger drag that moved the axis; a tap or a
                // pinch reports nothing.
                if (!isDouble && mTouchMoved) {
                    if (onTimeBarMoveListener != null) {
                        onTimeBarMoveListener.onTimePickedCallback(mMiddleLineMillis);
                    }
                }
                mTouchMoved = false;
                mTouchDownFlag = false;
                isDouble = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchMoved = false;
                mTouchDownFlag = false;
                isDouble = false;
                mIsFrozen = false;
                break;
            default:
                break;
        }
        // Returning false when moving is disabled leaves ACTION_DOWN unconsumed, so Android sends
        // this view no more events of that gesture.
        return isCanMove;
    }

    /**
     * From 480 px (half-minute) a spread step gives 510, below 640, so MODE_SECOND; pinching from
     * 330 gives 300, MODE_MINUTE, where a division jumps from one minute to ten at almost the same
     * width. Below 160 the mode is MODE_HOUR, a width under 30 is clamped back to 30 with
     * onMinScale, and reaching 640 clamps there with onMaxScale.
     */
    private void onZooming() {
        if (mScale > 1.0f) {
            //放大
            mDivisorWidth += AxisMode.MODE_HOUR.getValue();
        } else {
            mDivisorWidth -= AxisMode.MODE_HOUR.getValue();
        }

        if ( mDivisorWidth < AxisMode.MODE_MINUTE.getValue() / 2f) {
            mDivisorMode = AxisMode.MODE_HOUR;
            if ( Math.abs(mDivisorWidth) < AxisMode.MODE_HOUR.getValue()) {
                //返回
                mDivisorWidth = AxisMode.MODE_HOUR.getValue();
                if (onTimeBarMoveListener != null) {
                    onTimeBarMoveListener.onMinScale();
                }
            }
        } else if (mDivisorWidth < AxisMode.MODE_MINUTE.getValue()) {
            mDivisorMode = AxisMode.MODE_MINUTE;
        } else if (mDivisorWidth < AxisMode.MODE_HALF_MINUTE.getValue()) {
            mDivisorMode = AxisMode.MODE_HALF_MINUTE;
        } else if (mDivisorWidth < AxisMode.MODE_SECOND.getValue()) {
            mDivisorMode = AxisMode.MODE_SECOND;
        } else {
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
     * 处理手指移动事件
     */
    private void onActionMove(MotionEvent event) {
        float dx = event.getX() - mLastTouchX;
        if (Math.abs(dx) < MOVE_SENSITIVE) {
            return;
        }
        // The position is kept up to date even while frozen, so panning after a pinch does not
        // jump by the distance moved during it.
        mLastTouchX = event.getX();
        if (mIsFrozen) {
            return;
        }
        mTouchMoved = true;

        // Dragging right gives a positive dx and moves the middle time earlier, so the axis
        // follows the finger; at 480 px per minute a 48 px drag right subtracts 48 × 125 = 6,000
        // ms.
        if (mDivisorMode == AxisMode.MODE_SECOND) {
            mMiddleLineMillis -= (long) (dx * (ONE_MINUTE / mDivisorWidth) );
        } else if (mDivisorMode == AxisMode.MODE_HALF_MINUTE) {
            mMiddleLineMillis -= (long) (dx * (ONE_MINUTE / mDivisorWidth) );
        } else {
            mMiddleLineMillis -= (long) (dx * (TEN_MINUTE / mDivisorWidth) );
        }
        invalidate();
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onMoveTimeCallback(mMiddleLineMillis);
        }
    }

    /**
     * Spacing of the first two pointers; both callers check that exactly two are down.
     */
    private float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //是否可以滑动时间轴
    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }

    public boolean isCanMove() {
        return isCanMove;
    }

    /**
     * 设置当前时间（中线）
     */
    public void setCurrentTime(long time) {
        // Non-positive times and updates while a finger is down are dropped with no callback;
        // postInvalidate lets this be called off the UI thread.
        if (time > 0 && !mTouchDownFlag) {
            mMiddleLineMillis = time;
            if (onTimeBarMoveListener != null) {
                onTimeBarMoveListener.onBarMoving(time);
            }
            postInvalidate();
        }
    }

    /**
     * 将时间轴移到该时间（中线），不回调 onBarMoving
     */
    public void updateCurrentTime(long time) {
        // Same guards as setCurrentTime; playback progress moves the axis without echoing back.
        if (time > 0 && !mTouchDownFlag) {
            mMiddleLineMillis = time;
            postInvalidate();
        }
    }

    public void setCurrentSecondTime(long time) {
        // Drops the millisecond part, so 12,345 becomes 12,000; a time under one second is passed
        // on as it is.
        long seconds = time / 1000;
        setCurrentTime(seconds != 0 ? seconds * 1000 : time);
    }

    /**
     * 添加视频缩略排期对象
     */
    public void addFileInfoList(List<RecordSegment> fileList) {
        // A null or empty list leaves the current segments as they are; clear() is the way to
        // remove them.
        if (fileList == null) {
            return;
        }
        if (fileList.size() == 0) {
            return;
        }
        mFileInfoList.clear();
        mFileInfoList.addAll(fileList);
        // The range takes its start from the first segment and its end from the last, so
        // isOutVideoArea is right only when the list is in time order.
        mVideoStartTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(mFileInfoList.get(0).getBeginTime()).getTimeInMillis();
        mVideoEndTime = CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(mFileInfoList.get(mFileInfoList.size() - 1).getEndTime()).getTimeInMillis();
        postInvalidate();
    }

    public void addPushpinInfoList(List<PushpinSegment> pushPinList) {
        if (pushPinList == null) {
            return;
        }
        // Unlike addFileInfoList, an empty list clears the pins.
        mPushpinInfoList.clear();
        mPushpinInfoList.addAll(pushPinList);
        postInvalidate();
    }

    public void addPushPin(PushpinSegment segment) {
        if (segment == null) {
            return;
        }
        mPushpinInfoList.add(segment);
        postInvalidate();
    }

    public void reset(Date date){
        // The segments and the video start and end times are cleared; pins stay. The redraw
        // comes from setCurrentTime, which skips it while a finger is down or the time is not
        // positive.
        mFileInfoList.clear();
        mVideoStartTime = 0;
        mVideoEndTime = 0;
        setCurrentTime(date.getTime());
    }

    public long getTodayStart(long time) {
        // Midnight in the default time zone.
        Calendar calendar = Calendar.getInstance();
        Date tempDate = new Date(time);
        calendar.setTime(tempDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取小时和分钟   HH:mm
     */

    private String getHourMinute(long hourMinute) {
        // The argument counts ten-minute units since the epoch; the format uses the default time
        // zone, as the local-hour test in drawScales does.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return fmt.format(new Date(hourMinute * TEN_MINUTE));
    }

    private String getHourMinute2(long hourMinute) {
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Here the argument counts minutes since the epoch.
        return fmt.format(new Date(hourMinute * ONE_MINUTE));
    }

    /**
     * 当前时间是否超出录像范围
     *  视频开始结束之间返回false,视频开始之前，结束之后，返回true
     */
    public boolean isOutVideoArea(long seekTimeMillis){
        // With no segments both bounds are 0, so every positive time counts as outside.
        if (seekTimeMillis < mVideoStartTime) {
            return true;
        }
        if (seekTimeMillis > mVideoEndTime) {
            return true;
        }
        return false;
    }

    public void setTimeBarCallback(TimePickedCallBack callback) {
        this.onTimeBarMoveListener = callback;
    }

    /**
     * 按顺序循环切换模式
     */
    public void nextMode() {
        // Cycles hour, minute, half-minute, second and back to hour, and resets any zoomed width
        // to the new mode's base value.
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
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onScaleMode(mDivisorMode);
        }
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, 10 dp gives 27.5 + 0.5, which truncates to 28.
     */
    private int dp2px(float value) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 清空
     */
    public void clear() {
        // The null check covers edit mode, where initView never ran; an already empty list returns
        // with no redraw.
        if (mFileInfoList == null) {
            return;
        }
        if (mFileInfoList.size() == 0) {
            return;
        }
        mFileInfoList.clear();
        mVideoStartTime = 0;
        mVideoEndTime = 0;
        postInvalidate();
    }

    public void setDefaultMode(AxisMode mode) {
        // mode must not be null, or getValue on it throws.
        mDivisorMode = mode;
        mDivisorWidth = mDivisorMode.getValue();
        postInvalidate();
        if (onTimeBarMoveListener != null) {
            onTimeBarMoveListener.onScaleMode(mDivisorMode);
        }
    }

    /**
     * 获取时间是否在控件里面
     * @param time time
     * @return true in, false no in
     *
     */
    public boolean isCurrentTimeArea(long time, long leftTimeMs, long rightTimeMs) {
        // Both bounds are inclusive, so a segment starting exactly at mLeftTime counts as starting
        // inside.
        if (time < leftTimeMs) {
            return false;
        }
        return time <= rightTimeMs;
    }
}
