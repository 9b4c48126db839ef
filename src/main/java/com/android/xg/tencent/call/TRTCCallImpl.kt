/*
 * Runs one-to-one and group audio/video calls: call signalling travels as JSON CallModel messages
 * over the IM SDK, and the media runs in a TRTC room. An outgoing call goes call/groupCall →
 * internalCall, which makes a call id and room id, enters the room, sends action 1 to each invitee
 * through sendModel and starts a no-answer timer per invitee. An incoming message goes
 * mTIMMessageListener → dealCustomData → convert2VideoCallData and fixCallModel → handleCallModel,
 * which picks a branch by action number; invites go to handleDialing. All call state sits in
 * mutable fields that stopCall resets, timers run on a main-looper Handler, and every outcome
 * reaches weakly held listeners through TRTCInteralListenerManager. login has to succeed before a
 * call starts, because enterTRTCRoom reads mSdkAppId with !! and uses the stored user id and
 * signature.
 */
package com.android.xg.tencent.call

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.android.xg.tencent.im.TUIKit
import com.android.xg.tencent.im.base.IUIKitCallBack
import com.android.xg.tencent.im.helper.ConfigHelper
import com.android.xg.tencent.im.kits.TIMFriendShipManagerKit
import com.android.xg.tencent.model.TencentUserModel
import com.android.xg.tencent.roomkit.model.toTencentUserModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.telnono.arch.base.extend.getAppContext
import com.telnono.arch.interval.Interval
import com.telnono.arch.utils.CollectionUtils
import com.telnono.arch.utils.GsonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.lang.ref.WeakReference
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType

