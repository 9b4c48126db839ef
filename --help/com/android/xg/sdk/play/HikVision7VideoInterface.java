package com.android.xg.sdk.play;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.android.xg.sdk.device.HikVisionPlayBackMode;
import com.android.xg.sdk.device.HikVisionStreamType;
import com.android.xg.sdk.device.HikVisionViewType;
import com.android.xg.sdk.hbanner.HTextureBanner;
import com.android.xg.sdk.manager.CapturePicMode;
import com.android.xg.sdk.manager.PlayBackMode;
import com.android.xg.sdk.model.DeviceMark;
import com.android.xg.sdk.model.HikvisionDevice;
import com.android.xg.sdk.timeseek.RecordSegment;

import java.util.Date;
import java.util.List;

/**
 * Contract for a single video window that previews or plays back a HikvisionDevice stream. It also
 * covers capture, PTZ and listener registration.
 */
public interface HikVision7VideoInterface {
    void doPreview(final String ipAddress, final int port, final String deviceAccount,
                   final String devicePwd, final int channel, final HikVisionStreamType hikVisionStreamType);

    void doPreview(final HikvisionDevice device, final HikVisionStreamType hikVisionStreamType);

    /**
     * The default does nothing. Only implementations that override it react to marks.
     */
    default void loadMask(DeviceMark deviceMark, boolean isAdd) {
    }


    void pausePreView();
    void resumePreView();

    boolean isPreViewing();

    void setVideoViewSize(HikVisionVideoViewSize size);

    void setWindowSize(HikVisionVideoViewSize size, float scale);

    void showVideoLoading(int showType);

    void setPlayBackControlMode(HikVisionPlayBackMode hikVisionPlayBackMode);

    /**
     * Same as the HikvisionDevice overload, but the connection details are passed one by one.
     */
    void doPreviewPlayBack(final String ipAddress, final int port,
                           final String deviceAccount, final String devicePwd
            , final int channel, final Date date, boolean isNoRepeat);

    void doPreviewPlayBack(final HikvisionDevice device, final Date date);

    void updatePreViewPlayBack(String ipAddress, int port,
                               String deviceAccount, String devicePwd
            , int channel, Date date);

    void updatePreViewPlayBack(Date date);

    void updatePreViewPlayBackSource(HikvisionDevice device, Date date);

    void updatePreViewPlayBack(HikvisionDevice device, Date date);

    void updatePreViewSource(HikvisionDevice device);

    List<RecordSegment> findPlayBackVideoFile(Date date, int scale);

    /**
     * Both pause and resume take the stopAudio flag, so audio handling is chosen per call.
     */
    void pausePreviewPlayBack(boolean stopAudio);

    void resumePreviewPlayBack(boolean stopAudio);

    void stopPreviewPlayBack();

    long getOSDTime();

    void changePlayBackMode(PlayBackMode mode);

    void changeStream(HikVisionStreamType hikVisionStreamType);
    void changeStream();

    /**
     * Returns a boxed Boolean. Unboxing it into a boolean throws NullPointerException if an
     * implementation returns null. The same applies to isChecked.
     */
    Boolean getUILoadingStatus();

    /**
     * 抓拍照片
     *
     * @param path    路径
     * @param size    尺寸
     * @param picMode 模式
     */
    int capturePictureExecute(String path, HikVisionVideoViewSize size, CapturePicMode picMode);

    int captureVideoExecute(String path);

    int captureVideoExecuteForTime(String path, int time);

    int stopCaptureVideoExecuteForTime();

    int stopCaptureVideoExecute();

    HikVisionPlayBackMode getHikVisionPlayBackMode();

    void stopPreview();

    void PTZControl(int direction, int stepSize);

    void PTZPreset(int presetIndex);

    HTextureBanner getCompareBanner(boolean isLeft);

    /**
     * Registers the click and status listener. Playback events go through the separate listener
     * below.
     */
    void setOnHikVisionVideoClickListener(OnHikVision7VideoClickListener onHikVisionVideoClickListener);

    void setOnHikVisionPlayBackVideoListener
            (OnHikVision7PlayBackVideoListener onHikVision7PlayBackVideoListener);

    void setEnableDrag(final boolean isEnableDrag);

    View getVideoView();

    void setType(HikVisionViewType hikVisionViewType);

    HikVisionViewType getType();

    HikvisionDevice getDevice();

    void hideName(Boolean b);

    void bindLifecycle(Lifecycle lifecycle);

    Boolean isChecked();

    /**
     * The default is false. Only implementations that override it return true.
     */
    default boolean isNoSingle() {
        return false;
    }

    void updateHikVisionViewTypePreview(HikvisionDevice device, Date offsetTime, HikVisionViewType type, boolean isSubAutoExit);

    int getThisTag();
}
