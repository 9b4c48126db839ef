package com.android.xg.elab.business.status

import java.io.Serializable

/**
 * Serializable, so it can be carried in Intent extras.
 */
data class StatusIntentParams(
    var title: String = "导管室",
    var phone: String = ""
) : Serializable
