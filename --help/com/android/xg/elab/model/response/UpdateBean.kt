package com.android.xg.elab.model.response

/**
 * fileSize is an Int, so sizes above Int.MAX_VALUE (about 2 GiB) cannot be held.
 */
data class UpdateBean(
    val code: Int,
    val name: String,
    val downloadUrl: String,
    val content: String,
    val status: Int,
    val fileSize: Int,
    val fileMd5: String,
    val creationTime: String
)
