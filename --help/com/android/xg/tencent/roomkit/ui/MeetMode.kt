package com.android.xg.tencent.roomkit.ui

enum class MeetMode(val value: Int) {
    EnterMeet(0),//入会
    QuickMeet(1),//快会
    ScheduleMeet(2),//标会
    /**
     * Meet uses -1, outside the 0..3 range of the other modes.
     */
    Meet(-1),//创会
    SHARE(3),//视频会议
}
