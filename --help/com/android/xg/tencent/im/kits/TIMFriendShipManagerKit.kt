package com.android.xg.tencent.im.kits

import com.android.xg.tencent.im.modules.contact.ContactItemBean
import com.android.xg.tencent.im.modules.conversation.ConversationInfo
import com.android.xg.tencent.im.utils.TUIKitLog
import com.android.xg.tencent.model.TencentUserModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Stateless wrappers over the IM SDK friendship calls. Every method lives in the companion and
 * reports through the success and error lambdas instead of returning values.
 */
class TIMFriendShipManagerKit {
    companion object {
        const val TAG = "TIMFriendShipManagerKit"

        /* 获取信息 */
        fun getUsersProfile(
            identifiers: List<String>, success: (List<TencentUserModel>) -> Unit,
            error: (Int, String?) -> Unit = { _: Int, _: String? -> })
        {
            V2TIMManager.getInstance().getUsersInfo(
                identifiers,
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                        // The friend lookup starts only after every profile is in the map, so
                        // remarks can be attached to them. Success is reported only from that
                        // second callback.
                        t?.apply {
                            val map: MutableMap<String, TencentUserModel> = mutableMapOf()
                            for (item in this) {
                                // A user counts as starred only when the "Star" bytes decode to
                                // exactly "1". A missing field or any other value means not
                                // starred.
                                val isStar: Boolean = item.customInfo["Star"]
                                    ?.let { String(it) == "1" } ?: false

                                // Entries are keyed by userID, so a repeated identifier yields one
                                // model. The ID fills the first three fields, and a missing
                                // nickname shows as "--".
                                map[item.userID] = TencentUserModel(
                                    item.userID,
                                    item.userID,
                                    item.userID,
                                    item.nickName ?: "--",
                                    "",
                                    item.nickName ?: "--",
                                    item.faceUrl,
                                    isStar = isStar,
                                )
                            }

                            // 获取备注信息 （好友）
                            V2TIMManager.getFriendshipManager().getFriendsInfo(
                                identifiers,
                                object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                                    override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
                                        t?.apply {
                                            for (item in this) {
                                                // A null or empty remark is stored as "" so callers
                                                // never see null. Friend results whose ID has no
                                                // profile in the map are skipped by the safe call.
                                                if (item.friendInfo.friendRemark.isNullOrEmpty()) {
                                                    map[item.friendInfo.userID]
                                                        ?.remark = ""

                                                }
                                                else {
                                                    map[item.friendInfo.userID]
                                                        ?.remark = item.friendInfo.friendRemark

                                                }
                                            }

                                            // mutableMapOf keeps insertion order, so the list
                                            // follows the order the profiles came back in.
                                            val list = mutableListOf<TencentUserModel>()
                                            for (item in map) {
                                                list.add(item.value)
                                            }
                                            success.invoke(list)
                                        }
                                    }

                                    // If the remark lookup fails, the profiles already fetched are
                                    // discarded and only the error is passed on.
                                    override fun onError(code: Int, desc: String?) {
                                        error(code, desc)
                                    }
                                }
                            )

                        }



                    }

