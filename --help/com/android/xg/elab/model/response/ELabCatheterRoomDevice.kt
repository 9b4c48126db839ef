package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Java serialization of this class also needs every ELabDevice to be Serializable.
 */
data class ELabCatheterRoomDevice(
    var catheterRoomId: Int,
    var catheterRoomName: String?,
    var inConsultation: Boolean = false,
    var devices: List<ELabDevice>
): Serializable
