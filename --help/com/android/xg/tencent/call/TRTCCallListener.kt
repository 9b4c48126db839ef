package com.android.xg.tencent.call

/**
 * 音视频通话回调接口
 *
 * [TRTCCallListener]
 */
interface TRTCCallListener {
    /**
     * 弹出一个窗口供用户选择 accept or reject
     * @param user   邀请发起方
     * @param userIdList 其他被邀请的人，不包括自己
     * @param isFromGroup 是否是群通话
     * @param callMediaType 通话类型 音/视频
     */
    fun onInvited(
        user: String?, userIdList: MutableList<String>, isFromGroup: Boolean, callMediaType: Int,
        customMessage: CustomMessage
    )

    /**
     * 进入房间中的音频是否可用或用静音
     * @param user
     * @param isEnabled
     */
    fun onUserAudioAvailable(user: String?, isEnabled: Boolean)

    /**
     * 进入房间中的视频是否可用或用禁用视频
     * @param user
     * @param isEnabled
     */
    fun onUserVideoAvailable(user: String?, isEnabled: Boolean)

    /**
     * 因网络问题退出房间
     */
    fun onTryToReconnect()

    /**
     * 因网络恢复重新进入房间
     */
    fun onConnectionRecovery()

    /**
     * 有用户加入当前房间
     * @param uid
     */
    fun onUserEnter(uid: String?, customMessage: CustomMessage)

    /**
     * 有用户离开当前房间
     * @param uid
     */
    fun onUserLeave(uid: String?, hangupType: Int)

    /**
     * 正在一个群组在拨出
     * @param curGroupId
     * @param call_ID
     */
    @Deprecated("废弃")
    fun onRoomParamsCreated(
        curGroupId: String?, mCurRoomID: Int, call_ID: String?, curCallType: Int,
        devices: IntArray?
    )

    /**
     * 电话拨出给用户，但对方无响应
     * @param user
     */
    fun onNoResp(user: String?)

    /**
     * 用户拒绝
     * @param user
     */
    fun onReject(user: String?)

    /**
     * 对方正忙
     * @param user
     */
    fun onLineBusy(user: String?)

    /**
     * 超过最大通话时长
     * @param totalTime
     */
    fun onInCallDuration(totalTime: Long)

    /**
     * 自己被挂断：包括超时未接听，通话过程中断网等
     */
    fun onCallEnd()

    /**
     * 取消通话
     */
    fun onCallingCancel()

    /**
     * 通话超时未应答：主叫端一直没人接听
     */
    fun onCallingTimeout()

    /**
     * 自己异常掉线（多点登录或网络断开）
     */
    fun onConnectionLost()

    /**
     * 离开房间
     */
    fun onExitRoom(reason: Int)

    /**
     * 接收来自MSF透传的IM消息通知
     */
    fun onReceiveTIMMessage(message: String)

    /**
     * 是否出现错误
     * @param code      错误码
     * @param msg       错误原因
     */
    fun onError(code: Int, msg: String?)

    /**
     * 用户说话音量
     */
    abstract fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>)
    /**
     * No default body, so every implementer must override this, unlike onETouchEvent.
     */
    abstract fun onGroupCallInviteeListUpdate(user: MutableList<String>)

    /**
     * 用户请求结束通话
     */
    fun onSingleUpdate(action: String?, customMessage: CustomMessage)

    /**
     * 用户触屏触摸事件
     * @param eventType
     */
    fun onETouchEvent(userId: String?, eventType: ETouchEvent?, info: IvusInfo?) {
    }
}
