/*
 * Wraps the Tencent IM V2TIM SDK for one-to-one chats: it sends text, image and video messages,
 * listens for incoming messages from a given sender, loads the conversation list and deletes a
 * conversation. Each call hands the work to the SDK and reports back to the caller's lambdas from
 * the SDK callbacks. Along the way it converts SDK messages into the app's TextMessage,
 * ImageMessage, VideoMessage and ConversationInfo types. A single lazily created instance, reached
 * through get(), holds the shared state: a timestamp that throttles image and video sends, and the
 * receive listeners keyed by sender id.
 */
package com.android.xg.tencent.im.kits

import android.util.Log
import com.android.xg.tencent.im.modules.conversation.ConversationInfo
import com.android.xg.tencent.im.modules.message.ImageMessage
import com.android.xg.tencent.im.modules.message.TextMessage
import com.android.xg.tencent.im.modules.message.VideoMessage
import com.android.xg.tencent.im.modules.message.toImageMessage
import com.android.xg.tencent.im.modules.message.toMessageInfo
import com.android.xg.tencent.im.modules.message.toTextMessage
import com.android.xg.tencent.im.modules.message.toVideoMessage
import com.android.xg.tencent.im.utils.TUIKitLog
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.math.abs

class TIMConversationManagerKit {
    // 上次发送的时间，防止一秒内重复发送
    private var last: Long = 0
    /**
     * Keyed by the id passed to setOnReceiveMessageListener, so the listener already registered
     * for that id can be found and removed from the SDK before a new one is added; this class
     * removes entries only when it replaces them.
     */
    private val receiveListeners = mutableMapOf<String, V2TIMAdvancedMsgListener>()

    companion object {
        private var instance: TIMConversationManagerKit? = null
        const val TAG = "TIMConversationManagerKit"
        // Creates the instance on the first call and returns the same one afterwards, which is why
        // the non-null assertion in get() holds.
        private fun getInstance(): TIMConversationManagerKit? {
            if (instance == null) {
                instance = TIMConversationManagerKit()
            }
            return instance
        }

        fun get(): TIMConversationManagerKit {
            return getInstance()!!
        }
    }

