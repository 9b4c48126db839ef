@file:JvmName("ChatInfoKt")

package com.android.xg.tencent.im.modules.chat

import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo

/**
 * Builds a new C2CChatInfo on every call. remark and isStar are not copied, and type is mapped
 * through toTIM().
 */
fun ChatInfo.toC2CChatInfo(): C2CChatInfo {
    return C2CChatInfo().apply {
        chatName = this@toC2CChatInfo.chatName
        id = this@toC2CChatInfo.id
        isTopChat = this@toC2CChatInfo.isTopChat
        type = this@toC2CChatInfo.type.toTIM()
    }
}

/**
 * Same mapping as toC2CChatInfo, but it yields a new GroupChatInfo.
 */
fun ChatInfo.toGroupChatInfo(): GroupChatInfo {
    return GroupChatInfo().apply {
        chatName = this@toGroupChatInfo.chatName
        id = this@toGroupChatInfo.id
        isTopChat = this@toGroupChatInfo.isTopChat
        type = this@toGroupChatInfo.type.toTIM()
    }
}
