package com.android.xg.elab.model.request

/**
 * Every field must be passed because none has a default. Only directoryId may be null.
 */
data class RequestCreateEBSMaterial(
    var name: String,
    var url: String,
    var fileType: Int,
    var fileSize: Int,
    var directoryId: String?,
    var thumbnail: String,
    var duration: Int
)
