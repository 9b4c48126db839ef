package com.android.xg.elab.model.response

/**
 * Only resourceId is nullable; fileSize as Int tops out at Int.MAX_VALUE.
 */
data class ResponseEBSMaterialResourceBean(
        var resourceId: String?,
        val url: String,
        val name: String,
        val directoryId:String,
        val fileType: Int,
        val fileSize: Int,
        val creationTime: String
)
