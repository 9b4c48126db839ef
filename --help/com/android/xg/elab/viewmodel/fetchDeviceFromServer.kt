package com.android.xg.elab.viewmodel

import com.android.xg.elab.R
import com.android.xg.elab.business.device.LinkHoverHeaderModel
import com.android.xg.elab.business.device.LinkTitleUIModel
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.response.ELabCatheterRoomDevice
import com.android.xg.elab.model.response.ELabDevice
import com.android.xg.elab.model.response.ELabShortCutDevice
import com.android.xg.elab.model.response.ELabShortCutItem
import com.android.xg.elab.model.response.ResponseUserConfig
import com.android.xg.sdk.manager.ELabLayoutManagerRestore
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.network.response.BaseResponse
import com.telnono.arch.utils.GsonUtils

/**
 * Adds the shortcut header and title rows to data only when not in playback; the device request is
 * sent and returned in both cases.
 */
internal suspend fun ELabViewModel.fetchDeviceFromServer(
    config: ResponseUserConfig,
    isPlayBack: Boolean,
    data: MutableList<Any>,
    userPhone: String
): BaseResponse<List<ELabCatheterRoomDevice>> {
    //添加一个
    if(!isPlayBack){
        val headerTitle = getStringById(R.string.elab_device_select_list_shutcup)
        data.add(LinkHoverHeaderModel(headerTitle))

        //加入分屏信息
        val items2 = ArrayList<LinkUIModel>()

        val temp = ELabLayoutManagerRestore.get()
        // 已保存分屏布局中的设备
        val devicesShortCut: MutableList<ELabShortCutDevice> = ArrayList()

        // indexDevice counts every saved slot, including null or empty ones, so each restored
        // device keeps its original screen position.
        temp.devices.forEachIndexed {indexDevice, item ->
            if (item != null && item.rawDevice != null) {
                // If fromJson yields null, the !! below throws and the device list is never
                // requested.
                val elabDevice = GsonUtils.fromJson(item.rawDevice, ELabDevice::class.java)
                devicesShortCut.add(
                    ELabShortCutDevice(
                        item.deviceId,
                        indexDevice,
                        elabDevice!!
                    )
                )
            }
        }
        // The restore entry, with id -1, goes before the configured shortcuts, and only when at
        // least one saved slot held a device.
        if (devicesShortCut.isNotEmpty()) {
            val restoreItem = ELabShortCutItem(
                -1, "恢复播放", temp.screenType, devicesShortCut, true
            )
            //装配data
            items2.add(LinkUIModel(restoreItem))
        }

        config.shortcuts.forEach {
            items2.add(LinkUIModel(it))
        }

        val title2 = getStringById(R.string.elab_device_select_list_shutcup)
        data.add(LinkTitleUIModel(title2, items2))
    }
    val requestElabDeviceReal = RequestELabDevice(userPhone, null, 0, isPlayBack)
    return api.device(requestElabDeviceReal)
}
