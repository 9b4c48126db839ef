package com.android.xg.elab.model.response

/**
 * Position and size fields are Strings while ratio is an Int; callers parse them themselves.
 */
data class ResponseCreatePatientMaterial(
    val createTime: String,
    val height: String,
    val id: String,
    val left: String,
    val name: String,
    val patientcaseId: String,
    val ratio: Int,
    val top: String,
    val type: Int,
    val width: String
)
