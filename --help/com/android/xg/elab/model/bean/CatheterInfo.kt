package com.android.xg.elab.model.bean

/**
 * The phone number is required; there is no default.
 */
data class CatheterInfo(
    var userPhone: String
)
