package com.telnono.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The capture bar of the custom camera screens (layout id {@code capture_layout}); the camera layouts
 * place their capture and record buttons in it.
 */
public class CaptureLayout extends FrameLayout {

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
