package com.android.xg.elab.model.response

/**
 * resourceId is the only mutable, nullable field; every other field is required.
 */
data class ResponseEBSResourceBean(var resourceId: String?, val url: String, val name: String, val thumbnail: String, val directoryId: String,
                                   val fileType: Int, val fileSize: Int, val creationTime: String)
