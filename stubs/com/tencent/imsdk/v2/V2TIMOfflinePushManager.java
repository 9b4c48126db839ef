// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

/** Keeps the push token and the app's background state; nothing is pushed (there is no push service here). */
public class V2TIMOfflinePushManager {
    private final V2TIMManager client;
    private volatile boolean background;
    private volatile int backgroundUnreadCount;

    V2TIMOfflinePushManager(V2TIMManager client) {
        this.client = client;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        client.service.setPushConfig(client.getLoginUser(), config);
        if (callback != null) callback.onSuccess();
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        backgroundUnreadCount = unreadCount;
        if (callback != null) callback.onSuccess();
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        if (callback != null) callback.onSuccess();
    }
}
