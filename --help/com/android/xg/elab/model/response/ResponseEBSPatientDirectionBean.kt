package com.android.xg.elab.model.response

/**
 * Directory tree holding patientcases instead of resources, with no creationTime.
 */
data class ResponseEBSPatientDirectionBean(
        var directoryId: String,
        var name: String?,
        var parentDirectoryId: String?,
        var subDirectorys: ArrayList<ResponseEBSPatientDirectionBean>?,
        var patientcases: ArrayList<ResponseEBSPatientResourceBean>?
)
