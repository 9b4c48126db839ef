package com.android.xg.sdk.timeseek;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The playback time axis of the video wall's time-axis panels: the ruler of TimeAxisView2.
 */
public class TimeAxisView extends TimeAxisView2 {

    public TimeAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
