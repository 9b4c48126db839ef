package com.android.xg.elab.model.request

/**
 * 功能设备？
 */
data class TrackDevice(
    val catheterRoomId: Int,
    val catheterRoomName: String,
    val deviceId: Int,
    val deviceName: String,
    val deviceType: Int
)
