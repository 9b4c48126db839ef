package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * Serializable, so every MaterialLocations element must be serializable too.
 */
data class ThumbTacks(
    var materialLocations: MutableList<MaterialLocations>,
    var id: String = "",
    var patientcaseId: String?,
    var time: String?,
    var name: String?,
    var createTime: String?,
    var isSelected: Boolean = false
) : Serializable
