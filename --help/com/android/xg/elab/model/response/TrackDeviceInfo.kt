package com.android.xg.elab.model.response

import androidx.annotation.Keep

@Keep
data class TrackDeviceInfo(
    val catheterRoomId: Int,
    val catheterRoomName: String,
    val deviceId: Int,
    val deviceName: String,
    val deviceType: Int
)
