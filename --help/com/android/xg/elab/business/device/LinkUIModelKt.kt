@file:JvmName("LinkUIModelKt")

package com.android.xg.elab.business.device

import com.android.xg.elab.model.response.toDevice
import com.android.xg.sdk.model.DeviceLocation
import com.android.xg.sdk.model.HikvisionDevice

/**
 * 扩展
 * */
fun LinkUIModel.toScreenType(): Int {
    return this.item.screenType
}

/**
 * Converts each entry's device in order; no entries gives an empty list.
 */
fun LinkUIModel.toDevices(): List<HikvisionDevice> {
    val devices = arrayListOf<HikvisionDevice>()
    this.item.items.forEach {
        devices.add(it.device.toDevice())
    }
    return devices
}

/**
 * Pairs each entry's number with its converted device, keeping entry order.
 */
fun LinkUIModel.toLocationDevices(): List<DeviceLocation> {
    val deviceLocations = arrayListOf<DeviceLocation>()
    this.item.items.forEach {
        deviceLocations.add(DeviceLocation(it.number, it.device.toDevice()))
    }
    return deviceLocations
}
