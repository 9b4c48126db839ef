/*
 * A seven-button panel that drives a camera's pan, tilt, zoom and preset through a
 * HikVision7VideoInterface. Touches reach onTouch and go to the current OnPTZListenner, which by
 * default is the view itself. A press sends a start command and selects the button. A release or
 * cancel sends the matching stop command, clears the selection and drops pending handler messages.
 * A camera must be attached with setHkView first, because start and PTZControlStop return early
 * while it is null.
 */
package com.android.xg.sdk.ptzview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.xg.sdk.R;
import com.android.xg.sdk.play.HikVision7VideoInterface;

public class PTZView extends LinearLayout implements View.OnTouchListener, OnPTZListenner {
    private Context mContext;
    private View rootView;
    /**
     * Each button's selected state mirrors whether it is held down, set through changeIconStatus;
     * all seven must exist in layout_ptz for init to work.
     */
    private AppCompatImageView down, up, left, right, zoom_out, zoom_in, restore;
    //海康视频接口
    private HikVision7VideoInterface hkView;
    /**
     * Receives the press events from onTouch; init sets it to this view, so replacing it means
     * this view no longer sends commands itself.
     */
    private OnPTZListenner onPTZListenner;
    private static final int timeout = 200;
    /**
     * Status values passed as the second PTZControl argument: 0 starts movement and 1 stops it.
     */
    private static final int PTZ_START = 0;
    private static final int PTZ_STOP = 1;
    /**
     * Delay in milliseconds before the handler sends the automatic stop, used only when start is
     * called with single false.
     */
    private final int runningTime = 100;
    private int clickCount = 0;
    private boolean isPressingStart = false;
    private final View nowView = null;

    // 云台命令码：21 上，22 下，23 左，24 右，11 放大，12 缩小
    private void start(int viewId, int status, boolean single) {
        // Maps the button id to a command code and sends it with the given status. When single is
        // false it also posts a message whose what equals that code, so the handler issues a stop
        // runningTime later. Example: img_up with PTZ_START and single false sends PTZControl(21,
        // 0), then 100 ms later PTZControl(21, 1).
        if (hkView == null) {
            return;
        }
        if (viewId == R.id.img_up) {
            hkView.PTZControl(21, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(21, runningTime);
            }
        } else if (viewId == R.id.img_down) {
            hkView.PTZControl(22, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(22, runningTime);
            }
        } else if (viewId == R.id.img_left) {
            hkView.PTZControl(23, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(23, runningTime);
            }
        } else if (viewId == R.id.img_right) {
            hkView.PTZControl(24, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(24, runningTime);
            }
        } else if (viewId == R.id.img_zoom_in) {
            hkView.PTZControl(11, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(11, runningTime);
            }
        } else if (viewId == R.id.img_zoom_out) {
            hkView.PTZControl(12, status);
            if (!single) {
                mHandler.sendEmptyMessageDelayed(12, runningTime);
            }
        } else if (viewId == R.id.img_restore) {
            // Restore ignores status and recalls preset 1, so it is sent on both press and
            // release; no delayed stop is posted for it.
            hkView.PTZPreset(1);
        }
    }

    /**
     * Toggles only the button matching viewId; unknown ids change nothing.
     */
    private void changeIconStatus(int viewId, boolean isSelected) {
        if (viewId == R.id.img_up) {
            up.setSelected(isSelected);
        } else if (viewId == R.id.img_down) {
            down.setSelected(isSelected);
        } else if (viewId == R.id.img_left) {
            left.setSelected(isSelected);
        } else if (viewId == R.id.img_right) {
            right.setSelected(isSelected);
        } else if (viewId == R.id.img_zoom_in) {
            zoom_in.setSelected(isSelected);
        } else if (viewId == R.id.img_zoom_out) {
            zoom_out.setSelected(isSelected);
        } else if (viewId == R.id.img_restore) {
            restore.setSelected(isSelected);
        }
    }

