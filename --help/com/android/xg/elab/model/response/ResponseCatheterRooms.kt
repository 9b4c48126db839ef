package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Java-serializable; catheterRoomId is 0 unless given, while name must be supplied.
 */
data class ResponseCatheterRooms(
    var catheterRoomId: Int = 0,
    var name: String
) : Serializable
