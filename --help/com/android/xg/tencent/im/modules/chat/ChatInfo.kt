package com.android.xg.tencent.im.modules.chat

import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle through putSerializable. remark and isStar stay out of
 * the TUIKit chat info.
 */
data class ChatInfo(
    var chatName: String = "",
    var remark: String = "",
    var id: String = "",
    var isTopChat: Boolean = false,
    var type: TIMConversationTypeMirror = TIMConversationTypeMirror.C2C,
    // 是否收藏会话
    var isStar: Boolean = false
) : Serializable
