// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** One client of the in-process IM service; getInstance() is the process's client. Callbacks run at once (messages
 * from another thread on the main thread). */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final LocalIMService service = LocalIMService.get();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager(this);
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager(this);
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    private int sdkAppID;
    private volatile String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return INSTANCE.signalingManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /** The connection to the in-process service is there at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID == 0) return false;
        this.sdkAppID = sdkAppID;
        this.sdkListener = listener;
        // onConnecting and onConnectSuccess both fire inside initSDK, before it returns, and the
        // context and config are ignored; the real SDK connects to its cloud in the background and
        // reports the connection later.
        if (listener != null) {
            listener.onConnecting();
            listener.onConnectSuccess();
        }
        return true;
    }

    public int getSDKAppID() {
        return sdkAppID;
    }

    /**
     * There is no cloud to check userSig against, so any non-empty signature logs in unless the service has seen it
     * expire. Another client logged in as the same user is kicked offline.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, LocalIMService.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (service.expired(userID, userSig)) {
            fail(callback, LocalIMService.ERR_USER_SIG_EXPIRED, "userSig expired");
            return;
        }
        String previous = loginUser;
        if (previous != null && !previous.equals(userID)) service.offline(previous, this);
        loginUser = userID;
        V2TIMManager kicked = service.online(userID, userSig, this);
        if (kicked != null) kicked.sessionEnded(true);
        if (callback != null) callback.onSuccess();
    }

    /** Its session was taken by another login of the same user (kicked) or its userSig ran out. */
    void sessionEnded(boolean kicked) {
        loginUser = null;
        V2TIMSDKListener listener = sdkListener;
        if (listener == null) return;
        if (kicked) listener.onKickedOffline();
        else listener.onUserSigExpired();
    }

    public void logout(V2TIMCallback callback) {
        String user = loginUser;
        if (user != null) service.offline(user, this);
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        // This never gives V2TIM_STATUS_LOGINING, because login finishes before it returns; the
        // real SDK reports that status while a login is still in progress.
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** The logged-in user, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    boolean checkLogin(Object callback) {
        if (loginUser != null) return true;
        if (callback instanceof V2TIMCallback) {
            ((V2TIMCallback) callback).onError(LocalIMService.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (callback instanceof V2TIMValueCallback) {
            ((V2TIMValueCallback<?>) callback).onError(LocalIMService.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return false;
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }

    static void done(V2TIMCallback callback, int code) {
        if (callback == null) return;
        if (code == LocalIMService.ERR_SUCC) callback.onSuccess();
        else callback.onError(code, "error " + code);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            if (callback != null) callback.onError(LocalIMService.ERR_INVALID_PARAMETERS, "empty user list");
            return;
        }
        if (callback != null) callback.onSuccess(service.usersInfo(userIDList));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        service.setSelfInfo(loginUser, info);
        if (callback != null) callback.onSuccess();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        List<String> me = new ArrayList<>();
        me.add(loginUser);
        // The message is dropped here; in the real SDK it is the note sent with a request to join
        // a group that needs approval.
        done(callback, service.joinGroup(groupID, null, me, null));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        done(callback, service.quitGroup(groupID, loginUser));
    }

    /** Only the owner may dismiss a group. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        done(callback, service.dismissGroup(groupID, loginUser));
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** A message sent from another thread (e.g. the backend's relay) arrives on the main thread, as the SDK's do. */
    void deliverMessage(V2TIMMessage message) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null && !main.isCurrentThread()) {
            new android.os.Handler(main).post(() -> messageManager.deliver(message));
        } else {
            messageManager.deliver(message);
        }
    }

    void deliverGroupEvent(Consumer<V2TIMGroupListener> event) {
        for (V2TIMGroupListener l : groupListeners) event.accept(l);
    }

    void deliverSignal(Consumer<V2TIMSignalingListener> event) {
        signalingManager.deliver(event);
    }
}
