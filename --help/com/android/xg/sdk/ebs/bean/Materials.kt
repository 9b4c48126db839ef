package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists. Equality covers all fields,
 * including isSelected and isHidden. Java serialization also needs each Point in points to be
 * Serializable.
 */
data class Materials(
    var id: String = "",
    var name: String = "",
    var patientcaseId: String = "",
    var materialId: String = "",
    var type: Int = 0,
    var ipAddress: String = "",
    var port: Int = 0,
    var loginName: String = "",
    var loginPwd: String = "",
    var channel: Int = 0,
    var beginPlayTime: String = "",
    var endPlayTime: String = "",
    var deviceID: String = "",
    var deviceName: String = "",
    var fontWeight: Double = 0.0,
    var fontSize: Int = 0,
    var text: String = "",
    var foreground: List<Int> = ArrayList(),
    var background: List<Int> = ArrayList(),
    var points: List<List<Point>> = ArrayList(),
    var isSelected: Boolean = false,
    var isHidden: Boolean = false,
    var ratio: Int = MaterialRatioType._1x1.value,
    var left: Double = 0.0,
    var top: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var createTime: String = "",
    var urls: List<String> = ArrayList(),
    var foreignMaterialId: String = "" //外部第三方素材Id
) : Serializable
