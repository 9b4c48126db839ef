package com.android.xg.elab.model.response

/**
 * Wraps the read-only TrackDeviceInfo list an openDevice event reports (EventParam.devices); not
 * Serializable, unlike the response models.
 */
data class EventOpenDeviceParam(
    val devices: List<TrackDeviceInfo>
)
