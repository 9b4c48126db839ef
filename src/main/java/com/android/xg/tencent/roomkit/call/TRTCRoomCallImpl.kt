/*
 * Wraps the TRTC real-time room engine and the V2TIM group and signaling APIs into one
 * meeting-room object behind ITRTCRoomCall. The public enterRoom first creates or joins an IM
 * group, then the private enterRoom configures TRTC as an anchor, starts local audio, enters the
 * numeric room, stores the room into roomCallModel and collects the group's members. TRTC
 * callbacks in mTRTCCloudListener keep inRoomUserRoom, the one-second duration ticker and the
 * screen-capture flag up to date. They forward each event through TRTCInternalListenerManager,
 * which fans it out to weakly held TRTCRoomListener instances. The sdkAppId, userId and userSign
 * stored by login are the credentials read when entering a room, and call or groupCall serialize
 * whatever roomCallModel holds at that moment.
 */
package com.android.xg.tencent.roomkit.call

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import com.android.xg.tencent.R
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.databinding.LayoutRoomFloatVideoTimeBinding
import com.android.xg.tencent.im.kits.TIMFriendShipManagerKit
import com.android.xg.tencent.im.kits.TIMGroupManager
import com.android.xg.tencent.intToTimeFormat
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.android.xg.tencent.roomkit.model.clear
import com.android.xg.tencent.roomkit.model.toRoomUserModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSignalingInfo
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.telnono.androidx.window.EasyWindow
import com.telnono.arch.base.extend.appContext
import com.telnono.arch.interval.Interval
import com.telnono.arch.utils.GsonUtils
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * One instance is normally obtained through sharedInstance; the context is only read when the lazy
 * TRTCCloud is first created.
 */
class TRTCRoomCallImpl(val context: Context) : ITRTCRoomCall {

    /**
     * Written only when an incoming invitation's data parses as a RoomCallModel and carries a
     * non-null id; exitRoom resets it to empty.
     */
    private var inviteID = ""

    // 房间会议信息
    private val roomCallModel by lazy { RoomCallModel() }

    /**
     * Appended to by the private enterRoom for every group member whose profile lookup returns,
     * exposed as invitedUser and emptied by exitRoom; it is never de-duplicated, so entering again
     * without exiting adds the members a second time.
     */
    @Deprecated("废弃，使用群组成员")
    private var inviteUserRoom: MutableList<RoomUserModel> = mutableListOf()

    // 进此房间的用户
    private var inRoomUserRoom: MutableList<RoomUserModel> = mutableListOf()

    /**
     * Lazy, but first touched by the init block's addListener, so the shared engine is obtained
     * while the object is constructed.
     */
    private val mTRTCCloud by lazy { TRTCCloud.sharedInstance(context) }
    /**
     * Flipped by switchCamera and set by openCamera; none of the TRTC calls in this class read it.
     */
    private var mIsUseFrontCamera = false//是否使用前置摄像头
    /**
     * Changed only from the SDK callbacks, not from startScreenCapture or stopScreenCapture, so it
     * reflects what the engine reported.
     */
    private var isScreenCapture = false
    /**
     * Set by enterFloatStatus; while non-null, every timer tick writes the formatted duration into
     * its text view.
     */
    private var floatVideoBinding: LayoutRoomFloatVideoTimeBinding? = null

    /**
     * Each one-second tick's value goes both to listeners as the in-room duration and, formatted,
     * into the floating window. start is called from onEnterRoom, and stop plus cancel from
     * onExitRoom; exitRoom itself does not touch the ticker.
     */
    private val interval by lazy {
        Interval(1, TimeUnit.SECONDS)
            .subscribe {
                mTRTCInternalListenerManager?.onInRoomDuration(it)
                floatVideoBinding?.civFloatMeetTime?.text = intToTimeFormat(it)
            }
    }

    // 登录用户账号信息
    private var userId = ""
    /**
     * Passed unchanged into TRTCParams; login turns a null argument into an empty string.
     */
    private var userSign = ""
    /**
     * Stays 0 until login runs, and that 0 is what would be sent into TRTCParams.
     */
    private var sdkAppId = 0

