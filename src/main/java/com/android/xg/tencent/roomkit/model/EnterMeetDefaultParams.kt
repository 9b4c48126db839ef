package com.android.xg.tencent.roomkit.model

/**
 * Shared defaults for EnterMeetParams and RoomUserModel; changing one changes both.
 */
object EnterMeetDefaultParams {
    val IsOpenVideo: Boolean = false // 默认 不打开摄像头
    val IsOpenAudio: Boolean = false // 默认 不打开麦克风
    val IsUseSpeaker: Boolean = true // 是否使用扬声器 默认使用扬声器(输出方)
}
