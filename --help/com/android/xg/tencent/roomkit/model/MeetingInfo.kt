package com.android.xg.tencent.roomkit.model

/**
 * Status starts as NONE and basicRoomInfo as null until assigned.
 */
class MeetingInfo {
    /**
     * 计划会议开始时间(时间戳)
     */
    var scheduleStartTime: Long = 0

    /**
     * 计划会议结束时间(时间戳)
     */
    var scheduleEndTime: Long = 0

    /**
     * 会议状态
     */
    var status = MeetingStatus.NONE

    /**
     * 房间信息
     */
    var basicRoomInfo: RoomInfo? = null
}
