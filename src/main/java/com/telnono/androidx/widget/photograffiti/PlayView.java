/*
 * Plays a video file on the view's own surface, looping it once prepared, and maps taps, drags and
 * pinches onto a virtual rectangle that judge keeps covering an original rectangle. The media
 * player is built in surfaceCreated and freed in surfaceDestroyed, so startPlay only works between
 * those callbacks. When a zoom listener is set, each touch goes first to click, where a double tap
 * toggles between scale 1 and MAX_SCALE around the tap point. If click does not consume the touch,
 * zoom handles drags and pinches, and both paths clamp mVirtualRect and report it to the listener.
 */
package com.telnono.androidx.widget.photograffiti;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// background surface view that plays a looping video
public class PlayView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Scale gained per pixel of change in finger distance: fingers spreading by 100 px add 0.3.
     */
    private static final float UNIT_SCALE_RATIO = 0.003f;

    /**
     * Upper bound of the zoom factor; a double tap jumps straight to it.
     */
    private static final int MAX_SCALE = 8;

    /**
     * Milliseconds after a first tap during which a second tap counts as a double tap.
     */
    private static final int DOUBLE_CLICK_TIME = 300;

    /**
     * Pixels a finger may move on each axis between down and up and still count as a tap.
     */
    private static final int TOUCH_SLOP = 30;

    private static final int INVALID_POINTER = -1;

    private static final String TAG = "PlayView";

    private final Context mContext;

    private MediaPlayer mPlayer;

    public interface OnZoomListener {
        /**
         * Receives the same two rectangle instances this view keeps changing, after each drag or
         * scale step.
         */
        void onZoomChange(CustomRect original, CustomRect scale);
    }

    private enum TouchMode {
        NONE,
        ZOOM_DRAG,
        ZOOM_SCALE,
    }

    /**
     * True from surfaceCreated until surfaceDestroyed, unless player setup threw; startPlay
     * refuses to run while false.
     */
    private boolean mIsReady;

    private String mPath;

    private float mLastMotionY = 0;
    private float mLastMotionX = 0;

    /**
     * Focus point inside mVirtualRect as a fraction of its size, e.g. 0.5 for the centre; scale
     * keeps that point fixed while resizing.
     */
    private float mRatioX = 1;
    private float mRatioY = 1;
    /**
     * Finger distance at the previous pinch event, so each MOVE scales by the change since then.
     */
    private float mLastDis = 0;

    /**
     * Scale last applied; pinch factors build on it and the double tap compares it with MAX_SCALE.
     */
    private float mLastScale = 1;

    private TouchMode mClickMode = TouchMode.NONE;

    /**
     * Pointer id driving a drag; ids stay stable while indices shift as fingers lift.
     */
    private int mActionPointerId = INVALID_POINTER;

    private final CustomRect mOriginalRect = new CustomRect();

    /**
     * Current zoomed and panned rectangle, in the same coordinates as mOriginalRect.
     */
    private final CustomRect mVirtualRect = new CustomRect();

    private final OnZoomListener mZoomListener = null;

    private float mLastClickX;

    private float mLastClickY;

    /**
     * True when the next tap starts a new pair; false during the window after a first tap.
     */
    private boolean mWaitDouble = true;

    public PlayView(Context context, String path) {
        super(context);
        mContext = context;
        mPath = path;
        // The player is built in surfaceCreated, not here; views inflated from XML get a path only
        // through setPath or startPlay.
        getHolder().addCallback(this);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getHolder().addCallback(this);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        getHolder().addCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener the view does not consume touches.
        if (mZoomListener == null) {
            return false;
        }
        // A completed double tap consumes the event; otherwise the same event, including a single
        // finger's DOWN, also feeds drag and pinch tracking.
        boolean flag = click(ev);
        if (!flag) {
            zoom(ev);
        }
        return true;
    }

    // ends the double-tap wait window after a single click
    private class ProcessSingleClick implements Runnable {
        @Override
        public void run() {
            // Runs DOUBLE_CLICK_TIME after a first tap; if no second tap came, a later tap starts
            // a new pair.
            if (!mWaitDouble) {
                mWaitDouble = true;
            }
        }
    }

    private boolean isClick(float diffX, float diffY) {
        // Inclusive: a move of exactly TOUCH_SLOP still counts as a tap, one pixel more does not.
        return !(Math.abs(diffX) > TOUCH_SLOP) && !(Math.abs(diffY) > TOUCH_SLOP);
    }

    private boolean click(MotionEvent ev) {
        // Taps are single-finger only; events with more pointers go straight to zoom.
        if (ev.getPointerCount() != 1) {
            return false;
        }

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastClickX = ev.getX(0);
                mLastClickY = ev.getY(0);
                break;
            // check double or single
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is judged like a lift, against the DOWN position.
                boolean isNoMove = isClick(ev.getX(0) - mLastClickX, ev.getY(0) - mLastClickY);
                if (!isNoMove) {
                    break;
                }

                // The first tap opens the window; a second tap arriving first sets the flag back,
                // so the posted runnable then does nothing.
                if (mWaitDouble) {
                    mWaitDouble = false;
                    this.postDelayed(new ProcessSingleClick(), DOUBLE_CLICK_TIME);
                } else {
                    mWaitDouble = true;
                    // judge to zoom in or reset
                    if (mLastScale == MAX_SCALE) {
                        // The exact float compare holds because mLastScale reaches MAX_SCALE only
                        // by assigning the constant, here or in the pinch clamp.
                        midPointDoubleClick(ev);
                        scale(1f);
                    } else {
                        midPointDoubleClick(ev);
                        scale(MAX_SCALE);
                    }
                    // Consumes the second tap so zoom does not also see its UP.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // get scaling percentage for double click
    private void midPointDoubleClick(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);

        // The absolute distance is used, so a tap at x 150 on a rectangle starting at 100 with
        // width 200 gives 0.25.
        mRatioX = Math.abs(x - mVirtualRect.getLeft()) / mVirtualRect.getWidth();
        mRatioY = Math.abs(y - mVirtualRect.getTop()) / mVirtualRect.getHeight();
    }

    // widget to scale
    private void scale(float t) {

        // Sizes from the original, so t is an absolute factor; growth is split by the focus
        // ratios, e.g. original and current width 100 at left 0, t 2 and mRatioX 0.5 give width
        // 200 and left -50, keeping x 50 fixed.
        float width = mOriginalRect.getWidth() * t;
        float height = mOriginalRect.getHeight() * t;
        float left = mVirtualRect.getLeft();
        left = left - mRatioX * (width - mVirtualRect.getWidth());
        float top = mVirtualRect.getTop();
        top = top - mRatioY * (height - mVirtualRect.getHeight());
        float right = left + width;
        float bottom = top + height;

        mVirtualRect.setValue(left, top, right, bottom);
        judge(mOriginalRect, mVirtualRect);

        if (mZoomListener != null) {
            // mLastScale changes only when a listener is set.
            mLastScale = (float) t;
            mZoomListener.onZoomChange(mOriginalRect, mVirtualRect);
        }
    }

    // check out of screen
    private void judge(CustomRect original, CustomRect scale) {
        // Shifts scale without resizing so no edge lies inside original: left or top edges past
        // the original's are pulled back, then right or bottom edges short of it are pushed out,
        // so for a narrower scale the right and bottom rules win. E.g. original 0..100 and scale
        // 20..220 become 0..200.
        float originalLeft = original.getLeft();
        float originalTop = original.getTop();
        float originalRight = original.getRight();
        float originalBottom = original.getBottom();

        float scaleLeft = scale.getLeft();
        float scaleTop = scale.getTop();
        float scaleRight = scaleLeft + scale.getWidth();
        float scaleBottom = scaleTop + scale.getHeight();

        if (scaleLeft > originalLeft) {
            scaleLeft = originalLeft;
            scaleRight = originalLeft + scale.getWidth();
        }

        if (scaleTop > originalTop) {
            scaleTop = originalTop;
            scaleBottom = originalTop + scale.getHeight();
        }

        if (scaleRight < originalRight) {
            scaleRight = originalRight;
            scaleLeft = originalRight - scale.getWidth();
        }

        if (scaleBottom < originalBottom) {
            scaleBottom = originalBottom;
            scaleTop = originalBottom - scale.getHeight();
        }

        scale.setValue(scaleLeft, scaleTop, scaleRight, scaleBottom);
    }

    private void zoom(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A first finger always starts a drag and records which pointer leads it.
                mClickMode = TouchMode.ZOOM_DRAG;
                if (event.getPointerCount() < 1) {
                    break;
                }
                mActionPointerId = event.getPointerId(0);
                if (mActionPointerId < 0) {
                    break;
                }
                mLastMotionX = event.getX();
                mLastMotionY = event.getY();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag continues from the remaining finger's
                // position so the next move does not jump.
                onSecondaryPointerUp(event);
                mClickMode = TouchMode.ZOOM_DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The starting distance and midpoint give the base for the first scaling MOVE.
                mLastDis = spacing(event);
                mClickMode = TouchMode.ZOOM_SCALE;
                midPoint(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (TouchMode.ZOOM_DRAG == mClickMode) {
                    // Looks the drag pointer up by id, since its index can change after other
                    // fingers lift.
                    int pointerIndex = event.findPointerIndex(mActionPointerId);
                    if (pointerIndex < 0) {
                        break;
                    }
                    float currentX = event.getX(pointerIndex);
                    float currentY = event.getY(pointerIndex);
                    move(mLastMotionX, mLastMotionY, currentX, currentY);
                    mLastMotionX = currentX;
                    mLastMotionY = currentY;
                } else if (TouchMode.ZOOM_SCALE == mClickMode) {
                    // With three or more fingers, scaling pauses.
                    if (event.getPointerCount() != 2) {
                        break;
                    }
                    // two fingers move: scale by the change in finger distance
                    float currentDis = spacing(event);
                    // From scale 2, fingers spreading from 200 to 300 px give 2 + 100 * 0.003 =
                    // 2.3, then clamped to 1..MAX_SCALE.
                    float factor = mLastScale + (currentDis - mLastDis) * UNIT_SCALE_RATIO;
                    mLastDis = currentDis;
                    if (factor < 1) {
                        factor = 1;
                    }
                    if (factor > MAX_SCALE) {
                        factor = MAX_SCALE;
                    }
                    scale(factor);
                    // Recomputed after resizing, so the next step zooms about the new finger
                    // midpoint within the moved rectangle.
                    midPoint(event);
                }

                break;
            default:
                break;
        }
    }

    private void onSecondaryPointerUp(MotionEvent event) {
        // Index of the lifting pointer from the action bits; the other of the first two pointers
        // takes over the drag.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        int newIndex = 0;
        if (pointerIndex == 0) {
            newIndex = 1;
        }
        mLastMotionX = event.getX(newIndex);
        mLastMotionY = event.getY(newIndex);
        if (pointerId == mActionPointerId) {
            mActionPointerId = event.getPointerId(newIndex);
        }
    }

    private float spacing(MotionEvent ev) {
        // With fewer than two pointers the distance is 0.
        if (ev.getPointerCount() < 2) {
            return 0f;
        }
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(MotionEvent event) {
        // Reads pointers 0 and 1 only; both callers run with at least two pointers down.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        x /= 2;
        y /= 2;

        mRatioX = Math.abs(x - mVirtualRect.getLeft()) / mVirtualRect.getWidth();
        mRatioY = Math.abs(y - mVirtualRect.getTop()) / mVirtualRect.getHeight();
    }

    private void move(float x1, float y1, float x2, float y2) {
        // Translates by the finger delta; judge then cancels any part that would uncover the
        // original's edges.
        float dx = x2 - x1;
        float dy = y2 - y1;

        float left = mVirtualRect.getLeft();
        float top = mVirtualRect.getTop();
        float right = mVirtualRect.getRight();
        float bottom = mVirtualRect.getBottom();

        left += dx;
        top += dy;
        right += dx;
        bottom += dy;

        mVirtualRect.setValue(left, top, right, bottom);
        judge(mOriginalRect, mVirtualRect);

        if (mZoomListener != null) {
            mZoomListener.onZoomChange(mOriginalRect, mVirtualRect);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsReady = true;

        // create media player
        mPlayer = new MediaPlayer();

        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);

        // Kept so startPlay can attach the display again after reset.
        mHolder = holder;
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.setDisplay(mHolder);
            mPlayer.setOnPreparedListener(mp -> {
                Log.d(TAG, "onPrepared");
                mPlayer.start();
                mPlayer.setLooping(true);
            });
            // Returns at once; playback starts and loops in the prepared callback. Errors from
            // setDataSource are logged and leave the view not ready.
            mPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            mIsReady = false;
        }

        Log.e(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before releasing so startPlay stops until a new surface arrives.
        mIsReady = false;
        release();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // After an error the player is gone, so startPlay returns false until the surface is
        // recreated.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }

        return false;
    }

    public void setPath(String path) {
        // Read when the surface is created; a later startPlay with this same path will not reload
        // it.
        mPath = path;
    }

    private SurfaceHolder mHolder;

    // start play video
    public boolean startPlay(String path) {

        // Returns false without a usable surface or player; a new non-null path reloads, and
        // playback begins once prepared, otherwise playback resumes.
        if (!mIsReady) {
            Log.e(TAG, "surface view is not ready");
            return false;
        }

        if (mPlayer == null) {
            Log.e(TAG, "mPlayer is null, some thing is wrong");
            return false;
        }

        if (path != null && !path.equals(mPath)) {
            mPath = path;
            try {
                // reset returns the player to idle, which setDataSource requires before a new
                // source.
                mPlayer.reset();
                mPlayer.setDataSource(mPath);
                mPlayer.setDisplay(mHolder);
                mPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        if (mPlayer.isPlaying()) {
            Log.d(TAG, "PlayView is playing");
            return true;
        }

        mPlayer.start();

        return true;
    }

    public void stopPlay() {
        if (mPlayer != null) {
            // Pausing lets startPlay resume with start, without preparing again.
            mPlayer.pause();
        }
    }

    public void release() {
        // To release our mediaplayer
        if (mPlayer != null) {
            // mPlayer is set to null afterwards, so repeated release calls do nothing and
            // startPlay returns false until the surface is created again. reset() also stops
            // playback, and unlike stop() it is valid in every state.
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    // Check whether the view is not fully visible on screen
    protected boolean isCover() {
        boolean isCover;
        // Returns false only when the global visible rectangle is at least the measured size;
        // hidden or clipped views give true.
        final Rect visibleRect = new Rect();
        isCover = getGlobalVisibleRect(visibleRect);
        if (isCover && (visibleRect.width() >= getMeasuredWidth())
                && (visibleRect.height() >= getMeasuredHeight())) {
            isCover = !isCover;
        } else {
            isCover = true;
        }
        return isCover;
    }
}
