package com.android.xg.elab.model.request

import com.android.xg.elab.profile.ELabProfileManager

/**
 * eLab设备请求
 */
data class RequestELabDevice(
    var userPhone: String? = ELabProfileManager.instance.loginAccount,
    var deviceIds: IntArray? = null,
    // 是否为回放
    var isPlayBack: Int,
    var ignoreWithoutBackDevice: Boolean = false
)
