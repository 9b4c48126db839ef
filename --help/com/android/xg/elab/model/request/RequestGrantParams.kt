package com.android.xg.elab.model.request

/**
 * 为用户授权设备
 */
data class RequestGrantParams(
    var userId: String,
    var devices: List<GrantUserDeviceItem>
)
