package com.android.xg.elab.model.request

/**
 *说明： tim 个人信息修改entity
 */
data class RequestTimProfile(
    var identifier: String,
    var isForever: Boolean = false,
    var sdkAppId: Int = 0 // IM SDK app id placeholder
)
