package com.android.xg.elab.model.bean

/**
 * apiKey is fixed once built, while appId and apiSecret can be reassigned.
 */
data class XFOptions(
    var appId: String,
    val apiKey: String,
    var apiSecret: String
)
