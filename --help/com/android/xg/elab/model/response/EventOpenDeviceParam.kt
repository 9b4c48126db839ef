package com.android.xg.elab.model.response

/**
 * Wraps one read-only TrackDeviceInfo; not Serializable, unlike the response models.
 */
data class EventOpenDeviceParam(
    val device: TrackDeviceInfo
)
