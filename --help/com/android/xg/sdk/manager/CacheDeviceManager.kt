package com.android.xg.sdk.manager

import com.android.xg.sdk.model.HikvisionDevice
import java.io.Serializable

/**
 * devices defaults to an empty list, so a cache entry can be built from cacheTime alone.
 */
data class CacheDeviceManager(
    var cacheTime: Long,
    var devices: List<HikvisionDevice> = ArrayList()
) : Serializable