                    override fun onError(code: Int, desc: String?) {
                        error(code, desc)
                    }
                }
            )
        }

        /* 获取信息 */
        fun getUsersProfile2(
            conversations: List<ConversationInfo>, success: (List<TencentUserModel>) -> Unit,
            error: (Int, String?) -> Unit = { _: Int, _: String? -> })
        {
            val involvedUsers: MutableList<Any> = mutableListOf()
            for (item in conversations) {
            }

        }

        /* 获取信息 */
        fun getUsersProfile(
            identifiers: String, success: (TencentUserModel) -> Unit,
            error: (Int, String?) -> Unit = { _: Int, _: String? -> })
        {
            // The single ID is wrapped in a list, and the first model of the result is passed on.
            getUsersProfile(mutableListOf(identifiers), { it -> success(it[0]) }, error)
        }

        /* 获取信息 */
        fun loadFriendListDataAsync(
            result: (List<ContactItemBean>) -> Unit, error: (Int, String?) -> Unit
        ) {
            V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                override fun onSuccess(t: List<V2TIMFriendInfo>?) {
                    TUIKitLog.i(TAG, "loadFriendListDataAsync, onSuccess, ${t?.size}")

                    val list: MutableList<ContactItemBean> = mutableListOf()
                    val userArray: MutableList<String> = mutableListOf()

                    t?.apply {
                        forEach {
                            userArray.add(it.userID)

                            // Each flag is true only when its bytes decode to "1". A missing
                            // hospital becomes "".
                            val star: Boolean = it.userProfile.customInfo["Star"]?.let { s -> String(s) } == "1"
                            val authen: Boolean = it.userProfile.customInfo["Authen"]?.let { s -> String(s) } == "1"
                            val hospital = it.userProfile.customInfo["hospital"]?.let { s -> String(s) } ?: ""
                            val diagnose: Boolean = it.userProfile.customInfo["Diagnose"]?.let { s -> String(s) } == "1"

                            list.add(
                                ContactItemBean(
                                    it.userID,
                                    star,
                                    false,
                                    hospital,
                                    diagnose,
                                    0,
                                    false,
                                    false,
                                    it.friendRemark,
                                    it.userProfile.nickName ?: "",
                                    it.userProfile.faceUrl ?: "",
                                ),
                            )
                        }
                    }

                    // Reached even when the SDK hands back null, in which case the list is empty.
                    result(list)
                }

                override fun onError(code: Int, desc: String?) {
                    TUIKitLog.e(TAG, "loadFriendListDataAsync, desc:$desc,code:$code")
                    error(code, desc)
                }
            })
        }

        /* 删除好友 */
        fun deleteFriend(id: String, success: () -> Unit, error: (Int, String?) -> Unit) {
            deleteFriendList(mutableListOf(id), success, error)
        }

        /* 删除好友 */
        fun deleteFriendList(ids: List<String>, success: () -> Unit, error: (Int, String?) -> Unit) {
            // The friend relation is removed in both directions. Per-ID results are not inspected,
            // so success means only that the request itself completed.
            V2TIMManager.getFriendshipManager().deleteFromFriendList(
                ids,
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                object : V2TIMValueCallback<List<V2TIMFriendOperationResult?>?> {
                    override fun onSuccess(t: List<V2TIMFriendOperationResult?>?) {
                        success.invoke()
                    }

                    override fun onError(code: Int, desc: String?) {
                        error.invoke(code, desc)
                    }
                }
            )
        }

        /* 修改备注 */
        fun modifyRemark(
            userId: String, remark: String, success: () -> Unit, error: (Int, String?) -> Unit
        ) {
            val friendInfo = V2TIMFriendInfo()
            friendInfo.userID = userId
            friendInfo.friendRemark = remark

            V2TIMManager.getFriendshipManager().setFriendInfo(
                friendInfo,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        success()
                    }

                    override fun onError(code: Int, desc: String?) {
                        error(code, desc)
                    }
                }
            )

        }

        /* 标记好友 */
        fun modifyStar(
            userId: String, isStar: Boolean, success: () -> Unit, error: (Int, String?) -> Unit
        ) {
            val friendInfo = V2TIMFriendInfo()
            friendInfo.userID = userId
            // The flag is written as one raw byte, 1 or 0, under "Star" in the friend's custom
            // info.
            friendInfo.friendCustomInfo = hashMapOf("Star" to byteArrayOf((if (isStar) 1 else 0).toByte()))

            V2TIMManager.getFriendshipManager().setFriendInfo(
                friendInfo,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        success()
                    }

                    override fun onError(code: Int, desc: String?) {
                        error(code, desc)
                    }
                }
            )
        }
    }


}
