package com.android.xg.sdk.device;

import android.content.Context;
import android.util.Log;

import com.android.xg.sdk.model.VoiceChannel;
import com.telnono.arch.utils.GsonUtils;

public class XGVoiceTalk {
    private final TRTCVoiceTalk trtcVoiceTalk; // 腾讯云的视频
    private final TRTCVoiceTalkV2 trtcVoiceTalkV2; // 腾讯云的视频
    private final HikVisionVoiceHelper hikVisionVoiceTalk; // 海康的视频
    private int mode = 0;                  // 0:海康
                                           // 1:腾讯云

    public XGVoiceTalk(Context context, OnVoiceErrorListener errorListener) {
        trtcVoiceTalk = new TRTCVoiceTalk(context, errorListener);
        trtcVoiceTalkV2 = new TRTCVoiceTalkV2(context, errorListener);
        hikVisionVoiceTalk = new HikVisionVoiceHelper();
    }

    public synchronized void startVoiceToRemote(boolean isToRemote) {
        if (mode == 0) {
            hikVisionVoiceTalk.startVoiceToRemote(isToRemote);
        } else if (mode == 1) {
            trtcVoiceTalk.startVoiceToRemote(isToRemote);
        } else if (mode == 2) {
            trtcVoiceTalkV2.startVoiceToRemote(isToRemote);
        }
    }

    public synchronized boolean startVoiceFromRemote(VoiceChannel device, OnVoiceStatusListener onVoiceStatusListener) {
        Log.i("XGVoiceTalk", GsonUtils.toJson(device));
        if (device.getVoiceChannelType() == 0) {
            mode = 0;
            hikVisionVoiceTalk.startVoiceFromRemote(device, onVoiceStatusListener);
        } else {
            mode = 1;
            trtcVoiceTalk.startVoiceFromRemote(device, onVoiceStatusListener, true);
        }
        return false;
    }


    public synchronized int stopVoiceFromRemote() {
        if (mode == 0) {
            return hikVisionVoiceTalk.stopVoiceFromRemote();
        } else if (mode == 1) {
            trtcVoiceTalk.stopVoiceFromRemote();
        } else if (mode == 2) {
            trtcVoiceTalkV2.stopVoiceFromRemote();
        }
        return 0;
    }
}
