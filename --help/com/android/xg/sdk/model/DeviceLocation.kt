package com.android.xg.sdk.model

/**
 * 设备位置
 */
data class DeviceLocation(
    /***
     * 位置序号
     */
    var number: Int,
    var device: HikvisionDevice
)
