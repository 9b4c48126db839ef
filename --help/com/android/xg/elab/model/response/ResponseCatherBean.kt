package com.android.xg.elab.model.response

/**
 * catherRoomId is kept as a String; name may be null.
 */
data class ResponseCatherBean(
        var catherRoomId: String,
        var name: String?
)
