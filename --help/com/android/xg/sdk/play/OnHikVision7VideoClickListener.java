package com.android.xg.sdk.play;

import android.view.MotionEvent;

import com.android.xg.sdk.device.HikVisionPlayBackMode;
import com.android.xg.sdk.device.HikVisionStreamType;
import com.android.xg.sdk.device.HikVisionViewType;
import com.android.xg.sdk.manager.CapturePicMode;
import com.android.xg.sdk.manager.PlayBackMode;
import com.android.xg.sdk.model.HikvisionDevice;
import com.android.xg.sdk.timeseek.RecordSegment;

import java.util.List;

/**
 * Callbacks for clicks, drags, loading, errors, preview state and capture. Many take an extra
 * Object argument that the playback listener lacks.
 */
public interface OnHikVision7VideoClickListener {

    void onChecked(Object o, boolean isChecked);

    void onSingleClickListener();

    void onDraggingListener(Object o, DraggingStatus draggingStatus);

    /**
     * Passes the width, height and device together with the raw MotionEvent.
     */
    void onLocationListener(Object o, int w, int h, HikvisionDevice device, MotionEvent event);

    void onAddDeviceClickListener();

    void onDoubleClickListener();

    void onLoading(final Object o, final HikVisionViewType hikVisionViewType,
                   final boolean isLink);

    void onNoVideoSource(final Object o, final HikVisionViewType hikVisionViewType);

    void onErrorListener(final Object o, final HikVisionViewType hikVisionViewType,
                         final HikvisionDevice hikvisionDevice, final int errorType);

    void onLoginLoading(final HikVisionViewType hikVisionViewType,
                        final HikVision7VideoStatus hikVisionVideoStatus);

    void onLoginFailure(final Object o, final HikVisionViewType hikVisionViewType);

    void onLoginSuccess(final HikVisionViewType hikVisionViewType);

    void onPreviewLoading(final HikVisionViewType hikVisionViewType,
                          final HikVision7VideoStatus hikVisionVideoStatus);

    void onPreviewFailure(final Object o, final HikVisionViewType hikVisionViewType,
                          final HikVision7VideoStatus hikVisionVideoStatus);

    void onPreviewSuccess(final Object o, final HikVisionViewType hikVisionViewType,
                          final HikVision7VideoStatus hikVisionVideoStatus);

    void onStopPreViewFailure(final Object o, HikVisionViewType mHikVisionViewType);

    void onStopPreViewSuccess(final Object o, final HikVisionViewType mHikVisionViewType);

    void onPlayBackModeChanged(final HikVisionViewType hikVisionViewType,
                               final HikVisionPlayBackMode hikVisionPlayBackMode);

    /**
     * Still abstract, so every implementation must provide it despite the deprecation.
     */
    @Deprecated
    void onOpenVoiceErrorListener(final HikVisionViewType hikVisionViewType,
                                  final HikvisionDevice hikvisionDevice, final int errorType);

    void onMoveTimeCallback(final HikVisionViewType type, final PlayBackMode playBackMode,
                            final Object o, final long time);

    /**
     * Parameter order is status, then path. onGetPictureListener uses path, then status, so check
     * the order when forwarding.
     */
    void onGetVideoListener(final HikVision7VideoStatus hikVisionVideoStatus, final String path,
                            final int errorType, final int action);

    void onChangeClarityListener(HikVisionStreamType hikVisionStreamType, int errorType);

    /**
     * Same signature as in OnHikVision7PlayBackVideoListener, with no source object.
     */
    void onFindFileSuccess(final HikVisionViewType type, final List<RecordSegment> segmentList);

    void onGetPictureListener(final String path, final HikVision7VideoStatus hikVisionVideoStatus,
                              final int errorType, CapturePicMode capturePicMode);
}
