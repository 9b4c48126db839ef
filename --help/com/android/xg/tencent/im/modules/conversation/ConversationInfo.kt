package com.android.xg.tencent.im.modules.conversation

import com.android.xg.tencent.im.modules.message.MessageInfo

/**
 * One row of the conversation list. id is the peer's user id (or the group id when isGroup); lastMessageTime is in
 * milliseconds.
 */
class ConversationInfo(
    var type: Int = 0,
    var unRead: Int = 0,
    var conversationId: String = "",
    var title: String = "",
    var id: String = "",
    var remark: String = "",
    var icon: Any? = null,
    var isGroup: Boolean = false,
    var top: Boolean = false,
    var lastMessageTime: Long = 0,
    var lastMessage: MessageInfo? = null,
    var iconUrlList: MutableList<String?> = mutableListOf()
)
