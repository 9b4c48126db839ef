package com.android.xg.sdk.menu

import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.model.HikvisionDevice

class ELab7MenuBean(var menuName: String, var resId: Int, var isSelected: Boolean) {
    companion object {
        /**
         * Held in the companion object, so one value is shared by every menu item.
         */
        var compareVideoMaxTime = 15
    }
    var isCaptureVideo: Boolean = false
    var isCaptureVideoTime = 0
    var voiceDevice: HikvisionDevice? = null
    var clickable = true
    var playBackMode = HikVisionPlayBackMode.PLAY
    var voiceDeviceId = -1

}
