@file:JvmName("RoomCallModelKt")

package com.android.xg.tencent.roomkit.model

/**
 * 清理数据
 */
fun RoomCallModel.clear() {
    // Mirrors the constructor defaults, so a cleared model equals a new one.
    roomId = 0
    title = "示例会议"
    groupId = ""
    msgType = 1
    callType = 2
    ext = null
}

/**
 * 转化为入会参数
 */
fun RoomCallModel.toEnterMeetParams(): EnterMeetParams {
    // Password and media flags keep their defaults.
    return EnterMeetParams(
        mMeetId = roomId,
        mMeetTitle = title,
        mMeetGroupId = groupId
    )
}
