package com.android.xg.elab.model.request

/**
 * 删除病例图钉
 */
data class RequestDeletePatientThumbTack(
    var id: String
)
