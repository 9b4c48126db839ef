package com.android.xg.elab.model.response

/**
 * Places one material under one thumb tack; left, top, width and height are plain, unconverted
 * Ints.
 */
data class ResponseCreatePatientMaterialLocation(
    val height: Int,
    val id: String,
    val isHidden: Boolean,
    val left: Int,
    val materialId: String,
    val thumbTackId: String,
    val top: Int,
    val width: Int
)
