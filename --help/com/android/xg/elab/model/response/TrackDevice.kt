package com.android.xg.elab.model.response

import androidx.annotation.Keep

@Keep
data class TrackDevice(
    val device: TrackDeviceInfo
)
