package com.android.xg.elab.model.request

/**
 * All four fields are required non-null Strings, including time.
 */
data class RequestCreatePatientThumbTack(
    val name: String,
    val patientcaseId: String,
    val time: String,
    val voiceUrl: String
)
