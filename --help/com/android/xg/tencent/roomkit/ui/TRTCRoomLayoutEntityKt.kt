@file:JvmName("TRTCRoomLayoutEntityKt")

package com.android.xg.tencent.roomkit.ui

import com.android.xg.tencent.roomkit.model.RoomUserModel

/**
 * Returns a new list with one model per entry, in the same order as the entries.
 */
public fun List<TRTCRoomLayoutEntity>.toInRoomUserModel(): List<RoomUserModel> {
    val list = mutableListOf<RoomUserModel>()
    forEach {
        list.add(it.roomUserModel)
    }
    return list
}
