package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage

fun V2TIMMessage.toVideoMessage(): VideoMessage {
    // The local video path serves as url; the whole element is kept alongside it.
    val videoMessage = VideoMessage(videoElem.videoPath, videoElem)
    videoMessage.self = isSelf
    videoMessage.faceUrl = faceUrl
    videoMessage.timMessage = this
    return videoMessage
}

/** The plain-function form of [V2TIMMessage.toVideoMessage]. */
@JvmName("toVideoMessageOf")
fun toVideoMessage(message: V2TIMMessage): VideoMessage = message.toVideoMessage()
