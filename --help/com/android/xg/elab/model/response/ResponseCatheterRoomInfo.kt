package com.android.xg.elab.model.response

import com.android.xg.sdk.model.TrtcChannel
import com.android.xg.sdk.model.VoiceChannel

/**
 * Room record with location, hospital and voice settings; only trtcChannel is nullable, so callers
 * must check it while reading every other field directly.
 */
data class ResponseCatheterRoomInfo(
    val area: String,
    val autoCustomer: Boolean,
    val catheterRoomId: Int,
    val cityId: Int,
    val cityName: String,
    val countyId: Int,
    val countyName: String,
    val disciplineId: Int,
    val disciplineName: String,
    val hospitalId: Int,
    val hospitalName: String,
    val imageAutoZoomTime: Int,
    val index: Int,
    val name: String,
    val nickName: String,
    val provinceId: Int,
    val provinceName: String,
    val sort: Int,
    val status: Int,
    val trtcChannel: TrtcChannel?,
    val userId: Int,
    val userPhone: String,
    //语音自动接听时间
    val voiceAutoAcceptTime: Int,
    val voiceChannel: VoiceChannel,
    //导管室语音通道类型
    val voiceChannelType: Int
)
