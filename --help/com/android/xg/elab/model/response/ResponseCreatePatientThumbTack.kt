package com.android.xg.elab.model.response

/**
 * createTime and time stay raw Strings, so callers must parse any date themselves.
 */
data class ResponseCreatePatientThumbTack(
    val createTime: String,
    val id: String,
    val name: String,
    val patientcaseId: String,
    val time: String,
    val voiceUrl: String
)
