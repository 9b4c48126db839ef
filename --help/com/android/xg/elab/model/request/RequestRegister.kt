package com.android.xg.elab.model.request

/**
 * pwd and smsCode may be null; userType is 1 unless given.
 */
data class RequestRegister(
    var userPhone: String,
    var pwd: String?,
    var smsCode: String?,
    var userType: Int = 1
)
