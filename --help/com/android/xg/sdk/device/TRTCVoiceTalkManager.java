package com.android.xg.sdk.device;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.xg.sdk.model.VoiceChannel;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.telnono.arch.utils.GsonUtils;
import com.telnono.arch.utils.StringUtils;

import io.reactivex.rxjava3.core.Single;

/**
 *  腾讯对讲
 */
public class TRTCVoiceTalkManager {
    /**
     * The tag is shared with TRTCVoiceTalk, so log lines from both classes look alike.
     */
    private final String TAG = "TRTCVoiceTalk";
    private final Context context;
    private final TRTCCloud mTRTCCloud;
    private VoiceChannel mDevice = null;
    private OnVoiceErrorListener errorListener = null;
    private HubConnection hubConnection;

    public TRTCVoiceTalkManager(Context context, OnVoiceErrorListener errorListener) {
        this.context = context;

        this.errorListener = errorListener;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    public void startVoiceToRemote(boolean isSelect) {

        mTRTCCloud.muteLocalAudio(isSelect);
    }

    /**
     * Signalling only: this method joins no TRTC room. Success comes from the hub instead of a
     * remote user entering.
     */
    public boolean startVoiceFromRemote(VoiceChannel mDevice,OnVoiceStatusListener onVoiceStatusListener,boolean isContinue) {
        Log.i(TAG, "==========================" + GsonUtils.toJson(mDevice));

        // The same precondition as TRTCVoiceTalk: a non-zero app id and a user sig, or -10002 and
        // false.
        if (mDevice.getSdkAppId() != 0 && !StringUtils.isEmpty(mDevice.getCurUserSig())) {
            this.mDevice = mDevice;

            hubConnection = HubConnectionBuilder.create(mDevice.getTrtcVoiceChannelUrl() + "?trtc_user=" + mDevice.getCurUserId())
                    .withAccessTokenProvider(Single.defer(() -> {
                        Log.i(TAG, "==========================");
                        Handler h = new Handler();
                        // Runs one second after each token request. So onOpenSuccess fires again
                        // on every reconnect that is connected by then.
                        h.postDelayed(() -> {
                            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                                hubConnection.send("SendToHost", String.valueOf(mDevice.getCurRoomID()), 1);
                                if (onVoiceStatusListener != null){
                                    onVoiceStatusListener.onOpenSuccess(isContinue);
                                }
                            }
                        }, 1000);
                        return Single.just("android");
                    })).build();
            // The server timeout (4 minutes) is kept at twice the keep-alive interval (2 minutes).
            hubConnection.setServerTimeout(240000);//1000*60*4.超服务器时间
            hubConnection.setKeepAliveInterval(120000);
            hubConnection.start();
            hubConnection.on("ReceiveClientMessage", (s, i) -> {
                Log.i(TAG, "==========================ReceiveClientMessage: " + s + ", " + i);
                // Codes 7 and 8 are reported as failures. Every message still triggers a user-list
                // request.
                if (i == 7 || i == 8){
                    if (onVoiceStatusListener != null){
                        onVoiceStatusListener.onOpenFailure(i);
                    }
                }
                hubConnection.send("GetUserListAsync", String.valueOf(mDevice.getCurRoomID()));
            }, String.class, Integer.class);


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

    public void muteAllRemoteAudio() {
        if (mTRTCCloud != null)
            mTRTCCloud.muteAllRemoteAudio(true);
    }

    public void stopVoiceFromRemote() {
        // 退出语音聊天
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.removeListener(new TRTCCloudListener() {
            });
        }
        if (hubConnection != null) {
            hubConnection.stop();
        }

        mDevice = null;
    }

    private boolean startVoiceFromRemote(int sdkAppId, String userId, String userSign, int strRoomId) {
        return true;
    }
}
