package com.android.xg.tencent.im.modules.message

import com.tencent.imsdk.v2.V2TIMMessage

@Deprecated("")
fun V2TIMMessage?.toMessageInfo(): MessageInfo {
    var contentstr = ""
    if (this != null) {
        // Only text messages keep their own text; sound, face and unknown types give an empty
        // summary.
        contentstr = when (elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> "[会诊消息]"
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> "[文件]"
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> ""
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> textElem.text
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> ""
            else -> {
                ""
            }
        }
        // content stays empty and the summary goes last; the timestamp is scaled by 1000, so
        // 1700000000 becomes 1700000000000.
        return MessageInfo(null,seq,sender,null,elemType,0,isSelf,isRead,false,null,
            content = "",
            reference = null,timestamp * 1000,0,0,false,this,null,contentstr)
    } else {
        // A null message still yields an entry, marked as self, with zero sequence and time.
        return MessageInfo(null,0,"",null,0,0,true,
            false,false,null,
            content = "",
            reference = null,0,0,0,false,this,null,""
        )
    }
}
@Deprecated("")
fun V2TIMMessage.toImageMessageInfo(cacheFilePath:String): MessageInfo {
    var contentstr = ""
    // Unlike toMessageInfo, custom messages are labelled "[自定义]" here.
    contentstr = when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> "[自定义]"
        V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> "[文件]"
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> ""
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> textElem.text
        V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
        V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> ""
        else -> {
            ""
        }
    }
    // content carries the cached file path passed in.
    return MessageInfo(null,seq,sender,null,elemType,0,isSelf,isRead,false,null,
        content = cacheFilePath,
        reference = null,timestamp * 1000,0,0,false,this,null,contentstr)
}

/** The plain-function form of [V2TIMMessage.toMessageInfo]. */
@Suppress("DEPRECATION")
@JvmName("toMessageInfoOf")
fun toMessageInfo(message: V2TIMMessage?): MessageInfo = message.toMessageInfo()
