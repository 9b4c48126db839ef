package com.android.xg.sdk.device;

/**
 * 回放模式
 */
public enum HikVisionPlayBackMode {
    /**
     * Modes run from no playback, through pause and normal, to speeds from half to sixteen times.
     */
    NO_SINGLE,  //未回放
    PAUSE,  //暂停
    PLAY,  //正常
    PLAY_X1_2,  //1/2 倍播放
    PLAY_X2,  //倍播
    PLAY_X4,  //4倍播放
    PLAY_X8,  //8倍播放
    PLAY_X16;  //16倍播放
}
