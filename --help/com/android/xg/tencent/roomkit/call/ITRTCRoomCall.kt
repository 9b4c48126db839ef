package com.android.xg.tencent.roomkit.call

import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.tencent.rtmp.ui.TXCloudVideoView

interface ITRTCRoomCall {
    fun call(userId: String)

    /**
     * Every argument is nullable, so implementations must handle a missing id list, type or group
     * id.
     */
    fun groupCall(
        userIdList: List<String>?, type: TRTCCallType?,
        groupId: String?,
    )

    fun accept()
    fun reject()
    fun exitRoom()
    fun hangup()
    fun addListener(listener: TRTCRoomListener)
    fun removeListener(listener: TRTCRoomListener)
    fun stopRemoteView(userId: String?)
    fun startRemoteView(
        userId: String?,
        txCloudVideoView: TXCloudVideoView?,
    )

    fun muteRemoteVideoStream(userId: String?, mute: Boolean)
    fun muteAllRemoteVideoStreams(mute: Boolean)
    fun muteRemoteAudio(userId: String?, mute: Boolean)
    fun muteAllRemoteAudio(mute: Boolean)

    fun login(
        sdkAppId: Int,
        userId: String?,
        userSign: String?,
    )

    fun switchCamera()
    fun setMicMute(isMute: Boolean)
    /**
     * Because isFrontCamera has a default but comes before a required parameter, callers that omit
     * it must pass txCloudVideoView by name.
     */
    fun openCamera(
        isFrontCamera: Boolean = true,
        txCloudVideoView: TXCloudVideoView?,
    )

    fun closeCamera()
    fun enterRoom(room: EnterMeetParams)
    fun setHandsFree(isHandsFree: Boolean)
    /**
     * Both the list and its entries are nullable, so callers must check each.
     */
    val invitedUser: MutableList<RoomUserModel>
    val selfUserId: String?
    fun toggleScreenCapture()
    val isScreenCapturing: Boolean

    /**
     * 浮窗
     */
    fun enterFloatStatus(mEnterMeetParams: EnterMeetParams?)
}
