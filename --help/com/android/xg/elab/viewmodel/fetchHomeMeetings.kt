package com.android.xg.elab.viewmodel

import com.android.xg.elab.model.bean.Page
import com.android.xg.elab.model.response.ResponseMeetRecord
import com.android.xg.elab.model.response.ResponseNewsRecord
import com.android.xg.elab.model.ui.UIModelHomeMeeting
import com.android.xg.elab.model.ui.UIModelHomeMeetingItem
import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.MeetingStatus
import com.telnono.arch.network.response.BaseResponse
import com.telnono.arch.utils.TimeUtils

internal suspend fun ELabViewModel.fetchHomeMeetings(record: ResponseMeetRecord, data: MutableList<Any>): BaseResponse<ResponseNewsRecord> {

    //填充会议消息
    val item3 = UIModelHomeMeeting(ArrayList())
    // At most the first 6 records are shown; fewer records give fewer items.
    record.items.take(6).forEach {
        item3.data.add(
            UIModelHomeMeetingItem(
                it.title,
                MeetingRole.toRole(it.role),
                MeetingStatus.parse(it.status),
                TimeUtils.string2Millis(it.beginTime),
                it.roomId,
                it.groupId
            )
        )
    }
    // The meeting block is added even when it holds no items.
    data.add(item3)

    // Requests news page 1, 10 per page.
    return api.getNewsList(
        Page(1,10)
    )

}
