package com.android.xg.elab.model.request

/**
 * Same geometry as material creation but as Ints, and isHidden has no default.
 */
data class RequestCreatePatientMaterialLocation(
    val height: Int,
    val isHidden: Boolean,
    val left: Int,
    val materialId: String,
    val thumbTackId: String,
    val top: Int,
    val width: Int
)
