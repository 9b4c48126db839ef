package com.android.xg.elab.model.ui

import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.MeetingStatus

data class UIModelHomeMeeting(
    var data: MutableList<UIModelHomeMeetingItem> = mutableListOf<UIModelHomeMeetingItem>().also {
        it.add(UIModelHomeMeetingItem("1", status = MeetingStatus.RUNNING))
        it.add(UIModelHomeMeetingItem("1", status = MeetingStatus.RUNNING))
        it.add(UIModelHomeMeetingItem("1", status = MeetingStatus.NOT_STARTED))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.MANAGER))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.GENERAL_USER))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.ROOM_OWNER))
        it.add(UIModelHomeMeetingItem("1"))
        it.add(UIModelHomeMeetingItem("1"))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.MANAGER))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.GENERAL_USER))
        it.add(UIModelHomeMeetingItem("1", role = MeetingRole.ROOM_OWNER))
        it.add(UIModelHomeMeetingItem("1"))
        it.add(UIModelHomeMeetingItem("1"))
    }
)
