package com.android.xg.elab.model.request

/**
 * 找回密码
 */
data class RequestFindPassword(
    var userPhone: String,
    var password: String,
    var smsCode: String?
)
