package com.android.xg.sdk.manager

import android.util.Log

import com.android.xg.sdk.model.HikvisionDevice
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SPUtils

/**
 * 布局数据还原
 */

object ELabLayoutManagerRestore {
    /**
     * The slot key is "Temp" plus index, and the value is the device serialized as JSON.
     */
    fun save(index: Int, device: HikvisionDevice?) {
        Log.i("ELabLayoutManagerRestore", "save:$index")
        SPUtils.getInstance().put("Temp$index", GsonUtils.toJson(device))
    }

    fun clear(index: Int) {
        Log.i("ELabLayoutManagerRestore", "clear:$index")
        // Clearing stores an empty string instead of removing the key.
        SPUtils.getInstance().put("Temp$index", "")
    }

    fun clear() {
        (0 until 6).forEach {
            clear(it)
        }
    }

    fun get(): ELabManagerLayoutTemp {
        val hikvisionDevice = mutableListOf<HikvisionDevice?>()
        // The layout starts as 4 screens and becomes 6 if slot 4 or 5 holds a device.
        var screenType = 4
        for (index in 0 until 6) {
            val device = GsonUtils.fromJson(
                SPUtils.getInstance().getString("Temp$index"),
                HikvisionDevice::class.java
            )
            // One entry is added per slot, so the list always has six entries.
            if (device != null) {
                hikvisionDevice.add(device)
                if (index > 3) {
                    screenType = 6
                }
            } else {
                hikvisionDevice.add(null)
            }
        }
        Log.i("ELabLayoutManagerRestore", "ELabManagerLayoutTemp:${hikvisionDevice.size}")
        // Empty slots stay as nulls so each device keeps its position index
        @Suppress("UNCHECKED_CAST")
        return ELabManagerLayoutTemp(screenType, hikvisionDevice as MutableList<HikvisionDevice>)
    }
}
