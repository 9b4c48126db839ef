package com.android.xg.sdk.manager

/**
 * Data class, so equality and hashCode compare both deviceId and number.
 */
data class DeviceConfig(
    var deviceId: Int,
    var number: Int
)
