package com.android.xg.elab.model.request

/**
 * 删除EBS资源
 */
data class RequestDeleteEBSResource(
    var resourceId: String
)
