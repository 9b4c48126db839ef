package com.android.xg.sdk.play;

/**
 * Drag state passed to OnHikVision7VideoClickListener.onDraggingListener.
 */
public enum DraggingStatus {
    DISMISS,
    SHOW,
    OVERLAPPING,
    CLOSE_DEVICE
}
