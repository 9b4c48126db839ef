package com.android.xg.elab.model.response

/**
 * Room name is non-null here, unlike the nullable name in ELabCatheterRoomDevice.
 */
data class CatheterRoom(
    val catheterRoomId: Int,
    val catheterRoomName: String
)
