package com.android.xg.tencent.roomkit.model

import com.android.xg.tencent.model.TencentUserModel
import com.telnono.arch.utils.GsonUtils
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
    var audio: Boolean = EnterMeetDefaultParams.isOpenAudio,
    var video: Boolean = EnterMeetDefaultParams.isOpenVideo,
    var speaker: Boolean = EnterMeetDefaultParams.isUseSpeaker,
    var role: MeetingRole = MeetingRole.GENERAL_USER
) : Serializable

fun RoomUserModel.toJson(): String = GsonUtils.toJson(this)

fun TencentUserModel.toRoomUserModel(): RoomUserModel {
    // Audio, video and speaker come from the current enter-meeting defaults, and the role is
    // always GENERAL_USER.
    return RoomUserModel(
        phone, userId, identifier, userName, remark, uiName, userAvatar, isOnLine, isStar,
        EnterMeetDefaultParams.getIsOpenAudio(),
        EnterMeetDefaultParams.getIsOpenVideo(),
        EnterMeetDefaultParams.getIsUseSpeaker(),
        MeetingRole.GENERAL_USER
    )
}

fun String.toTencentUserModel(): TencentUserModel {
    // The one string fills every id and name field, so "u1" gives userId, phone and userName all
    // "u1"; avatar is empty and both flags are false.
    return TencentUserModel(this, this, this, this, this, this, "", false, false)
}

fun String.toRoomUserModel(): RoomUserModel {
    return RoomUserModel(
        this,
        this,
        this,
        this,
        this,
        this,
        "",
        false,
        false,
        EnterMeetDefaultParams.getIsOpenAudio(),
        EnterMeetDefaultParams.getIsOpenVideo(),
        EnterMeetDefaultParams.getIsUseSpeaker(),
        MeetingRole.GENERAL_USER
    )
}
