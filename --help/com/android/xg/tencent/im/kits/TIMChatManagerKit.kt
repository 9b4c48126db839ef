package com.android.xg.tencent.im.kits

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

abstract class TIMChatManagerKit {

    /**
     * One listener instance is shared by every subclass. It only defers to the base class for now.
     */
    object v2TIMAdvancedMsgListener : V2TIMAdvancedMsgListener() {

        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
        }


    }

    /**
     * Subclasses call this to start receiving new messages through the shared listener.
     */
    protected fun init() {

        //监听新消息
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    /**
     * 发送消息
     */
    private fun sendMessage(
        msg: String,
        type: Int,
        receiver: String?,
        groupID: String? = null,
    ) {
        // msg is the text for text messages and a file path for image and video. Any other type
        // sends msg's UTF-8 bytes as a custom payload.
        val tMsg: V2TIMMessage = when (type) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                V2TIMManager.getMessageManager().createTextMessage(msg)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                V2TIMManager.getMessageManager().createImageMessage(msg)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                // The video is created with no snapshot and a duration of 0.
                V2TIMManager.getMessageManager().createVideoMessage(msg, "", 0, "")
            }
            else -> {
                V2TIMManager.getMessageManager().createCustomMessage(msg.toByteArray())
            }
        }

        // Pass receiver for a one-to-one chat or groupID for a group. true means online users
        // only, so offline receivers do not get it, and null gives no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
            tMsg,
            receiver,
            groupID,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            true,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {

                }

                override fun onSuccess(t: V2TIMMessage?) {

                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    protected fun destroyChat() {
    }
}
