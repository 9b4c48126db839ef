package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Only token may be null; referToken and accessToken are required non-null strings.
 */
data class ResponseSecretBean(
    var token: String?,
    var referToken: String,
    var accessToken: String
): Serializable