class TRTCCallImpl(val context: Context) : ITRTCCall {
    /**
     * Only a successful onEnterRoom sets this to true, and onExitRoom sets it back to false.
     * preExitRoom ends the call only while it is true.
     */
    private var mIsInRoom: Boolean = false//是否已经在通话房间内
    /**
     * simulationReceiveInvited sets this to true, and every stopCall clears it.
     */
    var isSimulation: Boolean = false//是否是模拟调用
    /**
     * This is true from startCall until stopCall. While it is true, internalCall adds invitees to
     * the current call instead of making a new one, and handleDialing answers busy (action 6) to
     * invites that name this user. While it is false, hangup goes down the reject path.
     */
    private var isOnCalling = false//是否正在通话
    private var SendURL: String? = null
    private var mTIMManager: V2TIMManager? = null//登录、资料操作相关
    private var mV2TIMMessageManager: V2TIMMessageManager? = null //消息操作相关
    /**
     * An empty value marks a one-to-one call. internalCall adds invitees only when its groupId
     * argument equals this value. A no-answer timer sends action 4 to the peer only when this
     * value is empty.
     */
    private var mCurGroupId: String = ""//当前群组Id(String,本次TRTC通话的标记ID, 私聊邀请默认生成)
    private var mCurRoomID: Int = 0  //房间Id
    /**
     * handleCallModel ignores every non-invite action whose callId differs from this value.
     * stopCall sets it to "", not null.
     */
    private var mCurCallID: String? = null//本次通话的标记ID, 私聊邀请默认生成
    private var mCurCallType = TRTCCallType.TYPE_UNKNOWN.value  //音频或视频邀请
    private var mCurUserId: String? = null//当前登录用户Id
    private var mCurUserSig: String? = null//当前登录用户Sig
    private var mSdkAppId: Int? = null
    private var mCurNickName: String? = null//当前登录用户Nick
    /**
     * login sets this and logout clears it. imEventListener calls onTIMonForceOffline and
     * onTIMUserSigExpired on it.
     */
    private var mActionCallBack: ITRTCCall.ActionCallBack? = null//told when the IM session ends
    /**
     * This holds the sender of the invite being answered. It stays "" for calls this side started,
     * and hangup uses that emptiness to tell a callee from a caller.
     */
    private var mCurSponsorForMe = ""//针对自己来看发起者是谁
    private var selfModel: TencentUserModel? = null
    /**
     * onRemoteUserEnterRoom appends to this list after an asynchronous profile lookup, one entry
     * for each remote entry, repeats included.
     */
    private var invitedUserModels = mutableListOf<TencentUserModel>()//邀请列表里的人得信息
    /**
     * This lists the invitees that are still expected to answer. A reject, a busy reply or a
     * no-answer timeout removes a user, and preExitRoom waits for the list to be empty.
     */
    private var mCurInvitedList = mutableListOf<String>()//邀请列表
    /**
     * onRemoteUserEnterRoom and onRemoteUserLeaveRoom keep this set. preExitRoom needs it to be
     * empty before it ends the call.
     */
    private val mCurRoomUserSet = mutableSetOf<String>() //通话当前在线用户
    /**
     * handleDialing copies this from the invite's videoid, and accept passes it to listeners
     * through onRoomParamsCreated.
     */
    private var mDeviceArrays = IntArray(0)//导管编号数组
    /**
     * This model is both the record of the current invite and the envelope for every reply.
     * sendModel overwrites its action in place, so after accept it carries 7 and after hangup it
     * carries 5.
     */
    private var mLastCallModel: CallModel? = null  // 上一次发送的数据
    //是否开启了摄像头
    private var mIsCameraOpened = false
    //是否使用前置摄像头
    private var mIsUseFrontCamera = false
    // 通话计时，每秒回调一次通话时长
    private val interval by lazy {
        // Each tick value is forwarded to listeners as onInCallDuration. A successful onEnterRoom
        // starts the ticks, and exitRoom or onExitRoom stops them, so the count starts at actual
        // room entry.
        Interval(1000L, 1L, TimeUnit.SECONDS).subscribe { value ->
            mTRTCInteralListenerManager?.onInCallDuration(value)
        }
    }
    private var mTRTCCloud: TRTCCloud? = null//腾讯RTC SDK 实例
    /**
     * Every notification to outside listeners goes through this fan-out object.
     */
    private var mTRTCInteralListenerManager: TRTCInteralListenerManager? = null //所有IM消息下发中转
    private var mTimeoutThread: HandlerThread? = null                //超时计时线程
    /**
     * This handler posts to the main looper. It carries both the per-invitee no-answer runnables
     * and the incoming-call timer, and stopCall clears them all at once.
     */
    private var mTimeoutHandler: Handler? = null                     //计时器 ,用于超时监听
    /**
     * The value is in milliseconds (60 s). It serves as both the staleness limit for incoming
     * signals and the length of every no-answer timer.
     */
    private val TIME_OUT_COUNT = 60000L//呼叫超时
    /**
     * The key is the user id. It holds at most one pending no-answer runnable per user, because
     * addInviteTimeoutCallback removes the old one before it stores a new one.
     */
    private val mTimeoutMap: MutableMap<String, Runnable> = LinkedHashMap()
    private val timMessageListener = mTIMMessageListener()
    /**
     * internalCall, dealCustomData and simulationReceiveInvited install this listener on the
     * shared TRTCCloud. It turns room events into state changes and listener calls.
     */
    private val mTRTCCloudListener = object : TRTCCloudListener() {

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            super.onError(errCode, errMsg, extraInfo)
            // Any TRTC error resets the call state through stopCall. The room is not exited here.
            stopCall()
        }

        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            logger("TRTCCloudListener====>onEnterRoom: $result")
            // A negative result means the room was not entered, and the call state is reset. Any
            // other result marks the room as entered and starts the duration ticks.
            if (result < 0) {
                stopCall()
            } else {
                mIsInRoom = true
                interval.start()
            }
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            logger("TRTCCloudListener====>onExitRoom: $reason")
            // Listeners hear about the exit before mIsInRoom is cleared.
            mTRTCInteralListenerManager?.onExitRoom(reason)
            mIsInRoom = false
            interval.stop()
        }

        //用户进入了房间
        override fun onRemoteUserEnterRoom(userId: String?) {
            super.onRemoteUserEnterRoom(userId)
            logger("TRTCCloudListener====>onRemoteUserEnterRoom: $userId")
            // The profile lookup is asynchronous, so the model is appended later. If the lookup
            // fails, a model built from the user id is appended instead.
            queryUserInfo(userId) {
                invitedUserModels.add(it)
            }
            userId?.let {
                mCurRoomUserSet.add(it)
                // A user who enters the room counts as having answered: this cancels their
                // no-answer timer so that it cannot end the call. The user stays in
                // mCurInvitedList.
                removeInvitedTimeoutCallBack(it)
                val lastCallModel = mLastCallModel
                if (lastCallModel != null) {
                    // onUserEnter is sent only while an invite model exists, and it carries that
                    // model's videoid, group id and room id.
                    mTRTCInteralListenerManager?.onUserEnter(
                        it,
                        CustomMessage(lastCallModel.videoid, lastCallModel.groupId, lastCallModel.roomId)
                    )
                }
            }
        }

        //用户离开了房间
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            logger("TRTCCloudListener====>onRemoteUserLeaveRoom: $userId")
            userId?.let {
                // Only the online set changes here. preExitRoom is not called on a leave.
                mCurRoomUserSet.remove(it)
                mTRTCInteralListenerManager?.onUserLeave(it, reason)
            }
        }

        //房间内用户可听
        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            logger("TRTCCloudListener====>onUserAudioAvailable: $userId,$available")
            mTRTCInteralListenerManager?.onUserAudioAvailable(userId, available)
        }

        //房间内用户可视
        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            super.onUserVideoAvailable(userId, available)
            logger("TRTCCloudListener====>onUserVideoAvailable: $userId,$available")
            mTRTCInteralListenerManager?.onUserVideoAvailable(userId, available)
        }

        //房间内用户音量
        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            // An entry with a null userId is keyed to the current user id, or to "" before login.
            // With duplicate keys, associate keeps the last entry. Example: [(null,40),("b",70)]
            // with mCurUserId "a" gives {a=40, b=70}.
            val volumeMap = userVolumes?.associate {
                (it.userId ?: (mCurUserId ?: "")) to it.volume
            }?.toMutableMap()
            volumeMap?.let {
                mTRTCInteralListenerManager?.onUserVoiceVolume(volumeMap)
            }
        }

        //房间内断网
        override fun onConnectionLost() {
            super.onConnectionLost()
            logger("TRTCCloudListener====>onConnectionLost," + printfRoomParams())
            mTRTCInteralListenerManager?.onConnectionLost()
        }

        //房间内正在重连
        override fun onTryToReconnect() {
            super.onTryToReconnect()
            logger("TRTCCloudListener====>onTryToReconnect," + printfRoomParams())
            mTRTCInteralListenerManager?.onTryToReconnect()
        }

        //重连成功
        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            logger("TRTCCloudListener====>onConnectionRecovery," + printfRoomParams())
            mTRTCInteralListenerManager?.onConnectionRecovery()
        }
    }

    private fun logger(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * This builds a one-line snapshot of the call fields for the connection-state logs and for
     * handleDialing.
     */
    private fun printfRoomParams(): String {
        return "[SdkAppId:" + mSdkAppId + "，CurUserId:" + mCurUserId +
                "，CurRoomID:" + mCurRoomID +
                "，IsInRoom:" + mIsInRoom +
                "，CurGroupId:" + mCurGroupId +
                "，CurCallType:" + mCurCallType +
                "，CurCallID:" + mCurCallID +
                "，CurInvitedList:" + CollectionUtils.toString(mCurInvitedList) + ",CurRoomUserSet:" + CollectionUtils.toString(
            mCurRoomUserSet
        ) + "]"
    }

    /**
     * The timeout handler posts to the main thread, where the IM and RTC callbacks also run.
     */
    init {
        // The IM managers and the shared TRTCCloud instance are fetched once, here. The listener
        // fan-out exists before any callback can reach it.
        mTIMManager = V2TIMManager.getInstance()
        mV2TIMMessageManager = V2TIMManager.getMessageManager()
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        mTRTCInteralListenerManager = TRTCInteralListenerManager()
        mTimeoutThread = HandlerThread("timeoutThread")
        mTimeoutThread!!.start()
        mTimeoutHandler = Handler(Looper.getMainLooper())
    }

    /**
     * A null userId means success never runs. On a lookup error, success gets the userId's own
     * toTencentUserModel result, so the caller always gets one callback per non-null id.
     */
    private fun queryUserInfo(userId: String?, success: (TencentUserModel) -> Unit) {
        userId?.let {
            TIMFriendShipManagerKit.getUsersProfile(
                it,
                {
                    success.invoke(it)
                },
                { _, _ -> success.invoke(it.toTencentUserModel()) },
            )
        }
    }

    private fun convert2VideoCallData(timMessage: V2TIMMessage): CallModel? {
        // Stale messages are dropped before parsing, so they look like non-signalling messages to
        // dealCustomData.
        if (checkCallTimeout(timMessage)) return null
        var callModel: CallModel? = null
        val v2TIMCustomElem = timMessage.customElem
        if (v2TIMCustomElem != null) {
            val customMsg = v2TIMCustomElem.data
            if (customMsg != null) {
                try {
                    // Any parse exception is swallowed, and the method returns null.
                    // dealCustomData then reports only the sender through onReceiveTIMMessage.
                    callModel = GsonUtils.fromJson(
                        String(customMsg),
                        CallModel::class.java
                    )
                } catch (e: Exception) {
                }
            }
        }
        return callModel
    }

    // 判断是否是一个超时信令
    private fun checkCallTimeout(msg: V2TIMMessage): Boolean {
        // The message timestamp is compared in whole seconds against the current time. Example: a
        // message 61 s old gives 61 000 > 60 000, so it is stale; one 60 s old gives exactly 60
        // 000, so it is not.
        val msgTime = msg.timestamp
        val curTime = System.currentTimeMillis() / 1000
        return if ((curTime - msgTime) * 1000 > TIME_OUT_COUNT) {
            true
        } else false
    }

    //收到了消息
    private fun dealCustomData(msg: V2TIMMessage?) {
        if (msg == null) return
        logger("TIMMessageListener====>收到了消息,\n $msg")
        //不是我发的消息
        if (msg.sender == mCurUserId) return
        val lastCallModel = convert2VideoCallData(msg)
        // handleCallModel returns Unit, which is not null, so the elvis branch runs only when
        // fixCallModel returns null, meaning no valid CallModel.
        fixCallModel(lastCallModel, msg.sender)?.run {      //信令消息
            //先设置一下通信的监听器，免得丢失了第一时间的消息
            mTRTCCloud?.setListener(mTRTCCloudListener)
            // run is inline, so this return leaves dealCustomData. A stale signal gets no handling
            // even after the listener has been installed.
            if (checkCallTimeout(msg)) return
            handleCallModel(this, msg)
        } ?: run {
            mTRTCInteralListenerManager?.onReceiveTIMMessage(msg.sender)
        }
    }

    private fun handleCallModel(
        callModel: CallModel,
        msg: V2TIMMessage
    ) {
        // The IM sender id is passed on as timNickName, and every reply and listener call uses it
        // to name the peer.
        val timNickName = msg.sender
        val sponsor = callModel.sponsor
        val realSponsor = if (!sponsor.isNullOrBlank()) timNickName else sponsor
        val timestamp = msg.timestamp
        handleCallModel(callModel, timNickName, realSponsor, timestamp)
    }

    private fun handleCallModel(
        callModel: CallModel,
        timNickName: String?,
        realSponsor: String?,
        timestamp: Long
    ) {
        if (timNickName == null) return

        /////////////////自己发的消息回环过来了，所以自己就不处理了
        if (timNickName == mCurUserId) return       //自己的消息
        // This is the time left of the 60 s window, in milliseconds. Example: a message sent 15 s
        // ago gives 60 000 − 15 000 = 45 000, and handleDialing uses that for the incoming-call
        // timer. Messages from dealCustomData are at most 60 s old, so the value is never below 0.
        val timeout = TIME_OUT_COUNT - (System.currentTimeMillis() / 1000 - timestamp) * 1000
        when (callModel.action) {
            // An invite is the only action handled without comparing call ids, because it is what
            // sets mCurCallID.
            1 -> handleDialing(callModel, timNickName, realSponsor, timeout)//通话请求
            2 -> if (mCurCallID.equals(callModel.callId)) {//主动取消
                stopCall()
                mTRTCInteralListenerManager?.onCallingCancel()
            }
            3 -> if (mCurCallID.equals(callModel.callId)) {//被叫拒绝
                mCurInvitedList.remove(timNickName)
                mTRTCInteralListenerManager?.onReject(timNickName)
                // After a reject, the call ends only if no one is in the room, no invitee is left
                // and this side is in the room. In a group call, the other invitees keep it going.
                preExitRoom()
            }
            6 -> if (mCurCallID.equals(callModel.callId)) {//当前正在通话中
                mCurInvitedList.remove(timNickName)
                mTRTCInteralListenerManager?.onLineBusy(timNickName)

                preExitRoom()
            }
            4 -> if (mCurCallID.equals(callModel.callId)) { //通话超时
                stopCall()
                mTRTCInteralListenerManager?.onCallingTimeout()
            }
            5 -> if (mCurCallID.equals(callModel.callId)) {//主动挂断
                // A hangup from the peer leaves the room before the state reset, and onCallEnd
                // follows.
                exitRoom()
                stopCall()
                mTRTCInteralListenerManager?.onCallEnd()
            }
            20 -> if (mCurCallID == callModel.callId) {
                mTRTCInteralListenerManager?.onETouchEvent(timNickName, ETouchEvent.APPLY_FOR, callModel.ivusInfo)
                // Action 20 records the ivusInfo on the current invite model and in ivusInfos.
                // Action 21 removes it from the set by IvusInfo equality.
                mLastCallModel?.ivusInfo = callModel.ivusInfo
                callModel.ivusInfo?.let { ivusInfos.add(it) }
            }
            21 -> if (mCurCallID == callModel.callId) {
                mTRTCInteralListenerManager?.onETouchEvent(timNickName, ETouchEvent.CLOSE, callModel.ivusInfo)
                callModel.ivusInfo?.let { ivusInfos.remove(it) }
            }
            22 -> if (mCurCallID == callModel.callId) {
                mTRTCInteralListenerManager?.onETouchEvent(timNickName, ETouchEvent.AGREE, callModel.ivusInfo)
            }
            23 -> if (mCurCallID == callModel.callId) {
                mTRTCInteralListenerManager?.onETouchEvent(timNickName, ETouchEvent.REFUSE, callModel.ivusInfo)
            }
            8 -> if (mCurCallID.equals(callModel.callId)) {
                // Action 8 reports the sponsor of the current call, not the sender of this
                // message, together with the message's videoid, group id and room id.
                mTRTCInteralListenerManager?.onSingleUpdate(mCurSponsorForMe, CustomMessage(callModel.videoid, callModel.groupId, callModel.roomId))
            }
        }
        // Any reply from a user for the current call, other than an invite, counts as an answer
        // and cancels that user's no-answer timer.
        if (mCurCallID == callModel.callId && callModel.action != 1) {
            removeInvitedTimeoutCallBack(timNickName)
        }
    }

    //增加 邀请时的超时回调
    private fun addInviteTimeoutCallback(userId: String, callId: String, groupId: String, timeOut: Long, callModel: CallModel?) {
        // A null model arms no timer, so that user never times out.
        callModel ?: return
        val timeRunnable = Runnable {
            logger("timeout runnable:$userId callid:$callId")
            // The runnable runs on the main looper and checks the call id when it fires. A timer
            // left from a call that has since changed or ended does nothing, because stopCall sets
            // the id to "".
            mCurCallID?.let { curCallID ->
                if (curCallID == callId) {              //当前还在呼叫对方
                    if (TextUtils.isEmpty(groupId)) {
                        // Only one-to-one calls send action 4 to the silent peer. sendModel
                        // overwrites callModel's action with 4.
                        sendModel(userId, 4, callModel)
                    }
                    mTRTCInteralListenerManager?.onNoResp(userId)
                    logger("$userId no response")
                    mCurInvitedList.remove(userId)
                    removeInvitedTimeoutCallBack(userId)
                    preExitRoom()
                }
            }
        }
        // An older timer for the same user is cancelled first, so re-inviting restarts that user's
        // 60 s.
        removeInvitedTimeoutCallBack(userId)
        mTimeoutMap[userId] = timeRunnable
        mTimeoutHandler!!.postDelayed(timeRunnable, timeOut)
    }

    //移除 邀请时的超时回调
    private fun removeInvitedTimeoutCallBack(userId: String) {
        val timeRunnable = mTimeoutMap.remove(userId)
        timeRunnable?.also { mTimeoutHandler!!.removeCallbacks(it) }
    }

    private fun handleDialing(callModel: CallModel, timNickName: String, realSponsor: String?, timeout: Long) {
        // An invite with the current call id means this side is already in that call, so it is
        // ignored.
        if (mCurCallID == callModel.callId) { //此时收到了别人的邀请列表
            logger("此时收到了别人的邀请列表, 与对方处在同一个聊天室中")
            return
        }
        // The busy reply goes only to invites that name this user. The checks run in order: same
        // call, then busy, then a group invite that does not name this user.
        if (isOnCalling && callModel.invitedList.contains(mCurUserId)) {
            // 此时收到了一个邀请我的通话请求，不和对方处于同一个聊天室中，需要告诉对方忙线
            // Received a call request invited me, busy.
            logger("此时收到了一个邀请我的通话请求,不和对方处于同一个聊天室中，需要告诉对方忙线")
            sendModel(timNickName, 6, callModel)
            return
        }
        //虽然是群组聊天，但是对方并没有邀请我，我不做处理
        if (!TextUtils.isEmpty(callModel.groupId) && !callModel.invitedList.contains(mCurUserId)) {
            logger("虽然是群组聊天，但是对方并没有邀请我，我不做处理")
            return
        }

        // From here on, the invite becomes the current call. mIsRespSponsor goes back to false so
        // that the incoming-call timer below can fire.
        startCall()
        mIsRespSponsor = false
        mCurSponsorForMe = timNickName//针对自己来看发起者是谁
        mCurGroupId = callModel.groupId
        mCurCallID = callModel.callId
        mCurRoomID = callModel.roomId
        mCurCallType = callModel.callType
        mDeviceArrays = callModel.videoid
        mCurInvitedList.addAll(callModel.invitedList)

        //设置超时监听
        for (user in mCurInvitedList) {
            // Per-invitee timers run for the full 60 s, while the incoming-call timer below uses
            // only the time left on the message.
            addInviteTimeoutCallback(user, mCurCallID!!, mCurGroupId, TIME_OUT_COUNT, callModel)
        }

        //通知出来
        mTRTCInteralListenerManager?.onInvited(timNickName, mCurInvitedList, !TextUtils.isEmpty(mCurGroupId), mCurCallType,
            CustomMessage(callModel.videoid, callModel.groupId, callModel.roomId))
        // accept, reject and hangup send this stored model back, each with its own action number.
        mLastCallModel = callModel.clone() as CallModel

        // Incoming-call timer. accept and reject set mIsRespSponsor, so this ends the call as
        // timed out only when the user never answered this call.
        val invitedCallId = mCurCallID
        mTimeoutHandler?.postDelayed({
            if (mCurCallID == invitedCallId) {
                if (!mIsRespSponsor) { //并且没有响应，置为超时，接听了就不会超时
                    stopCall()
                    mTRTCInteralListenerManager?.onCallingTimeout()
                }
            }
        }, timeout)
        logger(printfRoomParams())
    }

    /**
     * The model is returned as the same object. For action 5 only, the callId and invitedList come
     * from mLastCallModel so that handleCallModel's call-id check can match the current call. If
     * mLastCallModel is null, nothing is filled in.
     */
    private fun fixCallModel(lastCallModel: CallModel?, imNickName: String): CallModel? {
        lastCallModel?.apply {
            logger("fixCallModel前=======>${this.toJson()}, mLastCallModel=${mLastCallModel?.toJson()}")
            if (lastCallModel.action == 5) {  //结束消息里面的invitedList，call id是空的，这里要填上
                mLastCallModel?.apply {
                    lastCallModel.callId = callId
                    lastCallModel.invitedList = invitedList
                }
            }
            logger("fixCallModel后=======>${this.toJson()}, mLastCallModel=${mLastCallModel?.toJson()}")
            Log.i("TRTCCallImpl-CallModel", "收到${imNickName}发的消息: ${this.toJson()}")
        }
        return lastCallModel
    }

    private fun internalCall(invitedList: List<String>, type: TRTCCallType, groupId: String) {
        // The listener is installed before entering the room, so onEnterRoom reaches
        // mTRTCCloudListener.
        mTRTCCloud?.setListener(mTRTCCloudListener)
        // 如果此时没有接听别人，或者通过界面邀请
        val isFirstLevel = !TextUtils.isEmpty(groupId)
        // Only the first call while idle makes a call id and a room id, enters the room and marks
        // the call active. Later calls during a call reuse all of them.
        if (!isOnCalling) {
            mCurCallID = generateCallID()
            mCurRoomID = generateRoomID()
            mCurGroupId = groupId
            mCurCallType = type.value
            enterTRTCRoom()
            startCall()
        }
        // During an active call, invites for another group id stop here. call() passes "", so it
        // stops here during a group call and passes during a one-to-one call.
        if (mCurGroupId != groupId) {
            return
        }
        if (invitedList.isEmpty()) return
        mCurInvitedList.addAll(invitedList)
        // Each round of invites builds a fresh model with action 1 and the current call fields,
        // replacing whatever mLastCallModel held before.
        mLastCallModel = CallModel()
        mLastCallModel?.action = 1
        mLastCallModel?.invitedList = mCurInvitedList
        mLastCallModel?.callId = mCurCallID
        mLastCallModel?.roomId = mCurRoomID
        mLastCallModel?.groupId = mCurGroupId
        mLastCallModel?.callType = mCurCallType
        // A group call sends one invite per invitee. A one-to-one call sends a single invite to its
        // invitee.
        if (isFirstLevel) {
            // A group re-invite sends action 1 again to every user in mCurInvitedList, earlier
            // invitees included.
            for (user in mCurInvitedList) {
                sendModel(user, 1, mLastCallModel)
            }
        } else {
            // A one-to-one call sends only to the first user of the argument list.
            sendModel(invitedList[0], 1, mLastCallModel)
        }
        // Every invitee's timer restarts at 60 s, so earlier invitees get a fresh window too.
        for (user in mCurInvitedList) {
            mCurCallID?.apply {
                addInviteTimeoutCallback(user, this, mCurGroupId, TIME_OUT_COUNT, mLastCallModel)
            }
        }
    }

    private fun generateCallID(): String {
        return UUID.randomUUID().toString()
    }

    private fun generateRoomID(): Int {
        // The result lies in 0..Int.MAX_VALUE−1 (0 to 2 147 483 646).
        val random = Random()
        return random.nextInt(Int.MAX_VALUE)
    }

    /**
     * 标记为正在通话
     */
    private fun startCall() {
        isOnCalling = true
    }

    /**
     * 重置所有状态
     */
    private fun stopCall() {
        // This clears the call fields and cancels every pending runnable on mTimeoutHandler. It
        // does not leave the TRTC room, and mIsRespSponsor keeps its value, so callers that
        // entered a room call exitRoom as well.
        isOnCalling = false
        mCurCallID = ""
        mCurRoomID = 0
        mCurInvitedList.clear()
        mCurRoomUserSet.clear()
        mCurSponsorForMe = ""
        mCurGroupId = ""
        mLastCallModel = null
        isSimulation = false
        mCurCallType = TRTCCallType.TYPE_UNKNOWN.value
        mTimeoutHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 通话双方都退房后退出chat_id房间
     */
    private fun preExitRoom() {
        // Example: A calls B alone and B rejects. mCurInvitedList becomes empty, no remote user is
        // in the room, and mIsInRoom is true, so A leaves the room and gets onCallEnd.
        if (mCurRoomUserSet.isEmpty() && mCurInvitedList.isEmpty() && mIsInRoom) {
            exitRoom()
            stopCall()
            mTRTCInteralListenerManager?.onCallEnd()
        }
    }

    /**
     * 开启 TRTC 通信，进入房间
     */
    private fun enterTRTCRoom() {
        // These beauty and encoder settings are fixed and are applied again before every room
        // entry.
        val bm = mTRTCCloud!!.beautyManager
        bm.setBeautyStyle(1)
        bm.setBeautyLevel(6f)
        val param = TRTCCloudDef.TRTCVideoEncParam()
        param.videoResolution = 3
        param.videoFps = 15
        param.videoBitrate = 100
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        param.enableAdjustRes = true
        mTRTCCloud?.setVideoEncoderParam(param)

        //进入通话
        logger(printfRoomParams())
        // mSdkAppId is read with !!, so this throws if login has not stored an app id yet.
        val trtcParams = TRTCCloudDef.TRTCParams(mSdkAppId!!, mCurUserId, mCurUserSig, mCurRoomID, "", "")
        // The anchor role lets this side publish its own audio and video in the call.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor
        // This asks for volume reports every 300 ms, and they arrive as onUserVoiceVolume.
        mTRTCCloud?.enableAudioVolumeEvaluation(300)     //开启监听音量大小
        mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        mTRTCCloud?.startLocalAudio()     //开启本地声音采集并发送
        // Entry is asynchronous. Its result arrives in onEnterRoom, which sets mIsInRoom and
        // starts the duration ticks.
        mTRTCCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
    }

    /**
     * 退出 TRTC chat 房间
     */
    private fun exitRoom() {
        logger("==================exitRoom")
        // Preview and audio capture stop before the exit. The duration ticks stop at once, without
        // waiting for onExitRoom.
        mTRTCCloud?.stopLocalPreview()
        mTRTCCloud?.stopLocalAudio()
        mTRTCCloud?.exitRoom()
        interval.stop()
    }

    /**
     * The model's action is overwritten in place before sending, so the shared mLastCallModel
     * afterwards carries the last action sent. When SendURL is set, the message goes out to user as an
     * HTTP POST. Otherwise it goes over IM to user or to callModel.groupId. A null model sends nothing.
     */
    private fun sendModel(user: String, action: Int, callModel: CallModel?) {
        // The action is set on the model first, so the JSON built from it and the HTTP content
        // both carry the new action.
        callModel?.run {
            this.action = action
            val message = this.toJson()
            val v2TIMMessage =
                mV2TIMMessageManager?.createCustomMessage(message.toByteArray())
            Log.i("TRTCCallImpl-CallModel", "发送给${user}: $message")
            // If SendURL is not null, the message goes over HTTP only. The IM message built above
            // is not sent on this path.
            SendURL?.let { url ->
                val params = hashMapOf<String, Any>()
                params["sdkAppId"] = mSdkAppId.toString()
                params["sender"] = mCurUserId.toString()
                params["receivers"] = mutableListOf(user)//接收人数组
                params["msgType"] = 3
                params["content"] = callModel
                //增加离线推送参数
                if (action == 1) {
                    val push = OfflinePush("您收到了一个会诊请求", "${mCurNickName}请求会诊")
                    params["offlinePush"] = push
                }
                logger("sendModel https==========>" + GsonUtils.toJson(params))
                OkHttpUtils.postString()
                    .apply {
                        addHeader("Authorization", "Bearer ")
                    }
                    .url(url).content(GsonUtils.toJson(params))
                    .mediaType("application/json; charset=utf-8".toMediaType())
                    .build().execute(object : StringCallback() {
                        override fun onError(call: okhttp3.Call?, e: java.lang.Exception?, id: Int) {
                            e?.apply {
                                logger("sendModel https==========>code: $id , send error: ${this.localizedMessage}")
                                mTRTCInteralListenerManager?.onError(id, e.localizedMessage)
                            }
                        }

                        override fun onResponse(response: String?, id: Int) {
                            val data = GsonUtils.fromJson(response, TResponse::class.java)
                            // Any statusCode other than "000000" is reported to listeners through
                            // onError, with the request id as the code.
                            when (data.statusCode) {
                                "000000" -> logger("sendModel https==========>send success:$user $message")
                                else -> {
                                    logger("sendModel https==========>code: ${data.statusCode} , send error: ${data.statusMessage}")
                                    mTRTCInteralListenerManager?.onError(id, data.statusMessage)
                                }
                            }
                        }
                    })
            } ?: run {
                // The IM send uses the receiver user, the model's group id, priority 1, not
                // online-only, and no offline-push info. Send failures reach listeners through
                // onError.
                mV2TIMMessageManager?.sendMessage(v2TIMMessage,
                    user,
                    callModel.groupId,
                    1,
                    false,
                    null,
                    object : V2TIMSendCallback<V2TIMMessage?> {
                        override fun onProgress(progress: Int) {}
                        override fun onSuccess(t: V2TIMMessage?) {
                            logger("send success:$user $message")
                        }

                        override fun onError(code: Int, desc: String) {
                            logger("code: $code , send error: $message")
                            mTRTCInteralListenerManager?.onError(code, desc)
                        }
                    }
                )
            }
        }
    }

    /**
     * This builds the same request as sendModel's HTTP branch and also overwrites the model's
     * action. With no SendURL it sends nothing at all.
     */
    private fun sendMessageByHttp(user: String, action: Int, callModel: CallModel?) {
        callModel?.run {
            this.action = action
            val message = this.toJson()
            SendURL?.let { url ->
                val params = hashMapOf<String, Any>()
                params["sdkAppId"] = mSdkAppId.toString()
                params["sender"] = mCurUserId.toString()
                params["receivers"] = mutableListOf(user)//接收人数组
                params["msgType"] = 3
                params["content"] = callModel
                //增加离线推送参数
                if (action == 1) {
                    val push = OfflinePush("您收到了一个会诊请求", "${mCurNickName}请求会诊")
                    params["offlinePush"] = push
                }
                logger("sendModel https==========>" + GsonUtils.toJson(params))
                OkHttpUtils.postString()
                    .apply {
                        addHeader("Authorization", "Bearer ")
                    }
                    .url(url).content(GsonUtils.toJson(params))
                    .mediaType("application/json; charset=utf-8".toMediaType())
                    .build().execute(object : StringCallback() {
                        override fun onError(call: okhttp3.Call?, e: java.lang.Exception?, id: Int) {
                            e?.apply {
                                logger("sendModel https==========>code: $id , send error: ${this.localizedMessage}")
                                mTRTCInteralListenerManager?.onError(id, e.localizedMessage)
                            }
                        }

                        override fun onResponse(response: String?, id: Int) {
                            val data = GsonUtils.fromJson(response, TResponse::class.java)
                            when (data.statusCode) {
                                "000000" -> Log.i("TRTCCallImpl-CallModel-Https", "发送给${user}: $message")
                                else -> {
                                    logger("sendModel https==========>code: ${data.statusCode} , send error: ${data.statusMessage}")
                                    mTRTCInteralListenerManager?.onError(id, data.statusMessage)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Starts a new timeout thread only when the current one is not alive. login calls this first.
     */
    override fun init() {
        if (mTimeoutThread?.isAlive == false) {
            mTimeoutThread = HandlerThread("timeoutThread")
            mTimeoutThread?.start()
        }
    }

    override fun destroy() {
        // The message listener is removed first, so no signal can arrive while timers and the room
        // are being torn down.
        mV2TIMMessageManager?.removeAdvancedMsgListener(timMessageListener)
        mTimeoutHandler?.removeCallbacksAndMessages(null)
        mTimeoutThread?.quitSafely()
        mTRTCCloud?.stopLocalPreview()
        mTRTCCloud?.stopLocalAudio()
        mTRTCCloud?.exitRoom()
    }

    /**
     * The listener is held only weakly, so the caller must keep its own reference for callbacks to
     * go on.
     */
    override fun addListener(listener: TRTCCallListener) {
        mTRTCInteralListenerManager?.addListenter(listener)
    }

    override fun removeListener(listener: TRTCCallListener) {
        mTRTCInteralListenerManager?.removeListenter(listener)
    }

    override fun login(sdkAppId: Int, userId: String?, userSign: String?, nick: String?, sendUrl: String?, callback: ITRTCCall.ActionCallBack?) {
        // The action callback and the IM event listener are registered before the TUIKit login.
        // After that login succeeds, in_login runs with no SDK config.
        init()
        mActionCallBack = callback
        TUIKit.addIMEventListener(imEventListener)
        TUIKit.login(getAppContext(), sdkAppId, ConfigHelper().getConfigs(getAppContext()), userId, userSign,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    in_login(sdkAppId, userId, userSign, nick, sendUrl, null, callback)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    callback?.onTIMError(errCode, errMsg)
                }
            })
    }

    /**
     * Invalid parameters (zero app id, empty user id or signature) fail with -1 and no login. If
     * IM is already logged in as this user, the credentials are stored at once (another account's
     * session is replaced). Otherwise they are stored only when the IM login succeeds.
     */
    private fun in_login(sdkAppId: Int, userId: String?, userSign: String?, nick: String?, sendUrl: String?, config: V2TIMSDKConfig?, callback: ITRTCCall.ActionCallBack?) {
        // The advanced message listener is added before any branch, so signals are handled as soon
        // as credentials are stored.
        if (sdkAppId != 0 && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userSign)) {
            mV2TIMMessageManager?.addAdvancedMsgListener(timMessageListener)
            if (mTIMManager?.loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED && mTIMManager?.loginUser == userId) {
                if (callback != null) {
                    callback.onTIMLoginSuccess()
                }
                mCurUserId = userId
                mCurUserSig = userSign
                mSdkAppId = sdkAppId
                SendURL = sendUrl
                mCurNickName = nick
                onLoggedIn(userId)
                return
            }
            val curUser = mTIMManager?.loginUser
            // This branch matches on loginUser alone, whatever the login status.
            if (curUser != null && curUser == userId) {
                if (callback != null) {
                    callback.onTIMLoginSuccess()
                }
                mCurUserId = curUser
                mCurUserSig = userSign
                mSdkAppId = sdkAppId
                SendURL = sendUrl
                mCurNickName = nick
                onLoggedIn(userId)
                return
            }
            // The IM login is asynchronous. Credentials, SendURL and the nickname are stored only
            // in onSuccess, and a failure leaves them as they were.
            mTIMManager?.login(userId, userSign, object : V2TIMCallback {
                override fun onSuccess() {
                    callback?.onTIMLoginSuccess()
                    mCurUserId = userId
                    mCurUserSig = userSign
                    mSdkAppId = sdkAppId
                    SendURL = sendUrl
                    mCurNickName = nick
                    onLoggedIn(userId)
                }

                override fun onError(code: Int, desc: String?) {
                    callback?.onTIMError(code, desc)
                    // Error code 6206 additionally triggers onTIMUserSigExpired after the generic
                    // error callback.
                    if (code == 6206) {
                        callback?.onTIMUserSigExpired()
                    }
                }
            })
            // The app id is stored as soon as the login request has been issued, before its result
            // is known.
            mSdkAppId = sdkAppId
        } else {
            callback?.onTIMError(-1, "login fail, params is invalid.")
        }
    }

    /** Ends the call and the IM session of the logged-in user, so the next login starts a session of its own. */
    override fun logout(callBack: ITRTCCall.ActionCallBack?) {
        // The call state is reset and the room exited before the IM logout, so no peer is notified
        // of the call ending.
        stopCall()
        mTRTCCloud?.exitRoom()
        mV2TIMMessageManager?.removeAdvancedMsgListener(timMessageListener)
        mTIMManager?.logout(null)
        mCurUserId = null
        mCurUserSig = null
        mCurNickName = null
        mActionCallBack = null
    }

    /** The IM service ended the session: the account logged in elsewhere, or its userSig expired. */
    private val imEventListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            mActionCallBack?.onTIMonForceOffline()
        }

        override fun onUserSigExpired() {
            mActionCallBack?.onTIMUserSigExpired()
        }
    }

    private fun onLoggedIn(userId: String?) {

    }

    //进行P2P呼叫
    override fun call(userId: String?, type: TRTCCallType) {
        // An empty or null user id is ignored. Otherwise the call runs as one-to-one with groupId
        // "".
        if (TextUtils.isEmpty(userId)) return
        userId?.let {
            internalCall(mutableListOf(it), type, "")
        }
    }

    override fun groupCall(userIdList: List<String>?, type: TRTCCallType, groupId: String) {
        // A null or empty list is ignored, so internalCall never sees an empty invite list from
        // here.
        if (userIdList.isNullOrEmpty()) return
        internalCall(userIdList, type, groupId)
    }

    override fun simulationReceiveInvited(callModel: CallModel?) {
        if (callModel == null) {
            logger("simulationReceiveInvited:callModel is null")
            return
        }
        // The flag is set before handling, and the stopCall in any path that ends the call clears
        // it again.
        isSimulation = true
        mTRTCCloud!!.setListener(mTRTCCloudListener)
        // The timestamp is the current time, so the incoming-call timer gets the full 60 s. The
        // model's sender is treated as the caller, and a null sender or one equal to the current
        // user is ignored.
        handleCallModel(callModel, callModel.sender, callModel.sponsor, System.currentTimeMillis() / 1000)
    }

    override val isSimulationReceiveInvited: Boolean
        get() = isSimulation

    override fun accept() {
        // Setting this first keeps the incoming-call timer from ending the call that is being
        // accepted.
        mIsRespSponsor = true
        enterTRTCRoom()
        // Action 7 goes to the sponsor on the stored invite model, whose action becomes 7.
        sendModel(mCurSponsorForMe, 7, mLastCallModel)
        mTRTCInteralListenerManager?.let {
            it.onRoomParamsCreated(mCurGroupId, mCurRoomID, mCurCallID, mCurCallType, mDeviceArrays)
        }
    }

    /**
     * Marks the invite as answered, sends the reject (action 3) to the sponsor with the last model
     * and resets state. No room was entered, so none is left.
     */
    override fun reject() {
        mIsRespSponsor = true
        sendModel(mCurSponsorForMe, 3, mLastCallModel) //告诉服务端拒绝
        stopCall()
    }

    /**
     * Before the call is marked active, or before an invited user answers, hanging up takes the
     * reject path and never leaves a room.
     */
    override fun hangup() {
        // Example: B got an invite from A and has not accepted. mCurSponsorForMe is "A" and
        // mIsRespSponsor is false, so hangup sends a reject (action 3) instead of 5.
        if (!isOnCalling || (mCurSponsorForMe.isNotEmpty() && !mIsRespSponsor)) { //未接听前挂断发送 拒绝
            reject()
            return
        }
        // A callee notifies the sponsor unless the sponsor is also in the invite list, in which
        // case the loop below reaches them. Example: A invites B and C; B accepted and hangs up,
        // so action 5 goes to A, then to B and C.
        if (mCurSponsorForMe.isNotEmpty() && mCurSponsorForMe !in mCurInvitedList) {
            sendModel(mCurSponsorForMe, 5, mLastCallModel)
        }
        for (user in mCurInvitedList) {
            sendModel(user, 5, mLastCallModel)
        }
        // The state reset comes before leaving the room. exitRoom reads none of the cleared
        // fields.
        stopCall()
        exitRoom()
    }

    override fun startRemoteView(userId: String?, txCloudVideoView: TXCloudVideoView?) {
        // A null view is ignored. Otherwise the remote user's big stream is drawn into it.
        txCloudVideoView ?: return
        mTRTCCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, txCloudVideoView)
    }

    override fun stopRemoteView(userId: String?) {
        mTRTCCloud?.stopRemoteView(userId)
    }

    override fun releaseAudio(yes: Boolean) {
        // true stops audio capture altogether. false starts it again.
        if (yes) {
            mTRTCCloud?.stopLocalAudio()
        } else {
            mTRTCCloud?.startLocalAudio()
        }
    }

    override fun openCamera(isFrontCamera: Boolean, txCloudVideoView: TXCloudVideoView?) {
        logger("openCamera,$isFrontCamera")
        // With a null view, nothing changes: neither the facing flag nor mIsCameraOpened.
        txCloudVideoView ?: return
        // 保存摄像头的状态
        mIsUseFrontCamera = isFrontCamera
        mTRTCCloud?.startLocalPreview(isFrontCamera, txCloudVideoView)
        mIsCameraOpened = true
    }

    override fun closeCamera() {
        logger("closeCamera")
        mTRTCCloud?.stopLocalPreview()
        mIsCameraOpened = false
    }

    override fun updateLocalView(txCloudVideoView: TXCloudVideoView?) {
        txCloudVideoView ?: return
        mTRTCCloud?.updateLocalView(txCloudVideoView)
    }

    override fun updateRemoteView(userId: String?, txCloudVideoView: TXCloudVideoView?) {
        txCloudVideoView ?: return
        mTRTCCloud?.updateRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, txCloudVideoView)
    }

    override fun isCameraOpen(): Boolean {
        return mIsCameraOpened
    }

    override val isFrontCamera: Boolean
        get() = mIsUseFrontCamera

    override fun setFrontCamera(isFrontCamera: Boolean) {
        // Only the flag changes here, not the camera. switchCamera compares against this flag, so
        // a mismatch here decides whether the next switchCamera toggles.
        mIsUseFrontCamera = isFrontCamera
    }

    override fun switchCamera(isFrontCamera: Boolean) {
        logger("switchCamera,$isFrontCamera")
        // The camera is toggled only when the requested facing differs from the recorded one.
        // switchCamera() flips the camera, it does not pick a side.
        if (mIsUseFrontCamera == isFrontCamera) {
            return
        }
        mIsUseFrontCamera = isFrontCamera
        mTRTCCloud?.switchCamera()
    }

    override fun setMicMute(isMute: Boolean) {
        logger("setMicMute,$isMute")
        // This mutes the sent audio without stopping capture, unlike releaseAudio.
        mTRTCCloud?.muteLocalAudio(isMute)
    }

    override fun setHandsFree(isHandsFree: Boolean) {
        logger("setHandsFree,$isHandsFree")
        if (isHandsFree) {
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    //调用者是否 接听者
    private var mIsRespSponsor = false//被叫是否响应

    companion object {
        fun isMuteMicDefault() = false
        fun isHandsFreeDefault() = true
        val isFrontCameraDefault = true
        val isOpenCameraDefault = true
        val TAG = "TRTCCallImpl"

        @SuppressLint("StaticFieldLeak")
        private var sITRTCVideoCall: ITRTCCall? = null

        //采用单例模式返回TRTCCalling实例
        fun sharedInstance(context: Context): ITRTCCall? {
            synchronized(TRTCCallImpl::class.java) {
                if (sITRTCVideoCall == null) {
                    sITRTCVideoCall =
                        TRTCCallImpl(context)
                }
                return sITRTCVideoCall
            }
        }

        private fun generateCallID(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * This builds a video-call model with a new UUID call id, empty sender and sponsor, and
         * the group id left as CallModel sets it.
         */
        fun generateCallModel(action: Int, roomId: Int, videoIds: IntArray, invitedList: List<String>, catheterId: Int): CallModel {
            val callModel = CallModel()
            callModel.action = action
            callModel.callId = generateCallID()
            callModel.roomId = roomId
            callModel.videoid = videoIds
            callModel.invitedList = invitedList
            callModel.sender = ""
            callModel.sponsor = ""
            callModel.callType = TRTCCallType.TYPE_VIDEO_CALL.value
            callModel.catheterId = catheterId
            Log.i(TAG, callModel.toJson())
            return callModel
        }

        /**
         * Throws if videoIds, sender, sponsor or groupId is null.
         */
        fun generateCallModel(action: Int, roomId: Int, videoIds: IntArray?, invitedList: List<String>, sender: String?, sponsor: String?, groupId: String?, catheterId: Int): CallModel {
            // This is the same as the overload above, but it also sets the sender, sponsor and
            // group id from the arguments.
            val callModel = CallModel()
            callModel.action = action
            callModel.callId = generateCallID()
            callModel.roomId = roomId
            callModel.videoid = videoIds!!
            callModel.invitedList = invitedList
            callModel.sender = sender!!
            callModel.sponsor = sponsor!!
            callModel.groupId = groupId!!
            callModel.callType = TRTCCallType.TYPE_VIDEO_CALL.value
            callModel.catheterId = catheterId
            Log.i(TAG, callModel.toJson())
            return callModel
        }

        /**
         * This parses a fixed JSON literal into a CallModel, and the !! throws if GsonUtils
         * returns null.
         */
        fun sim(): CallModel {
            val str =
                "{\"action\":1,\"callid\":\"12d4525c-4780-48d6-8a6b-7ea801d5fa12\",\"calltype\":2,\"catheterId\":0,\"code\":0,\"duration\":0,\"groupid\":\"@TGS#2WRL74YQK\",\"inviteList\":[\"13800138000\",\"13900139000\"],\"ivusInfo\":{\"deviceId\":\"\",\"deviceName\":\"\",\"userId\":\"\"},\"roomid\":422761641,\"sender\":\"\",\"sponsor\":\"\",\"version\":\"4\",\"videoid\":[13607,13609]}"
            return GsonUtils.fromJson(str, CallModel::class.java)!!
        }
    }

    /**
     * Action 20 adds to this set and action 21 removes from it. stopCall leaves it unchanged.
     */
    private val ivusInfos = hashSetOf<IvusInfo>()
    /**
     * 为最大程度的开发者利用此api，此处才用弱引用（WeakReference），则可避免mTRTCInteralListenerManager所添加的monitor无法被释放的情形。
     */
    private inner class TRTCInteralListenerManager : TRTCCallListener {
        // Dispatch walks this list in registration order and skips cleared references, but only
        // removeListenter removes them.
        private val mWeakReferenceList: MutableList<WeakReference<TRTCCallListener>> = ArrayList()
        fun addListenter(listener: TRTCCallListener) {
            val weakReference = WeakReference(listener)
            mWeakReferenceList?.add(weakReference)
        }

        // A listener added twice is removed in full, and every cleared reference passed on the way
        // is pruned as well.
        fun removeListenter(listener: TRTCCallListener) {
            val iterator: MutableListIterator<WeakReference<TRTCCallListener>> =
                mWeakReferenceList!!.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.get() == null) {
                    iterator.remove()
                    continue
                }
                if (item.get() === listener) {
                    iterator.remove()
                }
            }
        }

        // Every dispatch method below follows this pattern: each listener that is still reachable
        // is called in list order, on the caller's thread.
        override fun onError(code: Int, msg: String?) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onError(code, msg)
                }
            }
        }

        override fun onInvited(sponsor: String?, userIdList: MutableList<String>, isFromGroup: Boolean, callType: Int, customMessage: CustomMessage) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onInvited(sponsor, userIdList, isFromGroup, callType, customMessage)
                }
            }
        }

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onGroupCallInviteeListUpdate(userIdList)
                }
            }
        }

        override fun onUserEnter(userId: String?, customMessage: CustomMessage) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onUserEnter(userId, customMessage)
                }
            }
        }

        override fun onUserLeave(userId: String?, reason: Int) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onUserLeave(userId, reason)
                }
            }
        }

        override fun onReject(userId: String?) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onReject(userId)
                }
            }
        }

        override fun onNoResp(userId: String?) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onNoResp(userId)
                }
            }
        }

        override fun onLineBusy(userId: String?) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onLineBusy(userId)
                }
            }
        }

        override fun onCallingCancel() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onCallingCancel()
                }
            }
        }

        override fun onCallingTimeout() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onCallingTimeout()
                }
            }
        }

        override fun onCallEnd() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onCallEnd()
                }
            }
        }

        override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onUserVideoAvailable(userId, isVideoAvailable)
                }
            }
        }

        override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onUserAudioAvailable(userId, isVideoAvailable)
                }
            }
        }

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onUserVoiceVolume(volumeMap)
                }
            }
        }

        override fun onETouchEvent(userId: String?, event: ETouchEvent?, info: IvusInfo?) {
            // The interface's default implementation runs first, before the event is forwarded.
            super.onETouchEvent(userId, event, info)
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onETouchEvent(userId, event, info)
                }
            }
        }

        override fun onConnectionLost() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onConnectionLost()
                }
            }
        }

        override fun onTryToReconnect() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onTryToReconnect()
                }
            }
        }

        override fun onConnectionRecovery() {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onConnectionRecovery()
                }
            }
        }

        override fun onSingleUpdate(sponner: String?, customMessage: CustomMessage) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onSingleUpdate(sponner, customMessage)
                }
            }
        }

        override fun onExitRoom(reason: Int) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onExitRoom(reason)
                }
            }
        }

        override fun onReceiveTIMMessage(sender: String) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onReceiveTIMMessage(sender)
                }
            }
        }

        override fun onRoomParamsCreated(curGroupId: String?, mCurRoomID: Int, mCurCallID: String?, curCallType: Int, devices: IntArray?) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onRoomParamsCreated(curGroupId, mCurRoomID, mCurCallID, curCallType, devices)
                }
            }
        }

        override fun onInCallDuration(duration: Long) {
            mWeakReferenceList?.let {
                for (weakReference in mWeakReferenceList) {
                    val listener = weakReference.get()
                    listener?.onInCallDuration(duration)
                }
            }
        }

    }

    /**
     * Every new IM message, signalling or not, goes to dealCustomData. Read receipts only reach
     * the base class.
     */
    private inner class mTIMMessageListener : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
            dealCustomData(msg)
        }

        override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
            super.onRecvC2CReadReceipt(receiptList)
        }

    }
}
