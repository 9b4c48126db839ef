package com.android.xg.sdk.model

import java.io.Serializable

/**
 * Java serialization writes every field, so VoiceChannel, HiddenPeriods and DeviceMark must be
 * Serializable; backDevice nests another device of this type.
 */
data class HikvisionDevice(
    var deviceId: Int,
    var deviceType: Int,
    var deviceName: String,
    var catheterRoomId: Int = 0,
    var catheterRoomName: String,
    var ipAddress: String,
    var port: String,
    var userName: String,
    var password: String,
    var channel: Int,
    var isSupportVoice: Boolean,
    var isSupportPTZ: Boolean,
    var sort: Int = 0,
    var ratio: Int = 0,
    var voiceChannel: VoiceChannel?,
    var backDevice: HikvisionDevice?,
    var hiddenPeriods: List<HiddenPeriods?>?,
    var deviceMark: DeviceMark?,
    var rawDevice: String? = null,
    var permission: Int
) : Serializable
