package com.android.xg.elab.model.request

import com.telnono.arch.utils.AppUtils

/**
 * The default for version is read from AppUtils each time an instance is built; pwd and smsCode
 * may be null.
 */
data class RequestLogin(
	var userPhone: String,
	var pwd: String?,
	var smsCode: String?,
	var elabUser: Int = 1,
	var platform: String = "Android",
	var version: String = AppUtils.getAppVersionName()
)
