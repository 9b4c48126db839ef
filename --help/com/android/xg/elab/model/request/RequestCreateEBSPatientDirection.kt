package com.android.xg.elab.model.request

/**
 * parentDirectoryId has no default, so callers must pass it explicitly, even when it is null.
 */
data class RequestCreateEBSPatientDirection(
    var name: String,
    var parentDirectoryId: String?,
)
