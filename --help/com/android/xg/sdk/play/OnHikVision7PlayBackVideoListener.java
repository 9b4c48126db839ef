package com.android.xg.sdk.play;

import com.android.xg.sdk.device.HikVisionPlayBackMode;
import com.android.xg.sdk.device.HikVisionViewType;
import com.android.xg.sdk.timeseek.RecordSegment;

import java.util.List;

/**
 * Playback callbacks registered through setOnHikVisionPlayBackVideoListener. Most callbacks carry
 * the view type of the window that raised them.
 */
public interface OnHikVision7PlayBackVideoListener {
    void onLoginLoading(final HikVisionViewType hikVisionViewType,
                        final HikVision7VideoStatus hikVisionVideoStatus);

    void onLoginFailure(final HikVisionViewType hikVisionViewType);

    void onLoginSuccess(final HikVisionViewType hikVisionViewType);

    void onPreviewLoading(final HikVisionViewType hikVisionViewType,
                          final HikVision7VideoStatus hikVisionVideoStatus);

    void onPreviewFailure(final HikVisionViewType hikVisionViewType);

    void onPreviewSuccess(final HikVisionViewType hikVisionViewType);

    void onStopPreViewFailure(HikVisionViewType mHikVisionViewType);

    void onStopPreViewSuccess(HikVisionViewType mHikVisionViewType);

    void onPlayBackModeChanged(final HikVisionViewType hikVisionViewType,
                               final HikVisionPlayBackMode hikVisionPlayBackMode);

    void onNoVideoSource(final HikVisionViewType hikVisionViewType);

    /**
     * Receives only the time. The click listener's version also gets the view type, play back mode
     * and source object.
     */
    void onMoveTimeCallback(final long time);

    void onFindFileSuccess(final HikVisionViewType type, final List<RecordSegment> segmentList);
}
