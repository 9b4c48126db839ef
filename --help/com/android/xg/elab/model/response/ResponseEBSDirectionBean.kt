package com.android.xg.elab.model.response

/**
 * Recursive directory tree; every field, child lists included, may be null.
 */
data class ResponseEBSDirectionBean(
        var directoryId: String?,
        var name: String?,
        var parentDirectoryId: String?,
        var subDirectorys: ArrayList<ResponseEBSDirectionBean>?,
        var resources: ArrayList<ResponseEBSResourceBean>?,
        var creationTime: String?
)
