package com.android.xg.elab.model.request

/**
 * 删除患者病例
 */
data class RequestDeletePatientCase(
    val id: String?
)
