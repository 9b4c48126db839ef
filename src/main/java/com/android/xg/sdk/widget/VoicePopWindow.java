/*
 * A popup window that shows a volume-level image. init inflates the content layout and keeps its
 * image view. setVolume maps a number to one of seven level images by range. startVolume starts a
 * Timer that every 100 ms picks a random value below 30000 and passes it to setVolume on the UI
 * thread, so the level display animates. stopVolume cancels the timer so that a later startVolume
 * can create a new one.
 */
package com.android.xg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.xg.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

public class VoicePopWindow extends PopupWindow {

    private final Context mContext;
    private View rootView;
    private ImageView soundVolumeImg = null;
    private Timer mTimer;

    public VoicePopWindow(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public VoicePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public VoicePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public VoicePopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflated with no parent and then handed to the popup as its whole content.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.sound_volume_dialog, null);
        setContentView(rootView);
        soundVolumeImg = rootView.findViewById(R.id.sound_volume_img);
    }

    public void setVolume(int volume) {
        // Higher values pick higher-numbered images: 150 shows the first, 5000 falls in the 2400
        // to 10000 band and shows the fifth, and 30000 shows the seventh.
        if (volume < 200) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        } else if (volume > 200
                && volume < 600) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_02);
        } else if (volume > 600
                && volume < 1200) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_03);
        } else if (volume > 1200
                && volume < 2400) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_04);
        } else if (volume > 2400
                && volume < 10000) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_05);
        } else if (volume > 10000
                && volume < 28000) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_06);
        } else if (volume > 28000) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_07);
        }
    }

    private void autoVolume() {
        // Math.random() is in [0,1), so volume runs from 0 to 29999 and reaches every band,
        // including the top one above 28000.
        int volume = (int) (Math.random() * 30000);
        setVolume(volume);
        Log.i("UUUUUUUUUUUUUUUUUUUU", "volume:" + volume);
    }

    public void startVolume() {
        // The null check turns a second start while running into a no-op, so only one timer ticks
        // at a time.
        if (mTimer == null) {
            mTimer = new Timer();
            // The first run is after 100 ms, then every 100 ms. The Timer's own thread hands each
            // image change to the UI thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    soundVolumeImg.post(() -> autoVolume());
                }
            }, 100, 100);
        }
    }

    public void stopVolume() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
            // startVolume builds a fresh one.
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }

}
