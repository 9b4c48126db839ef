package com.android.xg.elab.model.request

import com.android.xg.sdk.manager.DeviceConfig

/**
 * 创建快捷操作
 */
data class RequestCreateShortCut(
    // 快捷操作的名称
    var name: String,
    // 快捷操作所属页面类型
    var screenType: Int,
    // 快捷操作包含的设备
    var items: List<DeviceConfig>
)
