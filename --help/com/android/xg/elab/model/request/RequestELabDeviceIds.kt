package com.android.xg.elab.model.request

/**
 * eLab设备ID
 */
data class RequestELabDeviceIds(
    var deviceIds: IntArray
)
