// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager client;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return m;
    }

    /** Sends to receiver (one to one) or groupID; returns the message id ("" on failure). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Unlike the real SDK, which reports the result asynchronously after the server answers,
        // this stub calls onProgress, onSuccess or onError before returning, and it ignores
        // priority, onlineUserOnly and offlinePushInfo.
        if (!client.checkLogin(callback)) return "";
        if (callback != null) callback.onProgress(0);
        int code = client.service.sendMessage(client.getLoginUser(), message, receiver, groupID);
        if (code != LocalIMService.ERR_SUCC) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(code, "send failed: " + code);
            return "";
        }
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        return message.msgID;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void deliver(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    /** Newest first, older than lastMsg. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) {
            callback.onSuccess(client.service.history(client.getLoginUser(), LocalIMService.c2cConversationID(userID), count, lastMsg));
        }
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) {
            callback.onSuccess(client.service.history(client.getLoginUser(), LocalIMService.groupConversationID(groupID), count, lastMsg));
        }
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // The option's getType is ignored here, unlike the real SDK, which uses it to choose
        // between older and newer messages and between cloud and local history.
        if (option.getGroupID() != null && !option.getGroupID().isEmpty()) {
            getGroupHistoryMessageList(option.getGroupID(), option.getCount(), option.getLastMsg(), callback);
        } else {
            getC2CHistoryMessageList(option.getUserID(), option.getCount(), option.getLastMsg(), callback);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        client.service.markRead(client.getLoginUser(), LocalIMService.c2cConversationID(userID), false);
        if (callback != null) callback.onSuccess();
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        client.service.markRead(client.getLoginUser(), LocalIMService.groupConversationID(groupID), false);
        if (callback != null) callback.onSuccess();
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        client.service.markRead(client.getLoginUser(), LocalIMService.c2cConversationID(userID), true);
        if (callback != null) callback.onSuccess();
    }
}
