package com.android.xg.elab.model.response

import com.android.xg.sdk.model.DeviceMark
import com.android.xg.sdk.model.HiddenPeriods
import com.android.xg.sdk.model.TrtcChannel
import com.android.xg.sdk.model.VoiceChannel
import java.io.Serializable

/**
 * Java serialization also writes backDevice and every nested object, so each property type must be
 * Serializable. equals, hashCode and toString recurse through backDevice, so a backDevice chain
 * that loops back to an earlier device overflows the stack.
 */
data class ELabDevice(
    var deviceId: Int,
    var deviceType: Int,
    var deviceName: String,
    var catheterRoomId: Int,
    var catheterRoomName: String?,
    var catheterRoomIndex: Int,
    var catheterRoomInConsultation: Boolean,
    var catheterRoomConsultationTime: String?,
    var ipAddress: String,
    var port: Int,
    var userName: String,
    var password: String,
    var channel: Int,
    var sort: Int = 0,
    var monitorType: Int = 0,
    var remoteUrl: String?,
    var ratio: Int = 0,
    var screenMode: Int = 0,
    var isOnLine: Boolean,
    var voiceDeviceId: Int,
    var voiceChannelType: Int,
    var voiceChannel: VoiceChannel?,
    var trtcChannel: TrtcChannel?,
    var backDevice: ELabDevice?,
    var hiddenPeriods: MutableList<HiddenPeriods>?,
    var deviceMark: DeviceMark?,
    var permission: Int
) : Serializable
