package com.android.xg.elab.model.ui

import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.MeetingStatus

data class UIModelHomeMeetingItem(
    var title: String = "",
    var role: MeetingRole = MeetingRole.GENERAL_USER,
    var status: MeetingStatus = MeetingStatus.NONE,
    var date: Long = System.currentTimeMillis(),
    var roomId: Int = 123456,
    var groupId: String? = "",
    var president: String? = "",
    var organizer: String? = "",
    var location: String? = ""
)
