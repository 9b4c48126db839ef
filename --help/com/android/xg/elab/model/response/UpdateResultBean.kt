package com.android.xg.elab.model.response

/**
 * Fields are var, so equals and hashCode change when one is reassigned.
 */
data class UpdateResultBean (
    var statusCode: String,
    var statusMessage: String,
    var data: UpdateBean
)
