package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * userSign may be null; sdkAppId has no default and must always be supplied.
 */
data class ResponseTimProfileBean(
    var sdkAppId: Int,
    var userSign: String?
): Serializable
