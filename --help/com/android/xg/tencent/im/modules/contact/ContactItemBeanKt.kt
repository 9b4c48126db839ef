@file:JvmName("ContactItemBeanKt")

package com.android.xg.tencent.im.modules.contact

import com.android.xg.tencent.roomkit.model.RoomUserModel

/**
 * id fills both userId and identifier; remark fills both userName and remark.
 */
fun ContactItemBean.toRoomUserModel() : RoomUserModel = RoomUserModel(
    userId = this.id,
    identifier = this.id,
    uiName = this.nickname,
    userAvatar = this.avatarurl,
    userName = this.remark,
    remark = this.remark
)

/**
 * Order and duplicates are kept.
 */
fun List<ContactItemBean>.toInvitedIds(): List<String> = mutableListOf<String>().apply {
    this@toInvitedIds.forEach{
        this.add(it.id)
    }
}
