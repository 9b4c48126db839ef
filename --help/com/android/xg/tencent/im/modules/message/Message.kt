package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage
import java.util.UUID

/**
 * Each instance gets a new random id, not one taken from the IM message.
 */
open class Message(
    var id: String = UUID.randomUUID().toString(),
    var self: Boolean = false,//是否是自己
    var faceUrl: String = "",//头像地址
    var timMessage: V2TIMMessage? = null//IM消息
)
