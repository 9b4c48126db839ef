package com.android.xg.tencent.roomkit.model

enum class MeetingRole(val value: Int) {
    ROOM_OWNER(0),
    MANAGER(1),
    GENERAL_USER(2);
    
    companion object {
        /**
         * Any value outside 0..2 falls back to GENERAL_USER instead of throwing.
         */
        fun toRole(role: Int): MeetingRole {
            return when(role) {
                0 -> ROOM_OWNER
                1 -> MANAGER
                2 -> GENERAL_USER
                else -> GENERAL_USER
            }
        }
    }
}
