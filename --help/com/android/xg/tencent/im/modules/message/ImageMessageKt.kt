package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage

fun V2TIMMessage.toImageMessage(): ImageMessage {
    // first() throws NoSuchElementException if the image element carries no images.
    val imageMessage = ImageMessage(imageElem.imageList.first().url)
    imageMessage.self = isSelf
    imageMessage.faceUrl = faceUrl
    imageMessage.timMessage = this
    return imageMessage
}

/** The plain-function form of [V2TIMMessage.toImageMessage]. */
@JvmName("toImageMessageOf")
fun toImageMessage(message: V2TIMMessage): ImageMessage = message.toImageMessage()
