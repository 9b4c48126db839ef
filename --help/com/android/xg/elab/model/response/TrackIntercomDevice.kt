package com.android.xg.elab.model.response

import androidx.annotation.Keep

/**
 * Intercom counterpart of TrackDevice, holding a CatheterRoom instead of device info.
 */
@Keep
data class TrackIntercomDevice(
    val catheterRoom: CatheterRoom,
)
