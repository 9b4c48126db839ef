package com.android.xg.tencent.roomkit.model

/**
 * Shared defaults for EnterMeetParams and RoomUserModel; changing one changes both.
 */
object EnterMeetDefaultParams {
    val isOpenVideo: Boolean = false // 默认 不打开摄像头
    val isOpenAudio: Boolean = false // 默认 不打开麦克风
    val isUseSpeaker: Boolean = true // 是否使用扬声器 默认使用扬声器(输出方)

    fun getIsOpenVideo() = isOpenVideo
    fun getIsOpenAudio() = isOpenAudio
    fun getIsUseSpeaker() = isUseSpeaker
}
