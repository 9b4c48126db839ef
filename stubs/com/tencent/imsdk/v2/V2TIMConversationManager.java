// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Reads conversation data for the logged-in account from the shared in-process service, checking
 * login first through V2TIMManager. Each callback runs before the method returns, unlike the
 * Tencent SDK, which answers later through the IM cloud.
 */
public class V2TIMConversationManager {
    private final V2TIMManager client;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    /** Newest conversation first; nextSeq is the index to continue from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!client.checkLogin(callback)) return;
        List<V2TIMConversation> all = client.service.conversationList(client.getLoginUser());
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        if (callback != null) callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), all.subList(from, to)));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (!client.checkLogin(callback)) return;
        for (V2TIMConversation c : client.service.conversationList(client.getLoginUser())) {
            if (c.getConversationID().equals(conversationID)) {
                if (callback != null) callback.onSuccess(c);
                return;
            }
        }
        if (callback != null) callback.onError(LocalIMService.ERR_INVALID_PARAMETERS, "no such conversation");
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        if (client.service.deleteConversation(client.getLoginUser(), conversationID)) {
            if (callback != null) callback.onSuccess();
        } else {
            V2TIMManager.fail(callback, LocalIMService.ERR_INVALID_PARAMETERS, "no such conversation");
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) callback.onSuccess(client.service.unread(client.getLoginUser(), 0, null));
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        if (!client.checkLogin(callback)) return;
        long count = client.service.unread(client.getLoginUser(), filter.getConversationType(), filter.getConversationGroup());
        if (callback != null) callback.onSuccess(count);
    }
}
