package com.android.xg.elab.model.request

import com.android.xg.elab.profile.ELabProfileManager

/**
 * userPhone is taken from the current login at construction, so it is null when no one is logged
 * in.
 */
data class RequestConsultation(
    var userPhone: String? = ELabProfileManager.instance.loginAccount
)
