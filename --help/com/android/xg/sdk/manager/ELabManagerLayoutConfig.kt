package com.android.xg.sdk.manager

/**
 * Pairs a screen count with the per-device configuration list.
 */
data class ELabManagerLayoutConfig(
    var screenType: Int, var deviceConfigs: MutableList<DeviceConfig>
)
