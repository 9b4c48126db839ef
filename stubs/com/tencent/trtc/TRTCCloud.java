// Stand-in for Tencent TRTC (com.tencent.liteav:LiteAVSDK_TRTC), whose engine is Android-native and needs Tencent's
// cloud: rooms live in this process (TRTCRooms); entering and leaving rooms, the user enter/leave and audio/video
// availability callbacks work; no media is captured, sent or rendered.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private volatile TRTCCloudListener listener;
    private String room;
    private String userId;
    private boolean localAudio;
    private boolean audioMuted;
    private boolean preview;
    private boolean screenCapture;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    protected TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud();
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) sInstance.exitRoom();
        sInstance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /** Events that another thread causes (a remote user that TRTCRooms.join puts in) arrive on the main thread. */
    void dispatch(Consumer<TRTCCloudListener> event) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null && !main.isCurrentThread()) {
            new android.os.Handler(main).post(() -> dispatch(event));
            return;
        }
        TRTCCloudListener single = listener;
        if (single != null) event.accept(single);
        for (TRTCCloudListener l : listeners) {
            if (l != single) event.accept(l);
        }
    }

    void remoteEntered(String remote, boolean audio, boolean video, boolean sub) {
        dispatch(l -> l.onRemoteUserEnterRoom(remote));
        if (audio) dispatch(l -> l.onUserAudioAvailable(remote, true));
        if (video) dispatch(l -> l.onUserVideoAvailable(remote, true));
        if (sub) dispatch(l -> l.onUserSubStreamAvailable(remote, true));
    }

    /** Runs r on the main looper once the current call has returned (entering reports later, as the SDK does). */
    void later(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    /** Result > 0 on entry; a missing app id, user or room gives a negative result. Entering again leaves the old room. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.sdkAppId == 0 || params.userId == null || params.userId.isEmpty()
                || (params.roomId == 0 && (params.strRoomId == null || params.strRoomId.isEmpty()))) {
            dispatch(l -> l.onError(-3316, "invalid enter-room parameters", null));
            dispatch(l -> l.onEnterRoom(-3316));
            return;
        }
        if (room != null) exitRoom();
        room = TRTCRooms.key(params);
        userId = params.userId;
        // This stub always passes 1 to onEnterRoom, whereas TRTC passes how many milliseconds
        // entering the room took.
        later(() -> dispatch(l -> l.onEnterRoom(1)));
        TRTCRooms.Member me = new TRTCRooms.Member(userId, this);
        me.audio = localAudio && !audioMuted;
        me.video = preview;
        me.sub = screenCapture;
        TRTCRooms.get().enter(room, me);
    }

    public void exitRoom() {
        String old = room;
        if (old == null) return;
        room = null;
        TRTCRooms.get().exit(old, userId, 0);
        dispatch(l -> l.onExitRoom(0));
    }

    private void publishAudio() {
        if (room != null) TRTCRooms.get().publish(room, userId, 0, localAudio && !audioMuted);
    }

    public void startLocalAudio() {
        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        publishAudio();
    }

    public void stopLocalAudio() {
        localAudio = false;
        publishAudio();
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
        publishAudio();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        preview = true;
        if (room != null) TRTCRooms.get().publish(room, userId, 1, true);
    }

    public void stopLocalPreview() {
        if (!preview) return;
        preview = false;
        if (room != null) TRTCRooms.get().publish(room, userId, 1, false);
    }

    public void updateLocalView(TXCloudVideoView view) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void switchCamera() {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
    }

    public void setAudioRoute(int route) {
        // The route is only stored and no audio output moves, unlike TRTC, which switches playback
        // between speaker and earpiece.
        audioRoute = route;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    /** No audio is captured, so no volumes are reported. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParams,
                                   TRTCCloudDef.TRTCScreenShareParams shareParams) {
        screenCapture = true;
        // This stub reports the start at once, with no permission prompt, whereas TRTC on Android
        // first asks the user to allow screen recording and reports the start only after that.
        dispatch(TRTCCloudListener::onScreenCaptureStarted);
        if (room != null) TRTCRooms.get().publish(room, userId, 2, true);
    }

    public void stopScreenCapture() {
        if (!screenCapture) return;
        screenCapture = false;
        dispatch(l -> l.onScreenCaptureStopped(0));
        if (room != null) TRTCRooms.get().publish(room, userId, 2, false);
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
