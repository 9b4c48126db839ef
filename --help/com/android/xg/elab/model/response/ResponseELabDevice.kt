package com.android.xg.elab.model.response

import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.model.VoiceChannel
import com.android.xg.sdk.toJson

/**
 * Login is enabled only for voice type 0, or for type 1 with complete TRTC data. Other types keep
 * an empty channel.
 */
fun ELabDevice.toDevice(): HikvisionDevice {
    var enableLogin = false
    val channel = VoiceChannel()
    channel.voiceChannelType = voiceChannelType
    if (voiceChannelType == 0) {
        val voiceChannel = this.voiceChannel
        // With no separate voice channel, the device's own address and credentials are used.
        if (voiceChannel == null) {
            channel.deviceId = voiceDeviceId
            channel.ipAddress = ipAddress
            channel.port = port
            channel.userName = userName
            channel.password = password
            enableLogin = true
        } else {
            channel.deviceId = voiceDeviceId
            channel.ipAddress = voiceChannel.ipAddress
            channel.port = voiceChannel.port
            channel.userName = voiceChannel.userName
            channel.password = voiceChannel.password
            enableLogin = true
        }
    } else if (voiceChannelType == 1) {
        //trtc
        val trtcChannel = this.trtcChannel
        // The channel stays unfilled if the TRTC channel, login account or user config is null, or
        // the voice URL is blank.
        if (trtcChannel != null) {
            val loginAccount = ELabProfileManager.getInstance().loginAccount
            if (loginAccount != null) {
                val userConfig = ELabProfileManager.getInstance().userConfig
                if (userConfig != null) {
                    val elabConfig = userConfig.elabConfig
                    if (!elabConfig?.trtcVoiceChannelUrl.isNullOrBlank()) {
                        // Integer.parseInt throws NumberFormatException if roomId is null or not
                        // numeric.
                        channel.deviceId = Integer.parseInt(trtcChannel.roomId)
                        channel.curRoomID = Integer.parseInt(trtcChannel.roomId)
                        channel.curUserSig = userConfig.timProfileBean?.userSign
                        // sdkAppId falls back to 0 when there is no TIM profile.
                        channel.sdkAppId = userConfig.timProfileBean?.sdkAppId ?: 0
                        channel.trtcVoiceChannelUrl = userConfig.elabConfig?.trtcVoiceChannelUrl
                        channel.timIdentifier = trtcChannel.timIdentifier
                        channel.curUserId = loginAccount
                        channel.ipAddress = ipAddress
                        channel.port = port
                        channel.userName = userName
                        channel.password = password
                        enableLogin = true
                    }
                }
            }
        }
    }
    // A null catheterRoomName becomes fixed placeholder text. A backup device converts
    // recursively, and the raw JSON is kept.
    return HikvisionDevice(
        deviceId, deviceType, deviceName, catheterRoomId, catheterRoomName ?: "非法", ipAddress, port.toString(), userName,
        password, this.channel, enableLogin, deviceType == 0, sort, ratio, channel, backDevice?.toDevice(), hiddenPeriods, deviceMark,
        this.toJson(), permission
    )
}
