package com.android.xg.tencent.roomkit.model

/**
 * value is not a property, so entries cannot give back their code.
 */
enum class MeetingStatus(value: Int) {
    NONE(-1),   //无
    NOT_STARTED(0), //未开始
    RUNNING(1),  //会议中
    ENDED(2),   //已结束
    CANCELED(3), //已取消
    OFFLINE(4); //退出会议
    
    companion object {
        /**
         * Unknown codes also yield NONE.
         */
        fun parse(status: Int): MeetingStatus {
            return when(status) {
                -1 -> NONE
                0 -> NOT_STARTED
                1 -> RUNNING
                2 -> ENDED
                3 -> CANCELED
                4 -> OFFLINE
                else -> NONE
            }
        }
    }
}
