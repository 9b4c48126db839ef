package com.android.xg.elab.model.request

/**
 * Only language may be null; every other field must be supplied.
 */
data class Header(
    val appName: String,
    val appVersion: String,
    val deviceModel: String,
    val language: String?,
    val osName: String,
    val osVersion: String,
    val platform: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val tenantId: String
)
