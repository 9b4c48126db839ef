package com.android.xg.tencent.call

import com.tencent.rtmp.ui.TXCloudVideoView

interface ITRTCCall {

    /**
     * Passed to login and logout. It reports the IM connection, login, expired userSig, forced
     * offline and errors.
     */
    interface ActionCallBack {
        /**
         * IM 连接成功通道建立完成
         */
        fun onTIMConnected()

        /**
         * IM 断线
         *
         * @param code 错误码
         * @param msg 错误描述
         */
        fun onTIMDisconnected(code: Int, msg: String)

        /**
         * IM 登录成功
         */
        fun onTIMLoginSuccess()

        /**
         * 用户登录的userSig过期（用户需要重新获取userSig后登录）
         */
        fun onTIMUserSigExpired()

        /**
         * IM 客户要求强制下线，检查帐号在其它终端登录
         */
        fun onTIMonForceOffline()

        /**
         * 失败回调
         * @param code
         * @param msg
         */
        fun onTIMError(code: Int, msg: String?)
    }

    /**
     * 初始化
     */
    @Deprecated("")
    fun init()

    /**
     * 模拟接到被邀请的信令
     */
    fun simulationReceiveInvited(callModel: CallModel?)

    /**
     * 添加监听
     *
     * @param listener
     */
    fun addListener(listener: TRTCCallListener)

    /**
     * 移除监听
     *
     * @param listener
     */
    fun removeListener(listener: TRTCCallListener)


    /**
     * 查询是否为模拟接收数据
     */
    val isSimulationReceiveInvited: Boolean

    /**
     * 登录到trtcCall
     */
    fun login(
        sdkAppId: Int,
        userId: String?,
        userSign: String?,
        nick: String?,
        sendUrl: String?,
        callback: ActionCallBack?
    )


    /**
     * 登出
     */
    fun logout(callBack: ActionCallBack?)

    /**
     * 拨打电话
     */
    fun call(userId: String?, type: TRTCCallType)


    /**
     * The group form of call. It uses the same TRTCCallType, for the users in userIdList under
     * groupId.
     */
    fun groupCall(userIdList: List<String>?, type: TRTCCallType, groupId: String)


    /**
     * 接听
     */
    fun accept()

    /**
     * 拒绝
     */
    fun reject( )

    /**
     * 挂断
     */
    fun hangup()

    /**
     * 打开摄像头，并设置本地预览小窗口
     *
     * @param isFrontCamera 前后摄像头， true：前摄像头，false：后摄像头
     */
    fun openCamera(isFrontCamera: Boolean, txCloudVideoView: TXCloudVideoView?)

    /**
     * 关闭摄像头
     */
    fun closeCamera()

    /**
     * 判断摄像头是否打开
     */
    fun isCameraOpen(): Boolean

    /**
     * 打开/关闭 扬声器 （true: 扬声器，false：听筒）
     */
    fun setHandsFree(isHandsFree: Boolean)

    /**
     * 开启/关闭静音
     */
    fun setMicMute(isMute: Boolean)

    /**
     * 切换摄像头，true：前摄像头， false：后摄像头
     */
    fun switchCamera(isFrontCamera: Boolean)

    /**
     * 设置是否为前摄像头
     */
    fun setFrontCamera(isFrontCamera: Boolean)

    /**
     * 查询摄像头是否是前摄像头
     */
    val isFrontCamera: Boolean

    /**
     * 更新本地预览小窗口
     */
    fun updateLocalView(txCloudVideoView: TXCloudVideoView?)

    /**
     * 显示远端视频的小窗口
     */
    fun startRemoteView(userId: String?, txCloudVideoView: TXCloudVideoView?)

    /**
     * 关闭远端视频的小窗口
     */
    fun stopRemoteView(userId: String?)

    /**
     * 更新远端预览小窗口
     */
    fun updateRemoteView(userId: String?, txCloudVideoView: TXCloudVideoView?)

    /**
     * 释放Audio资源
     */
    fun releaseAudio(yes: Boolean)

    /**
     * 释放sdk资源
     */
    fun destroy()


}
