/*
 * Wraps the Tencent IM SDK's group, message and conversation calls behind one lazily created
 * instance reached through get(). Each public method starts an asynchronous SDK request and
 * returns at once. Results come back through callbacks. Success lambdas receive the data. Failures
 * are logged through logger, and for creation and invitation they are also shown to the user as a
 * toast. The only state kept between calls is the shared instance; the group ID handed to
 * createGroup's success lambda is the kind of ID the other methods take.
 */
package com.android.xg.tencent.im.kits

import android.util.Log
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.telnono.arch.logger.Logger
import com.telnono.arch.tooltip.toast

class TIMGroupManager {


    companion object {

        /**
         * Stays null until the first get() call fills it through getInstance.
         */
        private var instance: TIMGroupManager? = null

        /**
         * The !! cannot throw here, because getInstance assigns instance before returning it.
         */
        fun get() = getInstance()!!

        /**
         * Builds the manager on first use and returns that same object on every later call.
         */
        private fun getInstance(): TIMGroupManager? {
            if (instance == null) {
                instance = TIMGroupManager()
            }
            return instance
        }
    }

    /**
     * Writes to Logcat at info level under the fixed tag TIMGroupManager, unlike the outer error
     * path of dismissAllGroup, which goes through Logger.
     */
    private fun logger(msg:String){
        Log.i("TIMGroupManager",msg)
    }
    /**
     * Fetches the groups the current user has joined and then issues one dismissGroup request per
     * group. Those requests run independently, so a failure on one group does not stop the others.
     * A null list dismisses nothing.
     */
    fun dismissAllGroup(){
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<MutableList<V2TIMGroupInfo>> {
            override fun onSuccess(list: MutableList<V2TIMGroupInfo>?) {
                list?.forEach {
                    V2TIMManager.getInstance().dismissGroup(it.groupID, object : V2TIMCallback {
                        override fun onSuccess() {
                            logger("")
                        }
                        override fun onError(code: Int, desc: String) {
                            logger("")
                        }
                    })
                }
            }
            override fun onError(code: Int, desc: String) {
                Logger.i("")
            }
        })
    }
    /**
     * Tries to leave the group first and reports nothing back to the caller. Both the quit outcome
     * and any later dismiss outcome are only logged.
     */
    fun dismissMeetGroup(groupId: String) {
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                logger("$groupId, quitGroup success")
            }
            override fun onError(code: Int, msg: String) {
                logger("$groupId, quitGroup failure, $msg, $code")
                // This dismiss attempt runs inside the quit error callback, so it starts only
                // after quitGroup has finished with an error and never after a successful quit.
                V2TIMManager.getInstance().dismissGroup(groupId, object : V2TIMCallback {
                    override fun onSuccess() {
                        logger("$groupId, dismissGroup success")
                    }
                    override fun onError(code: Int, desc: String) {
                        logger("$groupId, dismissGroup failure, $desc, $code")
                    }
                })

            }
        })
    }

    /**
     * Describes a group of type "Meeting" with the given title and ID and asks the SDK to create
     * it. success runs only when the SDK reports a non-null ID; an error or a null ID leaves it
     * uncalled.
     */
    fun createGroup(title: String,groupId:String?,success:(String)->Unit){
        //创建独立音视频通话群组
        val info = V2TIMGroupInfo().apply {
            groupType="Meeting"
            groupName = title
            groupID= groupId
            groupApproveOpt=2
        }
        // The empty ArrayList means the group is created with no initial members, so members must
        // be added afterwards, for example through inviteToGroup.
        V2TIMManager.getGroupManager().createGroup(info,ArrayList(),
            object : V2TIMValueCallback<String> {
                override fun onSuccess(createdGroupId: String?) {
                    logger("=============createGroup=====>$createdGroupId")
                    if (createdGroupId!=null){
                        success(createdGroupId)
                    }
                }
                override fun onError(code: Int, desc: String?) {
                    logger("=============createGroup=====>$desc")
                    // Creation errors reach the user as a toast carrying the SDK description and
                    // error code, in addition to the log line.
                    toast("创建群组失败,$desc,$code")
                }
            })


    }
    /**
     * ids defaults to an empty list. success is called whenever the SDK reports success, without
     * inspecting the per-member results in the returned list. Errors are logged and toasted, and
     * success is not called.
     */
    fun inviteToGroup(groupId: String,ids: List<String> = ArrayList(),success:()->Unit){
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId,ids,object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
            override fun onSuccess(result: List<V2TIMGroupMemberOperationResult>?) {
                success()
            }
            override fun onError(code: Int, desc: String) {
                logger("=============inviteUserToGroup=====>$desc")
                toast("邀请失败,$desc,$code")
            }
        })
    }


    /**
     * Requests a single page of members starting at sequence 0 and passes that page's member list
     * to success. A null result or an error leaves success uncalled, and errors are only logged.
     */
    fun getGroupMembers(groupId: String, success:(list: MutableList<V2TIMGroupMemberFullInfo>)->Unit){
        //拉取第一页的成员
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    if (v2TIMGroupMemberInfoResult != null) {
                        //下次拉取时，传递给 SDK 的偏移量 / 为 0 时说明拉取结束
                        val nextSeq = v2TIMGroupMemberInfoResult.nextSeq
                        //群成员列表
                        val memberInfoList = v2TIMGroupMemberInfoResult.memberInfoList
                        success(memberInfoList)
                    }
                }
                override fun onError(code: Int, desc: String) {
                    logger("====$groupId=========getGroupMemberList=====>$desc")

                }
            })
    }

    fun getGroupMembers(groupId: String): MutableList<V2TIMGroupMemberFullInfo> {

        val list = mutableListOf<V2TIMGroupMemberFullInfo>()
        // Holds the offset for the next page request. It starts at 0 and is overwritten by each
        // response's nextSeq.
        var nextSeq = 0L
        var needLoading = true
        while (needLoading) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    if (v2TIMGroupMemberInfoResult != null) {
                        //下次拉取时，传递给 SDK 的偏移量 / 为 0 时说明拉取结束
                        val nn = v2TIMGroupMemberInfoResult.nextSeq
                        nextSeq = nn
                        if (v2TIMGroupMemberInfoResult.nextSeq == 0L){
                            needLoading = false
                        }else{
                            needLoading = true
                            //群成员列表
                            val memberInfoList = v2TIMGroupMemberInfoResult.memberInfoList
                            list.addAll(memberInfoList)
                        }

                    }
                }
                override fun onError(code: Int, desc: String) {
                    logger("=============getGroupMemberList=====>$desc")
                    // After an error, needLoading is false, so the loop issues no further
                    // requests.
                    needLoading = false
                }
            })
        }

        return list
    }
    /**
     * Sends only when path ends in ".png" or ".jpg", compared case-sensitively, and then as an
     * image message to the group. For any other path the method returns without calling success or
     * failure. Both callbacks default to empty lambdas, so callers may omit them.
     */
    fun sendMessage(path: String, groupID: String,success:()->Unit={},failure:()->Unit={}) {

        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            val imageMessage = V2TIMManager.getMessageManager().createImageMessage(path)
            V2TIMManager.getMessageManager().sendMessage(
                imageMessage,
                "",  //接收方的 userID
                groupID,  //接收群聊的 groupID
                0,  //消息优先级
                true,
                null,
                object : V2TIMSendCallback<V2TIMMessage?> {
                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        success()
                    }
                    override fun onError(code: Int, desc: String) {
                        failure()
                    }

                    // Upload progress reports are received here and not passed on to the caller.
                    override fun onProgress(progress: Int) {

                    }
                })
        }
    }

    fun getGroupUnReadCount(groupId: String){
        val v2TIMConversationListFilter = V2TIMConversationListFilter()
        v2TIMConversationListFilter.conversationGroup = groupId
        v2TIMConversationListFilter.conversationType
        V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(v2TIMConversationListFilter, object :V2TIMValueCallback<Long>{
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess(t: Long?) {
            }

        })
    }

}
