// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class V2TIMSignalingManager {
    private final V2TIMManager client;
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager(V2TIMManager client) {
        this.client = client;
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    void deliver(Consumer<V2TIMSignalingListener> event) {
        for (V2TIMSignalingListener l : listeners) event.accept(l);
    }

    /** Invites one user; the invitation reaches them if they are logged in. Returns the invitation id. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return "";
        if (invitee == null || invitee.isEmpty()) {
            V2TIMManager.fail(callback, LocalIMService.ERR_INVALID_PARAMETERS, "invitee is empty");
            return "";
        }
        String id = client.service.invite(client.getLoginUser(), "", Collections.singletonList(invitee), data);
        if (callback != null) callback.onSuccess();
        return id;
    }
}
