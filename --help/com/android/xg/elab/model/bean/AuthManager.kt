package com.android.xg.elab.model.bean

/**
 * Every field is required; none has a default.
 */
data class AuthManager(
    var appAuth: Boolean,
    var logoAuth: Boolean,
    var version: String,
    var firm: String,
    var use: String,
    var paltform: Int,
    var creationTime: String
)
