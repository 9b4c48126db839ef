package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage

fun V2TIMMessage.toTextMessage(): TextMessage {
    val textMessage = TextMessage(textElem.text)
    textMessage.self = isSelf
    textMessage.faceUrl = faceUrl
    // Keeps the source message so fields not copied here stay reachable.
    textMessage.timMessage = this
    return textMessage
}

/** The plain-function form of [V2TIMMessage.toTextMessage]. */
@JvmName("toTextMessageOf")
fun toTextMessage(message: V2TIMMessage): TextMessage = message.toTextMessage()