    fun sendTextMessage(
        userId: String,
        message: String,
        success: (TextMessage) -> Unit,
        error: () -> Unit,
    ) {
        val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message)
        // The empty group id sends the message straight to userId, and the null argument passes no
        // offline push info.
        V2TIMManager.getMessageManager()
            .sendMessage(v2TIMMessage, userId, "", 1, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onSuccess(t: V2TIMMessage?) {
                        TUIKitLog.i(TAG, "sendTextMessage, userId:$userId,message:$message")
                        // If the SDK reports success with a null message, neither success nor
                        // error is invoked.
                        t?.let { success(it.toTextMessage()) }
                    }

                    override fun onError(code: Int, desc: String?) {
                        TUIKitLog.e(TAG, "sendTextMessage, desc:$desc,code:$code")
                        // Only the fact of failure reaches the caller; the code and description
                        // are just logged.
                        error()
                    }
                })
    }

    fun sendImageMessage(
        userId: String,
        imagePath: String,
        success: (ImageMessage) -> Unit,
        error: () -> Unit,
    ) {
        // 防止一秒内重复发送
        if (abs(System.currentTimeMillis() - last) < 1000) {
            // A dropped send returns without calling success or error, so the caller gets no
            // signal. The timestamp is shared with sendVideoMessage: with last = 10_000 and a call
            // at 10_400, the difference of 400 is under 1000, so a video sent 400 ms after an
            // image is skipped too. Text sends neither check nor update it.
            return
        }
        // Set before the SDK call, so the one-second window starts even if this send later fails.
        last = System.currentTimeMillis()
        Log.i(TAG, "===========================================")
        val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath)
        V2TIMManager.getMessageManager()
            .sendMessage(v2TIMMessage, userId, "", 1, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onSuccess(t: V2TIMMessage?) {
                        TUIKitLog.i(TAG, "sendImageMessage, userId:$userId,imagePath:$imagePath")
                        t?.let { success(it.toImageMessage()) }
                    }

                    override fun onError(code: Int, desc: String?) {
                        TUIKitLog.e(TAG, "sendImageMessage, desc:$desc,code:$code")
                        error()
                    }
                })
    }

    fun sendVideoMessage(
        userId: String,
        videoPath: String,
        duration: Int,
        snapshotPath: String,
        success: (VideoMessage) -> Unit,
        error: () -> Unit,
    ) {
        // 防止一秒内重复发送
        if (abs(System.currentTimeMillis() - last) < 1000) {
            return
        }
        last = System.currentTimeMillis()
        // The format is always given as mp4, whatever file videoPath points to; duration and
        // snapshotPath are passed through unchanged.
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createVideoMessage(videoPath, "mp4", duration, snapshotPath)
        V2TIMManager.getMessageManager()
            .sendMessage(v2TIMMessage, userId, "", 1, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onSuccess(t: V2TIMMessage?) {
                        TUIKitLog.i(TAG, "sendImageMessage, userId:$userId,videoPath:$videoPath")
                        t?.let { success(it.toVideoMessage()) }
                    }

                    override fun onError(code: Int, desc: String?) {
                        TUIKitLog.e(TAG, "sendVideoMessage, desc:$desc,code:$code")
                        error()
                    }
                })
    }

    fun setOnReceiveMessageListener(
        id: String,
        success: (Any) -> Unit,
    ) {
        // Each call replaces the listener previously added for the same id.
        receiveListeners.remove(id)?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        // The new listener is stored in receiveListeners through also, under this id, before it is
        // handed to the SDK, so a later call with the same id can remove it.
        V2TIMManager.getMessageManager()
            .addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                // Every registered listener sees every new message, and the sender check below
                // makes each one react only to messages from its own id.
                override fun onRecvNewMessage(msg: V2TIMMessage?) {
                    super.onRecvNewMessage(msg)
                    msg?.let {
                        if (it.sender == id) {
                            // Only text, image and video elements reach success; other types are
                            // only logged. Because the lambda takes Any, callers must check which
                            // message class arrived.
                            when (it.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val message = it.toTextMessage()
                                    TUIKitLog.i(
                                        TAG,
                                        "onRecvNewMessage, userId:$id, textMessage:${message.text}"
                                    )
                                    success(message)
                                }
                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    TUIKitLog.i(TAG, "onRecvNewMessage, userId:$id, image message")
                                    success(it.toImageMessage())
                                }
                                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                                    TUIKitLog.i(TAG, "onRecvNewMessage, userId:$id, video message")
                                    success(it.toVideoMessage())
                                }
                                else -> {
                                    TUIKitLog.i(
                                        TAG,
                                        "onRecvNewMessage, userId:$id, other message type:${msg.elemType}"
                                    )
                                }
                            }
                        }
                    }
                }
            }.also { receiveListeners[id] = it })
    }

    fun loadConversationListDataAsync(result: (MutableList<ConversationInfo>) -> Unit, error: () -> Unit) {
        // Requests a single page starting at offset 0 with up to 100 conversations, so
        // conversations beyond the first 100 are not included in the result.
        V2TIMManager.getConversationManager()
            .getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(t: V2TIMConversationResult?) {
                    TUIKitLog.i(TAG, "loadFriendListDataAsync, onSuccess")
                    val messageInfos = mutableListOf<ConversationInfo>()
                    t?.conversationList?.forEach {
                        // Only conversations whose type equals 1 are kept. For each one, showName
                        // fills both name arguments of ConversationInfo and faceUrl becomes a
                        // one-element avatar list.
                        if (it.type == 1) {

                            messageInfos.add(
                                ConversationInfo(
                                    0,
                                    it.unreadCount,
                                    it.conversationID,
                                    it.showName,
                                    it.userID,
                                    it.showName,
                                    null,
                                    false,
                                    false,
                                    0,
                                    it.lastMessage.toMessageInfo(),
                                    mutableListOf(it.faceUrl)
                                )
                            )
                        }
                    }
                    // Runs even when the SDK passes null or nothing matches the filter; in that
                    // case the list is empty.
                    result(messageInfos)
                }

                override fun onError(code: Int, desc: String?) {
                    TUIKitLog.e(TAG, "loadFriendListDataAsync, desc:$desc,code:$code")
                    error()
                }
            })
    }

    /**
     * Failures are ignored because onError does nothing, so success simply never runs; the default
     * success is a no-op.
     */
    fun deleteConversation(conversationID: String, success: () -> Unit = {}) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID,
            object : V2TIMCallback {
                override fun onSuccess() {
                    success()
                }

                override fun onError(code: Int, desc: String?) {

                }

            }
        )
    }
}
