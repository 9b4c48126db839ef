package com.android.xg.tencent.roomkit.ui

import com.android.xg.tencent.roomkit.model.RoomUserModel

/**
 * Pairs one user's video tile with its user model. Only the layout is fixed after creation.
 */
data class TRTCRoomLayoutEntity(
    var userId: String,
    val layout: TRTCRoomVideoLayout,
    var roomUserModel: RoomUserModel,
)
