package com.android.xg.elab.model.response

/**
 * Wraps one CatheterRoom; not Serializable, so Java serialization of it fails.
 */
data class EventIntercomParam(
    val catheterRoom: CatheterRoom
)