    /**
     * Each constructor stores the context before init, since init inflates the layout with
     * mContext.
     */
    public PTZView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PTZView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PTZView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Needs API 21 because it calls the four-argument LinearLayout constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PTZView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the view. Each message's what equals a command code and becomes a stop for that
     * code; other values are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 21:
                    PTZControlStop(21);
                    break;
                case 22:
                    PTZControlStop(22);
                    break;
                case 23:
                    PTZControlStop(23);
                    break;
                case 24:
                    PTZControlStop(24);
                    break;
                case 11:
                    PTZControlStop(11);
                    break;
                case 12:
                    PTZControlStop(12);
                    break;
            }
        }
    };

    private void init() {
        // attachToRoot is true, so rootView is this view and the buttons become its children.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_ptz, this, true);

        down = rootView.findViewById(R.id.img_down);
        up = rootView.findViewById(R.id.img_up);
        left = rootView.findViewById(R.id.img_left);
        right = rootView.findViewById(R.id.img_right);
        zoom_out = rootView.findViewById(R.id.img_zoom_out);
        zoom_in = rootView.findViewById(R.id.img_zoom_in);
        restore = rootView.findViewById(R.id.img_restore);

        // All buttons start unselected, shown as not pressed.
        down.setSelected(false);
        up.setSelected(false);
        left.setSelected(false);
        right.setSelected(false);
        zoom_out.setSelected(false);
        zoom_in.setSelected(false);
        restore.setSelected(false);
        // All seven buttons share this view as touch listener; onTouch tells them apart by view
        // id.
        down.setOnTouchListener(this);
        up.setOnTouchListener(this);
        left.setOnTouchListener(this);
        right.setOnTouchListener(this);
        zoom_out.setOnTouchListener(this);
        zoom_in.setOnTouchListener(this);
        restore.setOnTouchListener(this);
        // By default the press callbacks come back to this view, which turns them into camera
        // commands.
        setOnPTZListenner(this);

    }

    // 按下开始云台动作，抬起结束
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no listener the touch is still consumed, so the buttons do nothing rather than
        // passing the event on.
        if (onPTZListenner == null) {
            return true;
        }
        // Other actions such as ACTION_MOVE are consumed without a callback, so sliding the finger
        // does not change the running command.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPTZListenner.onPTZPressingStart(v.getId());
                break;
            case MotionEvent.ACTION_UP:
            // Cancel counts as a release so the camera stops when a parent takes over the gesture.
            case MotionEvent.ACTION_CANCEL:
                onPTZListenner.onPTZPressingEnd(v.getId());
                break;
        }
        // Returning true for ACTION_DOWN is what makes the matching UP or CANCEL reach this
        // listener; without it the stop would never be sent.
        return true;
    }


    // 设置当前监听的视频播放界面
    public void setHkView(HikVision7VideoInterface hkView) {
        // Switching cameras discards queued delayed stops and the press state. Otherwise a stop
        // meant for the old camera would run PTZControlStop against the new one.
        this.hkView = hkView;
        mHandler.removeCallbacksAndMessages(null);
        clickCount = 0;
        isPressingStart = false;
        down.setSelected(false);
        up.setSelected(false);
        left.setSelected(false);
        right.setSelected(false);
        zoom_out.setSelected(false);
        zoom_in.setSelected(false);
    }

    /**
     * Sends status 1 for the given code, and does nothing when no camera is attached.
     */
    private void PTZControlStop(int stopCode) {
        if (hkView != null) {
            hkView.PTZControl(stopCode, PTZ_STOP);
        }
    }

    @Override
    public void onPTZPressingStart(int id) {
        // single is true, so movement lasts until release instead of stopping after runningTime.
        // Example: pressing img_left sends PTZControl(23, 0) and selects the left icon.
        start(id, PTZ_START, true);
        changeIconStatus(id, true);
    }

    @Override
    public void onPTZPressingEnd(int id) {
        // Release sends the same code with PTZ_STOP, for example PTZControl(23, 1) for left.
        start(id, PTZ_STOP, true);
        changeIconStatus(id, false);
        // Clears any delayed stop still queued, since the stop has just been sent.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Part of the interface, but this view does nothing here and onTouch never calls it.
     */
    @Override
    public void onPTZClick(int id) {

    }

    @Override
    public void onPTZFastClick(int id) {

    }

    /**
     * Passing null makes onTouch consume touches without sending any command.
     */
    public void setOnPTZListenner(OnPTZListenner ptzListenner) {
        this.onPTZListenner = ptzListenner;
    }
}
