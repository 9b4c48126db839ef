package com.android.xg.tencent.roomkit.model

import com.telnono.arch.utils.GsonUtils

import java.io.Serializable

/**
 * [mMeetId] 会议房间号
 * [mMeetPassword] 会议密码, 如果当前会议无密码请留空
 * [mMeetTitle] 会议标题, 会议大厅等页面展示时使用, 如果没有请留空
 * [mIsOpenVideo] 进入会议是是否打开摄像头
 * [mIsOpenAudio] 进入会议是是否打开麦克风
 */
data class EnterMeetParams(
    var mMeetId: Int = 0,
    val mMeetPassword: String = "",
    val mMeetTitle: String = "",
    var mMeetGroupId: String = "",
    val mIsOpenVideo: Boolean = EnterMeetDefaultParams.isOpenVideo,
    val mIsOpenAudio: Boolean = EnterMeetDefaultParams.isOpenAudio,
    val mIsUseSpeaker: Boolean = EnterMeetDefaultParams.isUseSpeaker
) : Serializable {
    /**
     * The form the meeting screens call with a title and the switches' states.
     */
    constructor(
        meetId: Int,
        password: String = "",
        meetName: String = "",
        isOpenVideo: Boolean = EnterMeetDefaultParams.isOpenVideo,
        isOpenAudio: Boolean = EnterMeetDefaultParams.isOpenAudio,
        isUseSpeaker: Boolean = EnterMeetDefaultParams.isUseSpeaker,
        groupId: String = ""
    ) : this(meetId, password, meetName, groupId, isOpenVideo, isOpenAudio, isUseSpeaker)

    /**
     * The form the meeting lists call with a room: the title is the first non-empty of title, roomName and
     * userName.
     */
    constructor(
        roomId: Int,
        roomName: String = "",
        title: String = "",
        groupId: String = "",
        userName: String = "",
        isOpenCamera: Boolean = EnterMeetDefaultParams.isOpenVideo,
        isOpenMicrophone: Boolean = EnterMeetDefaultParams.isOpenAudio,
        isUseSpeaker: Boolean = EnterMeetDefaultParams.isUseSpeaker
    ) : this(
        roomId, "", title.ifEmpty { roomName.ifEmpty { userName } }, groupId,
        isOpenCamera, isOpenMicrophone, isUseSpeaker
    )

    /**
     * Returns JSON from GsonUtils instead of the data class format, so log output lists every
     * constructor field.
     */
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
