package com.android.xg.elab.model.request

/**
 * smsCode may be null; smsType and userPhone are always required.
 */
data class RequestCheckSms(
    var smsCode : String?,
    var smsType : Int,
    var userPhone : String,
    )
