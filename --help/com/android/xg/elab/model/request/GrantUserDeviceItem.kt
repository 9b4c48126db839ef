package com.android.xg.elab.model.request

/**
 * Both time bounds are nullable strings, with no format or order check.
 */
data class GrantUserDeviceItem(
    val deviceId: Int,
    val grantType: Int,
    val starTime: String?,
    val endTime:String?,
)
