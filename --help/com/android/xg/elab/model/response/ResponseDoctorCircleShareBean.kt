package com.android.xg.elab.model.response

/**
 * All three strings are required, non-null constructor parameters without defaults.
 */
data class ResponseDoctorCircleShareBean(
    var title: String,
    var url: String,
    var thumbnail: String
)
