package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and filled in
 * afterwards.
 */
data class MaterialLocations(
    var id: String = "",
    var thumbTackId: String = "",
    var materialId: String = "",
    var left: Double = 0.0,
    var top: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var isHidden: Boolean = false
) : Serializable
