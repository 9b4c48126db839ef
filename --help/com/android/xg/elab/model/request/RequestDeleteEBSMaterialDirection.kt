package com.android.xg.elab.model.request

/**
 * 删除EBS素材目录
 */
data class RequestDeleteEBSMaterialDirection(
    var ids: MutableList<String> = mutableListOf()
)
