package com.android.xg.tencent.call

/**
 * 通话类型
 */
enum class TRTCCallType(val value: Int) {
    /**
     * Use value rather than ordinal when passing the type around as an Int.
     */
    TYPE_UNKNOWN(0),    // 未知
    TYPE_VOICE_CALL(1),    // 语音通话
    TYPE_VIDEO_CALL(2);    // 视频通话
}
