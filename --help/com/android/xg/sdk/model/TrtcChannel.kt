package com.android.xg.sdk.model

import java.io.Serializable

/**
 * Every field is non-null and part of generated equals and hashCode.
 */
data class TrtcChannel(
    var roomId: String,
    var trtcChannelId: Int,
    var strRoomId: String,
    var timIdentifier: String
) : Serializable
