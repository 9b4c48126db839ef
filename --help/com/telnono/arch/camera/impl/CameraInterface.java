package com.telnono.arch.camera.impl;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * Contract for a camera backend. Preview can draw to either a SurfaceTexture or a SurfaceHolder.
 * stopRecord hands back the saved video through a RecordInterface callback instead of a return
 * value.
 */
public interface CameraInterface {

    /**
     * 打开Camera
     */
    void openCamera();

    /**
     * 开启预览
     *
     * @param  surfaceTexture 绘制的SurfaceTexture
     */
    void startPreview(SurfaceTexture surfaceTexture);

    /**
     * 开启预览
     *
     * @param  surfaceHolder 绘制的SurfaceHolder
     */
    void startPreview(SurfaceHolder surfaceHolder);

    /**
     * 停止预览
     */
    void stopPreview();

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 开启录制
     * @param path        录制视频保存的路径
     * @param screenProp  屏幕的高 / 宽
     */
    void startRecord(String path, int screenProp);

    /**
     * 停止录制
     * @param recordInterface 录制视频保存后回调的RecordInterface
     */
    void stopRecord(RecordInterface recordInterface);

    /**
     * 拍照
     */
    void takePicture(Camera.PictureCallback pictureCallback);

    /**
     * 释放Camera
     */
    void releaseCamera();

    /**
     * 判断是否为前置摄像头
     * @return true 前置；false 后置；
     */
    boolean isFrontCamera();

}
