package com.android.xg.sdk.manager

import com.android.xg.sdk.model.HikvisionDevice

/**
 * From get, screenType is 4 or 6, and devices may hold nulls.
 */
data class ELabManagerLayoutTemp(
    var screenType: Int, var devices: MutableList<HikvisionDevice>
)
