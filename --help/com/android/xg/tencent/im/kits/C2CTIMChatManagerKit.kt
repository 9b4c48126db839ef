package com.android.xg.tencent.im.kits

import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.android.xg.tencent.im.modules.message.MessageInfo
import com.android.xg.tencent.im.modules.message.toImageMessage
import com.android.xg.tencent.im.modules.message.toMessageInfo
import com.android.xg.tencent.im.modules.message.toTextMessage
import com.android.xg.tencent.im.modules.message.toVideoMessage
import com.android.xg.tencent.im.utils.TUIKitLog
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

class C2CTIMChatManagerKit : TIMChatManagerKit() {

    companion object {
        private const val TAG = "C2CTIMChatManagerKit"

        /**
         * 历史消息
         */
        fun loadC2CChatMessages(
            chatInfo: ChatInfo,
            count: Int = 100,
            result: (List<Any>) -> Unit,
            error: () -> Unit = {}
        ) {

            // Fetches up to count one-to-one messages with chatInfo.id as the peer. No anchor
            // message is passed.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                chatInfo.id,
                count,
                null,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(t: List<V2TIMMessage>?) {
                        TUIKitLog.i(TAG, "getHistoryMessageList")
                        val messages = mutableListOf<Any>()
                        // A null list gives an empty result, and result is still invoked.
                        t?.run {
                            for (message in this) {
                                // Only text, image and video elements are kept. Other types are
                                // dropped silently, so the list can be shorter than what the
                                // server returned.
                                when (message.elemType) {
                                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                        messages.add(toTextMessage(message))
                                    }
                                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                        messages.add(toImageMessage(message))
                                    }
                                    V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                                        messages.add(toVideoMessage(message))
                                    }
                                }
                            }
                        }

                        result.invoke(messages)
                    }

                    // The caller learns only that loading failed. Code and description go to the
                    // log alone.
                    override fun onError(code: Int, desc: String?) {
                        TUIKitLog.e(TAG, "loadChatMessages, desc:$desc,code:$code")
                        error.invoke()
                    }
                })
        }

        /**
         * 历史消息
         */
        fun loadChatMessages(
            chatInfo: ChatInfo,
            count: Int = 100,
            result: (List<MessageInfo>) -> Unit,
            error: () -> Unit = {}
        ) {

            // Unlike loadC2CChatMessages, this converts every message whatever its element type.
            val option = V2TIMMessageListGetOption()
            option.count = count
            // Reads from the cloud, paging towards older messages.
            option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG

            // the third chat type (ordinal 2) is a group chat
            if (chatInfo.type.ordinal == 2) {
                // Only one of groupID or userID is set, and that choice picks the conversation
                // kind.
                option.groupID = chatInfo.id
            } else {
                option.userID = chatInfo.id
            }

            V2TIMManager.getMessageManager().getHistoryMessageList(
                option,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(t: List<V2TIMMessage>?) {
                        TUIKitLog.i(TAG, "getHistoryMessageList")
                        val messages = mutableListOf<MessageInfo>()
                        t?.run {
                            for (message in this) {
                                messages.add(toMessageInfo(message))
                            }
                        }

                        result.invoke(messages)
                    }

                    override fun onError(code: Int, desc: String?) {
                        TUIKitLog.e(TAG, "loadChatMessages, desc:$desc,code:$code")
                        error.invoke()
                    }
                })
        }


    }
}
