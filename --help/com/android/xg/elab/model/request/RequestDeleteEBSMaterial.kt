package com.android.xg.elab.model.request

/**
 * 删除EBS素材
 */
data class RequestDeleteEBSMaterial(
    var id: String
)
