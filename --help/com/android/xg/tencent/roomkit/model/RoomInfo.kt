package com.android.xg.tencent.roomkit.model

/**
 * 房间基本信息
 */
data class RoomInfo(

    var roomId: String? = null
)
