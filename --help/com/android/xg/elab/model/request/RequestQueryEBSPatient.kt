package com.android.xg.elab.model.request

/**
 * 请求 查询病人实体
 */
data class RequestQueryEBSPatient(
    var directoryId: String? = null,
    var caseType: Int
)
