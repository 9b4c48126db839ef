package com.android.xg.elab.model.response

/**
 * Same tree shape, but directoryId is declared non-null here.
 */
data class ResponseEBSMaterialDirectionBean(
        var directoryId: String,
        var name: String?,
        var parentDirectoryId: String?,
        var subDirectorys: ArrayList<ResponseEBSMaterialDirectionBean>?,
        var resources: ArrayList<ResponseEBSMaterialResourceBean>?,
        var creationTime: String?
)
