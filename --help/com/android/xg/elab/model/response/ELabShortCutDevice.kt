package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serializable only works if ELabDevice is Serializable too; otherwise writing throws
 * NotSerializableException.
 */
data class ELabShortCutDevice(
        var deviceId: Int,
        var number: Int,
        var device: ELabDevice
) : Serializable
