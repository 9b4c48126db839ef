package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One message as the module's lists show it. msgTime is in milliseconds; summary is the one-line text shown for
 * the message (its text, or a "[图片]"-style label).
 */
class MessageInfo(
    var id: String?,
    var msgSeq: Long,
    var fromUser: String?,
    var fromUserNick: String?,
    var msgType: Int,
    var status: Int,
    var self: Boolean,
    var read: Boolean,
    var group: Boolean,
    var dataPath: String?,
    var content: String,
    var reference: Any?,
    var msgTime: Long,
    var imgWidth: Int,
    var imgHeight: Int,
    var peerRead: Boolean,
    var timMessage: V2TIMMessage?,
    var extra: Any?,
    var summary: String
)
