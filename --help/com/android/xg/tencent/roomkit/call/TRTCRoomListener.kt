package com.android.xg.tencent.roomkit.call

import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.model.RoomUserModel

/**
 * 房间回调
 */
interface TRTCRoomListener {

    /**
     * * onError() 错误通知。监听 SDK 不可恢复错误，必须监听并分情况给用户适当的界面提示。
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    fun onError(code: Int, msg: String?){

    }

    /**
     * 创建房间
     */
    fun onEnterRoom(model: RoomUserModel?,result: Long){

    }

    /**
     * 用户进入房间
     */
    fun onEnterRoom(userId: String?,result: Long){

    }

    /**
     * 退出房间
     */
    fun onExitRoom(reason: Int){

    }

    /**
     * onInRoomDuration 累计时长
     *
     * @param duration 时长
     */
    fun onInRoomDuration(duration: Long){

    }



    /**
     * 远端用户进房通知
     * 注意：
     * 1. 只有当该用户调用 TRTCCloud 的 enterRoom() 接口进入房间后，房间内的其他用户才会收到该用户进房的通知。
     *
     * @param model 远端用户信息
     */
    fun onRemoteUserEnterRoom(model: RoomUserModel?){

    }

    /**
     * 远端用户进房通知
     *
     * @param userId 用户 ID
     */
    fun onRemoteUserEnterRoom(userId: String?){

    }

    /**
     * 远端用户退出房间通知
     * <p>
     * 1. 只有当该用户调用 TRTCCloud 的 exitRoom() 接口退出房间后，房间内的其他用户才会收到该用户退房的通知。
     * 2. 只有当该用户调用 TRTCCloud 的 enterRoom() 接口进入房间后，房间内的其他用户才会收到该用户进房的通知。
     * 3. 只有该用户调用 TRTCCloud 的 enterRoom() 接口进入房间后，房间内的其他用户才会收到该用户进房的通知
     *
     * @param reason 离开原：0-主动离开房间；1-被踢出房间；2-房间被解散。
     * @param userId 用户 ID
     */
    fun onRemoteUserLeaveRoom(userId: String?,reason :Int){

    }

    /**
     * 用户画面是否开启
     *
     * <p>
     * 注意：
     * 1. 收到 isVideoAvailable = true 的事件后，可以调用 TRTCCloud 的 startRemoteView 接口订阅该远端用户的画面。
     * 2. 收到 isVideoAvailable = false 的事件后，可以调用 TRTCCloud 的 stopRemoteView 接口取消订阅该远端用户的画面。
     * 3. 以下情况会收到 isVideoAvailable = true 的事件：
     * <ul>
     *     <li>1. 房间中有人调用了 TRTCCloud 的 startLocalPreview 接口开启了画面。</li>
     *     <li>2. 房间中有人重新调用了 TRTCCloud 的 startLocalPreview 接口切换了摄像头。</li>
     *     <li>3. 房主进入房间前已经开启了摄像头采集，这种情况下会给进房用户补发该事件。</li>
     *     <li>4.当回调收到 isVideoAvailable = true 时，此时房间里已经有用户在上行视频流，新进房的用户会收到一次补发的回调</li>
     * </ul>
     * 4. 以下情况会收到 isVideoAvailable = false 的事件：
     * <ul>
     *     <li>1. 房间里有人调用 stopLocalPreview() 主动关闭了摄像头。</li>
     *     <li>2. 房间里某个用户的网络连接断开，被判定为退房。</li>
     * </ul>
     * <p>
     *
     * @param userId             用户 ID，指定是哪个用户的画面状态发生了变化
     * @param isVideoAvailable 该用户是否有效（即是否有摄像头画面）
     */
    fun onUserVideoAvailable(userId: String?,isVideoAvailable: Boolean){

    }


    /**
     * 本地视频开启通知
     */
    fun onLocalVideoAvailable(isVideoAvailable: Boolean){

    }

    /**
     * onUserVoiceVolume() 用户语音音量回调
     *
     * 通过设置 enableAudioVolumeEvaluation 开启
     * @param volumeMap  用户声音 map ，key 为 userid ， volume 为音量， 取值范围0 - 100。
     */
    fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>){

    }

    /**
     * 屏幕分享开启
     */
    fun onScreenCaptureStarted(){

    }

    /**
     * 屏幕分享停止
     */
    fun onScreenCaptureStopped(reason: Int){

    }

    /**
     * 用户音频可用状态发生变化。
     */
    fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean){

    }

    /**
     * 被邀请
     */
    fun onInvited(sponsor: String?, model: RoomCallModel?){

    }

    /**
     * 恢复房间
     */
    fun onRestoreRoom(params: EnterMeetParams){

    }
}
