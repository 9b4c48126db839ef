/*
 * Runs a voice session that pairs a SignalR hub connection with a TRTC audio room, both keyed by
 * the shared roomId field. startVoiceFromRemote checks the channel, registers a TRTC listener,
 * then opens the hub; one second after the hub asks for its token, an invitation is sent. An
 * "onInviteResult" status of 0 makes the class enter the TRTC room with the microphone muted and
 * report success. Once TRTC reports the room entered, the hub is told to join the same room.
 * stopVoiceFromRemote shuts down audio, the listener and, after a short delay, the hub.
 */
package com.android.xg.sdk.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.xg.sdk.model.VoiceChannel;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.telnono.arch.utils.GsonUtils;
import com.telnono.arch.utils.StringUtils;

import io.reactivex.rxjava3.core.Single;

public class TRTCVoiceTalkV2 {
    private final String TAG = "TRTCVoiceTalkV2";
    private final TRTCCloud mTRTCCloud; // 腾讯云的音视频
    private final Context context;
    /**
     * Fixed at construction, unlike the per-call status listener, and only told about exits TRTC
     * did not expect.
     */
    private OnVoiceErrorListener errorListener;
    private VoiceChannel mDevice = null;
    private HubConnection hubConnection;
    private TRTCCloudListener trtcListener;
    /**
     * Room id of the last started channel, used both for the TRTC room entry and for every hub
     * message; reset to 0 on stop.
     */
    private int roomId;

    public TRTCVoiceTalkV2(Context context, OnVoiceErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * The flag goes straight to muteLocalAudio, so true mutes the microphone stream and false
     * unmutes it.
     */
    public void startVoiceToRemote(boolean isToRemote) {
        mTRTCCloud.muteLocalAudio(isToRemote);
    }

    public boolean startVoiceFromRemote(VoiceChannel device, OnVoiceStatusListener onVoiceStatusListener, boolean isTRTC) {
        Log.i(TAG,"==========================" + GsonUtils.toJson(device));
        // Without an SDK app id or user signature no room entry is tried: the status listener gets
        // -10002 and no listener or hub is set up.
        if (device.getSdkAppId() == 0 || StringUtils.isEmpty(device.getCurUserSig())) {
            if (onVoiceStatusListener != null) {
                onVoiceStatusListener.onOpenFailure(-10002);
            }
            return false;
        }

        mDevice = device;

        roomId = device.getCurRoomID();

        trtcListener = new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                // TRTC gives a positive result on successful entry and a negative one on failure,
                // so the hub joins only after success. hubConnection is already built here,
                // because room entry is started only from onInviteResult.
                if (result > 0) {
                    Log.i(TAG, "Send JoinRoomAsync: " + roomId);
                    hubConnection.send("JoinRoomAsync", roomId);
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                super.onRemoteUserEnterRoom(userId);
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                if (onVoiceStatusListener != null) {
                    onVoiceStatusListener.onOpenFailure(errCode);
                }
                // The listener removes itself after its first error, so later callbacks,
                // onExitRoom included, no longer reach this session.
                mTRTCCloud.removeListener(this);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
                // 1 和 2 为非主动退出房间
                if (reason == 1 || reason == 2) {
                    if (null != errorListener) {
                        errorListener.onVoiceError(reason);
                    }
                }
            }
        };
        mTRTCCloud.addListener(trtcListener);

        // The device's own voice channel, as this user
        String hubUrl = device.getTrtcVoiceChannelUrl() + "?userId=" + device.getCurUserId() + "&role=0";
        hubConnection = HubConnectionBuilder.create(hubUrl)
                .withAccessTokenProvider(Single.defer(() -> {
                    Log.i(TAG, "==========================" + hubUrl);
                    new Handler().postDelayed(() -> {
                         if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                             Log.i(TAG, "Send InviteHostJoinRoomAsync: " + roomId);
                             hubConnection.send("InviteHostJoinRoomAsync", roomId);
                         } else { // 未连接成功
                             Log.i(TAG, "NOT  CONNECTED");
                             if (onVoiceStatusListener != null) {
                                 onVoiceStatusListener.onOpenFailure(-1);
                             }
                         }
                    }, 1000);
                    return Single.just("android");
                })).build();
        // The connection closes after 240000 ms without server messages, and the client pings
        // every 120000 ms.
        hubConnection.setServerTimeout(240 * 1000);
        hubConnection.setKeepAliveInterval(120 * 1000);
        // start() is not awaited. The delayed check in the token provider is what reports a
        // connection that did not come up.
        hubConnection.start();

        // Receive data from the server
        hubConnection.on("onInviteResult", (status, s) -> {
           Log.i(TAG, "==========================onInviteResult: " + status + ", " + s);
            // Status 0 accepts the invitation: the TRTC room is entered with the same room id,
            // success is reported with isTRTC, and the member list is requested. Any other status
            // is passed on as the failure code.
            if (status == 0) {
                startVoiceFromRemote(device.getSdkAppId(), device.getCurUserId(), device.getCurUserSig(), roomId);
                if (onVoiceStatusListener != null) {
                    onVoiceStatusListener.onOpenSuccess(isTRTC);
                }
                hubConnection.send("Send GetRoomMemberListAsync", roomId);
            } else {
                if (onVoiceStatusListener != null) {
                   onVoiceStatusListener.onOpenFailure(status);
                }
            }
        }, Integer.class, String.class);
        // Member-list replies are only logged.
        hubConnection.on("OnReceiveUserListMessageAsync", s -> {
           Log.i(TAG, "==========================OnReceiveUserListMessageAsync: " + s);
        }, String.class);
        return true;
    }

    /**
     * Enters roomId1 as an anchor with capture started but muted, so nothing reaches the room
     * until startVoiceToRemote(false).
     */
    private boolean startVoiceFromRemote(int sdkAppId, String userId, String curUserSig, int roomId1) {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams(sdkAppId, userId, curUserSig, roomId1,
                "",
                "");
        // 角色设置为上麦主播
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // 开启音量评估
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        // 设置音频路由
        mTRTCCloud.setAudioRoute(0);
        // 开启麦克风的音频采集和发布
        mTRTCCloud.startLocalAudio(2);
        // 不向云端推流
        mTRTCCloud.muteLocalAudio(true);
        // The result of the entry arrives later through onEnterRoom, which then joins the hub
        // room.
        mTRTCCloud.enterRoom(trtcParams, 0);
        return true;
    }

    /**
     * 关闭所有远端对话
     */
    public void muteAllRemoteAudio() {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteAllRemoteAudio(true);
        }
    }

    /**
     * Audio capture stops and the room exit starts before the listener is removed. The hub is sent
     * ExitRoomAsync only while it is still connected.
     */
    public void stopVoiceFromRemote() {
        if (mTRTCCloud != null) {
            // 停止音频的采集
            mTRTCCloud.stopLocalAudio();
            // 退出 TRTC 房间，调用 exitRoom 及时释放资源，成功后会收到 onExitRoom() 回调
            mTRTCCloud.exitRoom();
            // 停止监听 TRTC 相关回调
            if (trtcListener != null) {
                mTRTCCloud.removeListener(trtcListener);
                trtcListener = null;
            }
        }

        if (hubConnection != null) {  // Close connection
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("ExitRoomAsync", roomId);
            }
            // The 300 ms delay gives the ExitRoomAsync send time to go out before the connection
            // stops.
            new Handler().postDelayed(() -> hubConnection.stop(), 300);
        }
        mDevice = null;
        roomId = 0;
    }

    class RoomMemberProfile {
        String userId;
        int role;
    }
}
