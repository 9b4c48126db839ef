package com.android.xg.tencent.im.kits

import com.android.xg.tencent.im.modules.contact.NewFriendsItemBean
import com.android.xg.tencent.im.utils.TUIKitLog
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The IM account jobs that the app's screens share: unread counts, the administrator conversation, friend requests
 * and the own profile. Results arrive through the lambdas.
 */
class TIMManagerKit private constructor() {
    companion object {
        const val TAG = "TIMManagerKit"
        private val instance by lazy { TIMManagerKit() }

        fun get(): TIMManagerKit = instance

        /** Add-friend result code: the request waits for the other user's confirmation. */
        private const val RESULT_NEED_CONFIRM = 30539
    }

    /** Pending friend applications keyed by user, kept so agree/refuse can answer the one the list showed. */
    private val applications = mutableMapOf<String, V2TIMFriendApplication>()
    private val groupListeners = mutableMapOf<String, V2TIMAdvancedMsgListener>()

    /** Marks the C2C conversation with userId read and clears its messages. */
    fun clearConversationMessage(userId: String, success: () -> Unit) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, object : V2TIMCallback {
            override fun onSuccess() = success()
            override fun onError(code: Int, desc: String?) {
                TUIKitLog.e(TAG, "clearConversationMessage, $userId, code:$code, desc:$desc")
            }
        })
    }

    /** Unread messages in the C2C conversation with userId (0 when there is none). */
    fun getConversationUnReadMessage(userId: String, success: (Long) -> Unit) {
        V2TIMManager.getConversationManager().getConversation("c2c_$userId",
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(t: V2TIMConversation?) = success((t?.unreadCount ?: 0).toLong())
                override fun onError(code: Int, desc: String?) = success(0L)
            })
    }

    /** Unread messages over all conversations. */
    fun getTIMMessageUnRead(success: (Int) -> Unit) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long?) = success((t ?: 0L).toInt())
            override fun onError(code: Int, desc: String?) {
                TUIKitLog.e(TAG, "getTIMMessageUnRead, code:$code, desc:$desc")
            }
        })
    }

    /** Friend requests sent to me that wait for an answer. */
    fun getNewTIMFriendsRequest(
        success: (List<NewFriendsItemBean>) -> Unit,
        error: (Int, String?) -> Unit = { _, _ -> }
    ) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
            override fun onSuccess(t: V2TIMFriendApplicationResult?) {
                val list = t?.friendApplicationList
                    ?.filter { it.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN }
                    ?: emptyList()
                synchronized(applications) {
                    applications.clear()
                    list.forEach { applications[it.userID] = it }
                }
                success(list.map {
                    NewFriendsItemBean(it.userID, it.nickname ?: it.userID, it.faceUrl ?: "", it.addWording ?: "")
                })
            }

            override fun onError(code: Int, desc: String?) = error(code, desc)
        })
    }

    fun agree(model: NewFriendsItemBean, success: () -> Unit) = answer(model, true, success)

    fun refuse(model: NewFriendsItemBean, success: () -> Unit) = answer(model, false, success)

    private fun answer(model: NewFriendsItemBean, agree: Boolean, success: () -> Unit) {
        val application = synchronized(applications) { applications.remove(model.identifier) } ?: return
        val callback = object : V2TIMValueCallback<V2TIMFriendOperationResult> {
            override fun onSuccess(t: V2TIMFriendOperationResult?) = success()
            override fun onError(code: Int, desc: String?) {
                TUIKitLog.e(TAG, "answer friend request, ${model.identifier}, code:$code, desc:$desc")
            }
        }
        if (agree) {
            V2TIMManager.getFriendshipManager().acceptFriendApplication(
                application, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, callback
            )
        } else {
            V2TIMManager.getFriendshipManager().refuseFriendApplication(application, callback)
        }
    }

    /** Sends a friend request; success runs when the users are friends or the request waits for confirmation. */
    fun addFriend(userId: String, addWording: String, remark: String?, success: () -> Unit) {
        val application = V2TIMFriendAddApplication(userId)
        application.setAddWording(addWording)
        remark?.let { application.setFriendRemark(it) }
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH)
        V2TIMManager.getFriendshipManager().addFriend(application, object : V2TIMValueCallback<V2TIMFriendOperationResult> {
            override fun onSuccess(t: V2TIMFriendOperationResult?) {
                val code = t?.resultCode ?: 0
                if (code == 0 || code == RESULT_NEED_CONFIRM) {
                    success()
                } else {
                    TUIKitLog.e(TAG, "addFriend, $userId, code:$code, info:${t?.resultInfo}")
                }
            }

            override fun onError(code: Int, desc: String?) {
                TUIKitLog.e(TAG, "addFriend, $userId, code:$code, desc:$desc")
            }
        })
    }

    /** Runs onNew for each message that arrives in the group groupId; a new call replaces the earlier one for it. */
    fun onGroupRecvNewMessage(groupId: String, onNew: () -> Unit) {
        groupListeners.remove(groupId)?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                if (msg != null && msg.groupID == groupId) onNew()
            }
        }.also { groupListeners[groupId] = it })
    }

    /** My friend-add policy as its string code ("0" anyone, "1" confirm, "2" nobody). */
    fun getAllowType(success: (String) -> Unit, error: (Int, String?) -> Unit) {
        val self = V2TIMManager.getInstance().loginUser
        if (self == null) {
            error(6014, "not logged in")
            return
        }
        V2TIMManager.getInstance().getUsersInfo(listOf(self), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                val info = t?.firstOrNull()
                if (info == null) error(6017, "no profile") else success(info.allowType.toString())
            }

            override fun onError(code: Int, desc: String?) = error(code, desc)
        })
    }

    /**
     * Writes the own profile: the built-in keys (nick, image, signature, allow type) and any other key as a custom
     * field. The allow type is kept unless the map sets it.
     */
    fun modifySelfProfile(profile: HashMap<String, String>, success: () -> Unit, error: (Int, String?) -> Unit) {
        val self = V2TIMManager.getInstance().loginUser
        if (self == null) {
            error(6014, "not logged in")
            return
        }
        V2TIMManager.getInstance().getUsersInfo(listOf(self), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                val info = V2TIMUserFullInfo()
                info.allowType = t?.firstOrNull()?.allowType ?: V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY
                val custom = HashMap<String, ByteArray>()
                for ((key, value) in profile) {
                    when (key) {
                        TIMUserProfileKey.TIM_PROFILE_TYPE_KEY_NICK -> info.setNickname(value)
                        TIMUserProfileKey.TIM_PROFILE_TYPE_KEY_FACEURL -> info.faceUrl = value
                        TIMUserProfileKey.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE -> info.selfSignature = value
                        TIMUserProfileKey.TIM_PROFILE_TYPE_KEY_ALLOWTYPE -> info.allowType = value.toIntOrNull() ?: info.allowType
                        else -> custom[key] = value.toByteArray()
                    }
                }
                info.customInfo = custom
                V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                    override fun onSuccess() = success()
                    override fun onError(code: Int, desc: String?) = error(code, desc)
                })
            }

            override fun onError(code: Int, desc: String?) = error(code, desc)
        })
    }
}
