/*
 * Runs voice talk through Tencent TRTC, with a SignalR hub for room signaling.
 * startVoiceFromRemote needs a nonzero SDK app id and a user sig. It then registers a TRTC
 * listener for room entry, errors and exit reasons, and opens a hub connection that tells the host
 * about the room and fetches its user list. Finally it enters the room as anchor with the
 * microphone muted. startVoiceToRemote toggles that mute, and stopVoiceFromRemote stops audio,
 * leaves the room, drops the listener and stops the hub, all on the instance from
 * TRTCCloud.sharedInstance.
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

public class TRTCVoiceTalk {
    /**
     *  腾讯对讲
     */
    private final String TAG = "TRTCVoiceTalk";
    private final Context context;
    private final TRTCCloud mTRTCCloud;
    private VoiceChannel mDevice = null;
    private OnVoiceErrorListener errorListener = null;
    private HubConnection hubConnection;
    private TRTCCloudListener mListener = null;

    public TRTCVoiceTalk(Context context, OnVoiceErrorListener errorListener) {
        this.context = context;

        this.errorListener = errorListener;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * true mutes the local microphone upstream and false unmutes it; a talk starts muted.
     */
    public void startVoiceToRemote(boolean isSelect) {

        mTRTCCloud.muteLocalAudio(isSelect);
    }

    public boolean startVoiceFromRemote(VoiceChannel mDevice,OnVoiceStatusListener onVoiceStatusListener,boolean isContinue) {
        Log.i(TAG, "==========================" + GsonUtils.toJson(mDevice));

        // A missing app id or user sig reports -10002 to onOpenFailure and returns false without
        // touching TRTC or the hub.
        if (mDevice.getSdkAppId() != 0 && !StringUtils.isEmpty(mDevice.getCurUserSig())) {
            // A new listener is added on every call; it removes itself after onError and is removed on stop.
            mTRTCCloud.addListener(mListener = new TRTCCloudListener() {
                @Override
                public void onRemoteUserEnterRoom(String s) {
                    super.onRemoteUserEnterRoom(s);
                    if (onVoiceStatusListener != null) {
                        onVoiceStatusListener.onOpenSuccess(isContinue);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    if (onVoiceStatusListener != null) {
                        onVoiceStatusListener.onOpenFailure(errCode);
                    }
                    mTRTCCloud.removeListener(this);
                }

                @Override
                public void onExitRoom(int reason) {
                    super.onExitRoom(reason);
                    // Only exit reasons 1 and 2 reach the error listener; other reasons are not
                    // reported.
                    if (reason == 1 || reason == 2) {
                        if (errorListener != null) errorListener.onVoiceError(reason);
                    }
                }

            });
            this.mDevice = mDevice;

            // The TRTC user id travels as the trtc_user query parameter.
            hubConnection = HubConnectionBuilder.create(mDevice.getTrtcVoiceChannelUrl() + "?trtc_user=" + mDevice.getCurUserId())
                    .withAccessTokenProvider(Single.defer(() -> {
                        // Each token request schedules, one second later, a SendToHost message
                        // with the room id and 1, sent only if the hub is connected by then; the
                        // token itself is a fixed string.
                        Log.i(TAG, "==========================");
                        Handler h = new Handler();
                        h.postDelayed(() -> {
                            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                                hubConnection.send("SendToHost", String.valueOf(mDevice.getCurRoomID()), 1);
                            }
                        }, 1000);
                        return Single.just("android");
                    })).build();
            hubConnection.setServerTimeout(240000);//1000*60*4.超服务器时间
            // Pings every two minutes, half the four-minute server timeout, so two pings fit in
            // each timeout window.
            hubConnection.setKeepAliveInterval(120000);
            hubConnection.start();
            hubConnection.on("ReceiveClientMessage", (s, i) -> {
                Log.i(TAG, "==========================ReceiveClientMessage: " + s + ", " + i);
                // Codes 7 and 8 go to onOpenFailure; every client message, these included, then
                // requests the room's user list.
                if (i == 7 || i == 8){
                    if (onVoiceStatusListener != null){
                        onVoiceStatusListener.onOpenFailure(i);
                    }
                }
                hubConnection.send("GetUserListAsync", String.valueOf(mDevice.getCurRoomID()));
            }, String.class, Integer.class);


            // Reply to GetUserListAsync; the array goes to onGetUserList.
            hubConnection.on("OnReceiveUserListMessageAsync", userList -> {
                Log.i(TAG, "==========================OnReceiveUserListMessageAsync: ");
                if (onVoiceStatusListener != null){
                    onVoiceStatusListener.onGetUserList(userList);
                }
            }, String[].class);


            return startVoiceFromRemote(
                    mDevice.getSdkAppId(),
                    mDevice.getCurUserId(),
                    mDevice.getCurUserSig(),
                    mDevice.getCurRoomID());
        } else {
            if (onVoiceStatusListener != null) {
                onVoiceStatusListener.onOpenFailure(-10002);
            }
            return false;
        }
    }

    /**
     * Enters as anchor so local audio can go upstream, evaluates volume every 300 ms, and routes
     * audio to the speaker. It starts capture and mutes it at once, then returns true without
     * waiting; the room result arrives through the listener.
     */
    private boolean startVoiceFromRemote(int sdkAppId, String userId, String userSign, int strRoomId) {
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams(sdkAppId, userId, userSign, strRoomId, "", "");
        param.role = TRTCCloudDef.TRTCRoleAnchor;
        // 语音音量回调
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        // 设置音频路由
        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        // 启动本地音频的采集和上行
        mTRTCCloud.startLocalAudio(2);
        mTRTCCloud.muteLocalAudio(true);
        mTRTCCloud.enterRoom(param, 0);
        return true;
    }

    public void muteAllRemoteAudio() {
        if (mTRTCCloud != null)
            mTRTCCloud.muteAllRemoteAudio(true);
    }

    /**
     * Also runs when no talk was started, since the listener and hub are null-checked; the hub
     * reference is kept after it is stopped.
     */
    public void stopVoiceFromRemote() {
        // 退出语音聊天
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            if (mListener != null) {
                mTRTCCloud.removeListener(mListener);
                mListener = null;
            }
        }
        if (hubConnection != null) {
            hubConnection.stop();
        }

        mDevice = null;
    }
}
