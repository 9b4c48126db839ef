package com.android.xg.elab.model.response

/**
 * Wraps one CatheterRoom and the device name; not Serializable, so Java serialization of it fails.
 */
data class EventIntercomParam(
    val catheterRoom: CatheterRoom,
    /** The device talked through; the audio records show it. */
    val deviceName: String? = null
)
