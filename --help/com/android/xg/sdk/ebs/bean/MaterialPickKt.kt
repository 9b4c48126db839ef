@file:JvmName("MaterialPickKt")

package com.android.xg.sdk.ebs.bean

import com.android.xg.sdk.ebs.uuid
import com.android.xg.sdk.model.HikvisionDevice
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.TimeUtils

/**
 * Pictures start 45 dp from the top left, videos 50 and playback 55; all three are 160x120 dp, a
 * 4:3 box.
 */
fun MaterialPick.toPictureMaterial(patientcaseId: String): Materials {
    return Materials().apply {
        left = SizeUtils.dp2px(45f).toDouble()
        top = SizeUtils.dp2px(45f).toDouble()
        width = SizeUtils.dp2px(160f).toDouble()
        height = SizeUtils.dp2px(120f).toDouble()
        // Only the pick's cosKsy key becomes the single entry of urls.
        urls = mutableListOf(cosKsy)
        type = MaterialType.PICTURE.type
        createTime = TimeUtils.getNowString()
        name = fileName ?: "图片"
        id = uuid()
        this.patientcaseId = patientcaseId
    }
}

fun MaterialPick.toVideoMaterial(patientcaseId: String): Materials {
    return Materials().apply {
        left = SizeUtils.dp2px(50f).toDouble()
        top = SizeUtils.dp2px(50f).toDouble()
        width = SizeUtils.dp2px(160f).toDouble()
        height = SizeUtils.dp2px(120f).toDouble()
        urls = mutableListOf(cosKsy)
        type = MaterialType.VIDEO.type
        createTime = TimeUtils.getNowString()
        name = fileName ?: "视频"
        id = uuid()
        this.patientcaseId = patientcaseId
    }
}

fun HikvisionDevice.toHikVisionMaterial(
    patientcaseId: String,
    beginPlayTime: String
): Materials {
    return Materials().apply {
        left = SizeUtils.dp2px(55f).toDouble()
        top = SizeUtils.dp2px(55f).toDouble()
        width = SizeUtils.dp2px(160f).toDouble()
        height = SizeUtils.dp2px(120f).toDouble()
        type = MaterialType.HIK_VISION_PLAYBACK.type
        createTime = TimeUtils.getNowString()
        // Falls back to a fixed label when the device has no name.
        name = this@toHikVisionMaterial.deviceName ?: "回放"
        // 4:3 matches the 160x120 dp default size.
        ratio = MaterialRatioType._4x3.value
        this.beginPlayTime = beginPlayTime
        // Begin and end are equal, so the initial range is empty.
        this.endPlayTime = beginPlayTime
        ipAddress = this@toHikVisionMaterial.ipAddress
        port = this@toHikVisionMaterial.port.toInt()
        loginName = this@toHikVisionMaterial.userName
        loginPwd = this@toHikVisionMaterial.password
        this.channel = this@toHikVisionMaterial.channel
        deviceID = this@toHikVisionMaterial.deviceId.toString()
        this.deviceName = this@toHikVisionMaterial.deviceName
        id = uuid()
        this.patientcaseId = patientcaseId
    }
}
