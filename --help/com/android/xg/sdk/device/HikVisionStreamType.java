package com.android.xg.sdk.device;

/**
 * 视频的码率
 */
public enum HikVisionStreamType {
    MainStream,  //主码流，时高清画面--本地预览，视频，录像
    SubStream,  //子码流  本地，局域网；多画面
    /**
     * ERROR is a sentinel next to the two real stream types, not a stream to request.
     */
    ERROR;
}
