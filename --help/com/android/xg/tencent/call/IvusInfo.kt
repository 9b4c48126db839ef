package com.android.xg.tencent.call

import java.io.Serializable

/**
 * Serializable, so it can be put into an Intent or Bundle as is.
 */
data class IvusInfo(
    var userId: String,                                // 自己的用户id
    var deviceId: String,                                      // 设备ID
    var deviceName: String                                   // 设备名称
) : Serializable
