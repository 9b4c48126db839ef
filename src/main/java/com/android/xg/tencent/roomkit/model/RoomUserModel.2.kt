package com.android.xg.tencent.roomkit.model

import com.android.xg.tencent.model.TencentUserModel
import com.telnono.arch.utils.GsonUtils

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