    /**
     * Bridges engine events to the internal listener manager and keeps inRoomUserRoom in step with
     * who the engine says is present.
     */
    private val mTRTCCloudListener: TRTCCloudListener = object : TRTCCloudListener() {
        // Listeners get two notifications: one at once with the bare user id, and a later one
        // carrying the profile-based model. The ticker starts whatever value result holds.
        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            mTRTCInternalListenerManager?.onEnterRoom(userId, result)
            interval.start()

            // The profile lookup is asynchronous, so the model is added only if no entry with the
            // same userId exists by the time it returns; repeated enter events therefore leave a
            // single entry.
            queryUserInfo(userId) { model ->
                mTRTCInternalListenerManager?.onEnterRoom(model, result)
                val firstOrNull = inRoomUserRoom.firstOrNull { it.userId == userId }
                if (null == firstOrNull) {
                    inRoomUserRoom.add(model)
                }
            }
        }

        // Halts and cancels the duration ticker only when the engine confirms the exit.
        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            mTRTCInternalListenerManager?.onExitRoom(reason)
            interval.stop()
            interval.cancel()
        }

        // Same two-step notification as local entry, first with the raw id and then with the
        // looked-up model. Listeners must tolerate receiving both.
        override fun onRemoteUserEnterRoom(userId: String?) {
            super.onRemoteUserEnterRoom(userId)
            mTRTCInternalListenerManager?.onRemoteUserEnterRoom(userId)
            queryUserInfo(userId) { model ->
                mTRTCInternalListenerManager?.onRemoteUserEnterRoom(model)
                val firstOrNull = inRoomUserRoom.firstOrNull { it.userId == userId }
                if (null == firstOrNull) {
                    inRoomUserRoom.add(model)
                }
            }
        }

        // Only the first entry with a matching userId is removed; an unknown or null id leaves the
        // list unchanged.
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            mTRTCInternalListenerManager?.onRemoteUserLeaveRoom(userId, reason)
            inRoomUserRoom.firstOrNull { it.userId == userId }?.let {
                inRoomUserRoom.remove(it)
            }
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            // 远端用户开启/关闭了音频上行
            mTRTCInternalListenerManager?.onUserAudioAvailable(userId, available)
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            super.onUserVideoAvailable(userId, available)
            // 远端用户开启/关闭了视频主路画面
            mTRTCInternalListenerManager?.onUserVideoAvailable(userId, available)
        }

        // Sub-stream changes are not forwarded to listeners.
        override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
            super.onUserSubStreamAvailable(userId, available)
            // 远端用户开启/关闭了视频辅路画面（一般用于屏幕分享）
        }

        // Turns the engine's volume list into a user-to-volume map. A null userId becomes the
        // empty-string key, and for duplicate ids the later entry wins. For example,
        // [(a,10),(null,5),(a,20)] becomes {a=20, ""=5}. A null list sends nothing.
        override fun onUserVoiceVolume(
            userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int
        ) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            userVolumes?.map {
                (it.userId ?: "") to it.volume
            }?.toMap()?.toMutableMap()?.let {
                mTRTCInternalListenerManager?.onUserVoiceVolume(it)
            }
        }

        // Only this callback and onScreenCaptureStopped change isScreenCapture.
        override fun onScreenCaptureStarted() {
            super.onScreenCaptureStarted()
            isScreenCapture = true
            mTRTCInternalListenerManager?.onScreenCaptureStarted()
        }

        override fun onScreenCaptureStopped(reason: Int) {
            super.onScreenCaptureStopped(reason)
            isScreenCapture = false
            mTRTCInternalListenerManager?.onScreenCaptureStopped(reason)
        }
    }

    /**
     * Turns a user id into a RoomUserModel via the friendship kit. A null id means the callback is
     * never invoked. A failed lookup still calls success, with a model built from the id alone, so
     * callers get a model either way.
     */
    private fun queryUserInfo(
        userId: String?,
        success: (RoomUserModel) -> Unit
    ) {
        userId?.let {
            TIMFriendShipManagerKit.getUsersProfile(it,
                { profile ->
                    success.invoke(profile.toRoomUserModel())
                },
                { _, _ ->
                    // 查询失败时仅以用户 ID 构建
                    success.invoke(it.toRoomUserModel())
                }
            )
        }
    }

    /**
     * Declared after the engine listener, yet assigned in init; every use goes through ?. so
     * events fired before assignment are simply dropped.
     */
    private var mTRTCInternalListenerManager: TRTCInternalListenerManager? = null

    init {
        // The engine listener is registered before the manager exists, so any callback in that
        // window reaches a null manager and is ignored.
        mTRTCCloud?.addListener(mTRTCCloudListener)
        mTRTCInternalListenerManager = TRTCInternalListenerManager()
        val info = V2TIMSignalingInfo()
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {})

        // Of these overrides only onReceiveNewInvitation acts; the others just call the default
        // implementation.
        V2TIMManager.getSignalingManager().addSignalingListener(object : V2TIMSignalingListener() {

            override fun onReceiveNewInvitation(
                inviteID: String?,
                inviter: String?,
                groupID: String?,
                inviteeList: MutableList<String>,
                data: String?
            ) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
                // Invitation data that fails to parse, or is null, is ignored entirely: no
                // inviteID update and no onInvited. On success, the invitation id is what goes
                // into the listener's first argument.
                val fromJson: RoomCallModel? = GsonUtils.fromJson(data, RoomCallModel::class.java)
                fromJson?.let {
                    inviteID?.let {
                        this@TRTCRoomCallImpl.inviteID = inviteID
                    }
                    mTRTCInternalListenerManager?.onInvited(inviteID, it)
                }
            }

            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
                super.onInviteeAccepted(inviteID, invitee, data)
            }

            override fun onInviteeRejected(inviteID: String?, invitee: String?, data: String?) {
                super.onInviteeRejected(inviteID, invitee, data)
            }

            override fun onInvitationCancelled(inviteID: String?, inviter: String?, data: String?) {
                super.onInvitationCancelled(inviteID, inviter, data)
            }

            override fun onInvitationTimeout(inviteID: String?, inviteeList: MutableList<String>?) {
                super.onInvitationTimeout(inviteID, inviteeList)
            }

            override fun onInvitationModified(inviteID: String?, data: String?) {
                super.onInvitationModified(inviteID, data)
            }
        })
    }

    private fun logger(msg: String) {
        Log.i("TRTCRoomCallImpl", msg)
    }

    /**
     * Registration is held weakly by the manager, so the caller must keep its own strong reference
     * or events stop arriving.
     */
    override fun addListener(listener: TRTCRoomListener) {
        mTRTCInternalListenerManager?.addListener(listener)
    }

    override fun removeListener(listener: TRTCRoomListener) {
        mTRTCInternalListenerManager?.removeListener(listener)
    }

    /**
     * Only stores credentials; nothing is sent to the engine until a room is entered.
     */
    override fun login(sdkAppId: Int, userId: String?, userSign: String?) {
        this.sdkAppId = sdkAppId
        this.userId = userId ?: ""
        this.userSign = userSign ?: ""
    }

    override fun accept() {
    }

    override fun hangup() {
    }

    override fun reject() {
    }

    override val selfUserId: String
        get() = userId

    /**
     * Performs the actual TRTC entry once the IM group is known. The mute from isOpenAudio is
     * applied after startLocalAudio, so isOpenAudio=false starts audio and then mutes it at once.
     * roomCallModel is filled here so that later call or groupCall invitations carry this room's
     * id, title and group.
     */
    private fun enterRoom(
        roomId: Int,
        title: String,
        groupId: String,
        isOpenAudio: Boolean
    ) {
        val config = TRTCCloudDef.TRTCParams(
            sdkAppId,
            userId,
            userSign,
            roomId,
            "", ""
        )
        // The anchor role lets this user publish audio and video into the room.
        config.role = TRTCCloudDef.TRTCRoleAnchor

        // Enabling volume evaluation is what makes the engine deliver onUserVoiceVolume.
        mTRTCCloud?.enableAudioVolumeEvaluation(true, TRTCCloudDef.TRTCAudioVolumeEvaluateParams())

        // 打开扬声器
        mTRTCCloud?.setAudioRoute(0)
        // 打开麦克风
        mTRTCCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
        mTRTCCloud?.enterRoom(config, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)

        roomCallModel.roomId = roomId
        roomCallModel.title = title
        roomCallModel.groupId = groupId

        setMicMute(!isOpenAudio)

        // Each member is looked up one by one, and results arrive in completion order rather than
        // member order.
        TIMGroupManager.get().getGroupMembers(groupId) { members ->
            members.forEach {
                queryUserInfo(it.userID) { roomUserModel ->
                    inviteUserRoom.add(roomUserModel)
                }
            }
        }
    }

    /**
     * An empty group id creates a group of type "Meeting" named after the title and enters with
     * the returned id; a failed creation only reports onError and never enters. With a given group
     * id, join success and join failure both lead into the room.
     */
    override fun enterRoom(room: EnterMeetParams) {
        if (room.mMeetGroupId.isEmpty()) {
            val groupInfo = V2TIMGroupInfo()
            groupInfo.groupType = "Meeting"
            groupInfo.groupName = room.mMeetTitle
            V2TIMManager.getGroupManager().createGroup(groupInfo, mutableListOf(),
                object : V2TIMValueCallback<String> {
                    override fun onSuccess(groupId: String?) {
                        logger("=============createGroup=====>$groupId")
                        enterRoom(room.mMeetId, room.mMeetTitle, groupId ?: "", room.mIsOpenAudio)
                    }

                    override fun onError(code: Int, desc: String) {
                        logger("=============createGroup=====>$desc")
                        mTRTCInternalListenerManager?.onError(code, desc)
                    }
                })
        } else {
            V2TIMManager.getInstance().joinGroup(room.mMeetGroupId, "",
                object : V2TIMCallback {
                    override fun onSuccess() {
                        logger("=============joinGroup=====")
                        enterRoom(
                            room.mMeetId,
                            room.mMeetTitle,
                            room.mMeetGroupId,
                            room.mIsOpenAudio
                        )
                    }

                    override fun onError(code: Int, desc: String?) {
                        logger("=============joinGroup=====>$desc")
                        enterRoom(
                            room.mMeetId,
                            room.mMeetTitle,
                            room.mMeetGroupId,
                            room.mIsOpenAudio
                        )
                    }
                })
        }

        // Runs synchronously, before the group callbacks above complete, so it replays only users
        // already in the list from an earlier entry. Matching here uses identifier, while the
        // engine callbacks de-duplicate on userId; the local user is replayed with a fixed result
        // value.
        inRoomUserRoom.forEach {
            if (it.identifier == userId) {
                mTRTCInternalListenerManager?.onEnterRoom(it, 100L)
            } else {
                mTRTCInternalListenerManager?.onRemoteUserEnterRoom(it)
            }
        }
    }

    /**
     * Media is stopped before leaving the room. Local lists and the room model are cleared at
     * once, while the ticker keeps running until the engine's onExitRoom callback arrives; any
     * floating window is left as it is.
     */
    override fun exitRoom() {
        mTRTCCloud?.stopLocalPreview()
        mTRTCCloud?.stopLocalAudio()
        mTRTCCloud?.exitRoom()
        roomCallModel.clear()
        inviteID = ""
        inviteUserRoom.clear()
        inRoomUserRoom.clear()
    }

    override val isScreenCapturing: Boolean get() = isScreenCapture

    /**
     * Decides from the callback-driven flag, so until onScreenCaptureStarted arrives a second
     * toggle calls start again.
     */
    override fun toggleScreenCapture() {
        if (isScreenCapture) {
            stopScreenCapture()
        } else {
            startScreenCapture()
        }
    }

    /**
     * A null argument does nothing. Each call inflates a fresh binding, replacing the previous
     * reference, and shows a draggable window tagged "FloatMeet" at the right edge. Tapping
     * parent_float sends onRestoreRoom with these params and closes the window, but
     * floatVideoBinding keeps the old reference, so ticks still write into it.
     */
    override fun enterFloatStatus(mEnterMeetParams: EnterMeetParams?) {
        mEnterMeetParams?.let { meetParams ->
            floatVideoBinding = LayoutRoomFloatVideoTimeBinding.inflate(LayoutInflater.from(appContext))
            floatVideoBinding?.let {
                EasyWindow.with(appContext)
                    .setTag("FloatMeet")
                    .setContentView(it.root)
                    .setDraggable()
                    .setGravity(Gravity.RIGHT)
                    .setOnClickListener(R.id.parent_float) { w, _ ->
                        mTRTCInternalListenerManager?.onRestoreRoom(meetParams)
                        w.cancel()
                    }.show()
            }
        }
    }

    override val invitedUser: MutableList<RoomUserModel> get() = inviteUserRoom

    /**
     * A null view means no preview and no onLocalVideoAvailable notification; the front-camera
     * argument is only stored.
     */
    override fun openCamera(isFrontCamera: Boolean, txCloudVideoView: TXCloudVideoView?) {
        txCloudVideoView?.let {
            mIsUseFrontCamera = isFrontCamera
            mTRTCCloud?.startLocalPreview(true, it)
            mTRTCInternalListenerManager?.onLocalVideoAvailable(true)
        }
    }

    override fun closeCamera() {
        mTRTCCloud?.stopLocalPreview()
        mTRTCInternalListenerManager?.onLocalVideoAvailable(false)
    }

    /**
     * Keeps the local flag in step with the engine's camera switch; it assumes the flag matched
     * the engine beforehand.
     */
    override fun switchCamera() {
        mIsUseFrontCamera = !mIsUseFrontCamera
        mTRTCCloud?.switchCamera()
    }

    override fun setMicMute(isMute: Boolean) {
        mTRTCCloud?.muteLocalAudio(isMute)
    }

    override fun setHandsFree(isHandsFree: Boolean) {
        if (isHandsFree) {
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    /**
     * Only the big main stream is rendered; a null view skips the call.
     */
    override fun startRemoteView(userId: String?, txCloudVideoView: TXCloudVideoView?) {
        txCloudVideoView?.let {
            mTRTCCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, it)
        }
    }

    override fun stopRemoteView(userId: String?) {
        mTRTCCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
    }

    /**
     * Uses default encoder and share parameters on the sub stream; isScreenCapture changes only
     * when the engine calls back.
     */
    private fun startScreenCapture() {
        val params = TRTCCloudDef.TRTCScreenShareParams()//TRTC 屏幕分享参数
        val videoEncParam = TRTCCloudDef.TRTCVideoEncParam()
        mTRTCCloud?.startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, videoEncParam, params)
    }

    private fun stopScreenCapture() {
        mTRTCCloud?.stopScreenCapture()
    }

    /**
     * The invite payload is roomCallModel as it is now, so calling before entering a room, or
     * after exitRoom clears it, sends the unset model. On success nothing happens, and on error
     * listeners get onError.
     */
    override fun call(userId: String) {
        val offlinePushInfo = V2TIMOfflinePushInfo()
        V2TIMManager.getSignalingManager().invite(userId, GsonUtils.toJson(roomCallModel), true,
            offlinePushInfo, 1000,
            object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                    logger("=============invite=====>$desc")
                    mTRTCInternalListenerManager?.onError(code, desc)
                }
            })

        // The user is also added to the current room's group; this callback's result is not used.
        TIMGroupManager.get().inviteToGroup(roomCallModel.groupId, mutableListOf(userId)) {

        }
    }

    /**
     * The group comes from roomCallModel, not from the groupId argument, and type is not read.
     * Every listed user is invited to the group here and again inside call, and also gets a
     * signaling invite. A null list passes null to inviteUserToGroup and sends no invites.
     */
    override fun groupCall(
        userIdList: List<String>?,
        type: TRTCCallType?,
        groupId: String?
    ) {
        // 调用成功如何回调？
        val groupId = roomCallModel.groupId
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, userIdList,
            object : V2TIMValueCallback<MutableList<V2TIMGroupMemberOperationResult>?> {
                override fun onSuccess(result: MutableList<V2TIMGroupMemberOperationResult>?) {
                }

                override fun onError(code: Int, desc: String) {
                    logger("=============inviteUserToGroup=====>$desc")
                    mTRTCInternalListenerManager?.onError(code, desc)
                }
            })
        userIdList?.forEach {
            call(it)
        }
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        mTRTCCloud?.muteAllRemoteAudio(mute)
    }

    override fun muteRemoteAudio(userId: String?, mute: Boolean) {
        mTRTCCloud?.muteRemoteAudio(userId, mute)
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        mTRTCCloud?.muteAllRemoteVideoStreams(mute)
    }

    /**
     * Affects only the big main stream, not the screen-share sub stream.
     */
    override fun muteRemoteVideoStream(userId: String?, mute: Boolean) {
        mTRTCCloud?.muteRemoteVideoStream(
            userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute
        )
    }

    /**
     * Fans out every callback, in registration order, to listeners held through WeakReference, so
     * registering does not keep a listener alive. Adding the same listener twice produces two
     * entries and double delivery.
     */
    private inner class TRTCInternalListenerManager : TRTCRoomListener {
        private var mWeakReferenceList: MutableList<WeakReference<TRTCRoomListener>>? = mutableListOf()
        fun addListener(listener: TRTCRoomListener) {
            mWeakReferenceList?.add(WeakReference(listener))
        }

        fun removeListener(listener: TRTCRoomListener) {
            // The list starts non-null and nothing in the class sets it to null, so the !! holds.
            val iterator = mWeakReferenceList!!.iterator()
            while (iterator.hasNext()) {
                val weakReference = iterator.next()
                when {
                    // Entries whose listener has been collected are purged during the same pass as
                    // the requested removal; dispatch just skips them.
                    weakReference.get() == null -> {
                        iterator.remove()
                    }
                    // Identity comparison, so every entry holding this exact instance is removed,
                    // not ones that are merely equal.
                    weakReference.get() === listener -> {
                        iterator.remove()
                    }
                }
            }
        }

        override fun onError(code: Int, msg: String?) {
            mWeakReferenceList?.forEach {
                it.get()?.onError(code, msg)
            }
        }

        override fun onInvited(sponsor: String?, model: RoomCallModel?) {
            mWeakReferenceList?.forEach {
                it.get()?.onInvited(sponsor, model)
            }
        }

        override fun onRestoreRoom(params: EnterMeetParams) {
            mWeakReferenceList?.forEach {
                it.get()?.onRestoreRoom(params)
            }
        }

        override fun onEnterRoom(userId: String?, result: Long) {
            mWeakReferenceList?.forEach {
                it.get()?.onEnterRoom(userId, result)
            }
        }

        override fun onExitRoom(reason: Int) {
            mWeakReferenceList?.forEach {
                it.get()?.onExitRoom(reason)
            }
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            mWeakReferenceList?.forEach {
                it.get()?.onRemoteUserEnterRoom(userId)
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            mWeakReferenceList?.forEach {
                it.get()?.onRemoteUserLeaveRoom(userId, reason)
            }
        }

        override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
            mWeakReferenceList?.forEach {
                it.get()?.onUserVideoAvailable(userId, isVideoAvailable)
            }
        }

        override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
            mWeakReferenceList?.forEach {
                it.get()?.onUserAudioAvailable(userId, isVideoAvailable)
            }
        }

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
            mWeakReferenceList?.forEach {
                it.get()?.onUserVoiceVolume(volumeMap)
            }
        }

        override fun onScreenCaptureStarted() {
            mWeakReferenceList?.forEach {
                it.get()?.onScreenCaptureStarted()
            }
        }

        override fun onScreenCaptureStopped(reason: Int) {
            mWeakReferenceList?.forEach {
                it.get()?.onScreenCaptureStopped(reason)
            }
        }

        override fun onInRoomDuration(duration: Long) {
            mWeakReferenceList?.forEach {
                it.get()?.onInRoomDuration(duration)
            }
        }

        override fun onEnterRoom(model: RoomUserModel?, result: Long) {
            mWeakReferenceList?.forEach {
                it.get()?.onEnterRoom(model, result)
            }
        }

        override fun onRemoteUserEnterRoom(model: RoomUserModel?) {
            mWeakReferenceList?.forEach {
                it.get()?.onRemoteUserEnterRoom(model)
            }
        }

        override fun onLocalVideoAvailable(isVideoAvailable: Boolean) {
            mWeakReferenceList?.forEach {
                it.get()?.onLocalVideoAvailable(isVideoAvailable)
            }
        }
    }

    /**
     * Process-wide singleton holder; later calls return the first instance and ignore their
     * context argument.
     */
    companion object {
        private var sITRTCVideoCall: ITRTCRoomCall? = null

        fun sharedInstance(context: Context = appContext): ITRTCRoomCall? {
            // The lock is on the TRTCCallImpl class object, so creation is serialized with any
            // other code locking that same class.
            synchronized(TRTCCallImpl::class.java) {
                if (sITRTCVideoCall == null) {
                    sITRTCVideoCall = TRTCRoomCallImpl(context)
                }
                return sITRTCVideoCall
            }
        }
    }
}
