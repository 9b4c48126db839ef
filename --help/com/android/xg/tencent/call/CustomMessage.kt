package com.android.xg.tencent.call

import java.io.Serializable

/**
 * In the generated equals and hashCode, the devices array is compared by reference, not by
 * content.
 */
data class CustomMessage(
    var devices: IntArray,
    var groupId: String,
    var roomId: Int,     //房间ID
) : Serializable
