package com.android.xg.elab.model.request

/**
 * 删除EBS患者目录
 */
data class RequestDeleteEBSPatientDirection(
    var ids: MutableList<String?> = mutableListOf()
)
