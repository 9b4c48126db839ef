package com.android.xg.elab.model.request

/**
 * Position and size are Strings here, while the location request carries them as Ints.
 */
data class RequestCreatePatientMaterial(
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
