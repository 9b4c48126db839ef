package com.android.xg.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that becomes visible whenever text is set and hides itself 3 seconds later, unless
 * auto-hide is off.
 */
public class TextStatusView extends AppCompatTextView {

    private final Handler mHandler;
    private final int showTime = 3 * 1000;
    private final int send = 1000;

    private boolean isAutoHide = true;

    public TextStatusView(Context context) {
        super(context);
        // A Handler built without a Looper uses the constructing thread's looper, and the hide
        // message runs on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case send:
                        setVisibility(GONE);
                        break;
                }
            }
        };
    }

    public TextStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case send:
                        setVisibility(GONE);
                        break;
                }
            }
        };
    }

    public TextStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case send:
                        setVisibility(GONE);
                        break;
                }
            }
        };
    }

    /**
     * This overloads setText; only arguments typed as String reach it, while CharSequence calls go
     * to TextView and start no timer.
     */
    public void setText(String str) {
        setVisibility(VISIBLE);
        super.setText(str);
        // Empty text stays visible with no timer; a null str throws at length().
        if (mHandler != null && str.length() != 0 && isAutoHide) {
            // Dropping the pending hide restarts the countdown, so the view hides 3 s after the
            // last text.
            mHandler.removeMessages(send);
            mHandler.sendEmptyMessageDelayed(send, showTime);
        }
    }

    /**
     * Turning auto-hide off does not cancel a hide that is already scheduled.
     */
    public void setAutoHide(boolean autoHide) {
        isAutoHide = autoHide;
    }
}
