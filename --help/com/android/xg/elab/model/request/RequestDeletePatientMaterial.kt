package com.android.xg.elab.model.request

/**
 * 删除病例资料
 */
data class RequestDeletePatientMaterial(
    var materialId: String
)
