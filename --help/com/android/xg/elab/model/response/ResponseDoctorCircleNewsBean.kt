package com.android.xg.elab.model.response

/**
 * Equality and hashCode include the nested message; no field has a default.
 */
data class ResponseDoctorCircleNewsBean(
    var type: Int,
    var momentId: String,
    var thumbnail: String,
    var message: ResponseMessage
)
