package com.android.xg.elab.model.request

/**
 * Both fields are required; neither has a default or accepts null.
 */
data class RequestSendSms(var smsType: Int, var userPhone: String)
