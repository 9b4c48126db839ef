package com.android.xg.elab.model.request

/**
 * directoryId is nullable yet has no default, so every caller must pass it.
 */
data class RequestCreatePatientCase(
    val caseName: String,
    val directoryId: String?
)
