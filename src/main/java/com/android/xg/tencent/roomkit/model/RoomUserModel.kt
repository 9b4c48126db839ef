package com.android.xg.tencent.roomkit.model

import java.io.Serializable

/**
 * Not a data class, so equality is by reference. Media flags start from EnterMeetDefaultParams;
 * only identifier may be null.
 */
class RoomUserModel(
    var phone: String = "",
    var userId: String = "", //用户userId
    var identifier: String? = "", //用户identifier
    var userName: String = "Null", //userName
    var remark: String = "",
    var uiName: String = "",
    var userAvatar: String = "", //用户头像
    var isOnLine: Boolean = false, //用户在线状态
    var isStar: Boolean = false,
    var audio: Boolean = EnterMeetDefaultParams.IsOpenAudio,
    var video: Boolean = EnterMeetDefaultParams.IsOpenVideo,
    var speaker: Boolean = EnterMeetDefaultParams.IsUseSpeaker,
    var role: MeetingRole = MeetingRole.GENERAL_USER
) : Serializable
