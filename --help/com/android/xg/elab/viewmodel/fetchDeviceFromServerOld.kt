package com.android.xg.elab.viewmodel

import com.android.xg.elab.R
import com.android.xg.elab.business.device.LinkHoverHeaderModel
import com.android.xg.elab.business.device.LinkTitleUIModel
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.response.ELabCatheterRoomDevice
import com.android.xg.elab.model.response.ResponseUserConfig
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.network.response.BaseResponse

/**
 * Unlike fetchDeviceFromServer, this always adds the header and shortcut rows, even in playback,
 * and never adds a restore entry; isPlayBack only goes into the request.
 */
internal suspend fun ELabViewModel.fetchDeviceFromServerOld(
    config: ResponseUserConfig,
    data: MutableList<Any>,
    userPhone: String,
    isPlayBack: Boolean,
): BaseResponse<List<ELabCatheterRoomDevice>> {
    //添加一个
    val headerTitle = getStringById(R.string.elab_device_select_list_shutcup)
    data.add(LinkHoverHeaderModel(headerTitle))
    //加入分屏信息
    val items2 = ArrayList<LinkUIModel>()
    config.shortcuts.forEach {
        items2.add(LinkUIModel(it))
    }

    val title2 = getStringById(R.string.elab_device_select_list_shutcup)
    // With no shortcuts, the header and an empty title row are still added.
    data.add(LinkTitleUIModel(title2, items2))

    return api.device(RequestELabDevice(userPhone, null, 0, isPlayBack))
}
