package com.android.xg.elab.viewmodel

import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.model.bean.PageMeet
import com.android.xg.elab.model.response.ResponseMeetRecord
import com.android.xg.elab.model.response.ResponseUserConfig
import com.android.xg.elab.model.ui.UIModelHomeLink
import com.android.xg.elab.model.ui.UIModelHomeLinkItem
import com.telnono.arch.network.response.BaseResponse

/**
 * Appends one home link block holding every configured shortcut, then requests page 1 of own
 * meetings, 10 per page.
 */
internal suspend fun ELabViewModel.fetchHomeShortcuts(config: ResponseUserConfig, data: MutableList<Any>): BaseResponse<ResponseMeetRecord> {
    val itemList = ArrayList<UIModelHomeLinkItem>()
    config.shortcuts.forEach {
        // A shortcut with a null name is labelled "非法".
        itemList.add(
            UIModelHomeLinkItem(it.name?:"非法", LinkUIModel(it))
        )
    }

    val uiModel = UIModelHomeLink()
    uiModel.data = itemList
    data.add(uiModel)

    return roomApi.querySelfMeeting(
        PageMeet(1,10)
    )
}
