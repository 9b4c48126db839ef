package com.android.xg.sdk.device;

/**
 * 可以支持的播放类型
 */
public enum HikVisionViewType {
    IS_REAL,  //实时预览
    IS_PLAYBACK,  //回放（旧的）
    IS_COMPARE,  //多画面
    IS_NEW_PLAYBACK,  //回放(新)
    /**
     * ERROR is a sentinel; the other four values are the supported view types.
     */
    ERROR;
}
