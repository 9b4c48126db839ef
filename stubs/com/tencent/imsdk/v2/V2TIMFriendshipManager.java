// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMManager client;

    V2TIMFriendshipManager(V2TIMManager client) {
        this.client = client;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) callback.onSuccess(client.service.friendList(client.getLoginUser()));
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) callback.onSuccess(client.service.friendsInfo(client.getLoginUser(), userIDList));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (!client.checkLogin(callback)) return;
        V2TIMManager.done(callback, client.service.setFriendInfo(client.getLoginUser(), info));
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (!client.checkLogin(callback)) return;
        List<V2TIMFriendOperationResult> result = client.service.deleteFriends(client.getLoginUser(), userIDList, deleteType);
        if (callback != null) callback.onSuccess(result);
    }

    /** The result code tells whether the users are friends now (0), a request waits (30539) or it was refused. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (!client.checkLogin(callback)) return;
        V2TIMFriendOperationResult result = client.service.addFriend(client.getLoginUser(), application);
        if (callback != null) callback.onSuccess(result);
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) callback.onSuccess(new V2TIMFriendApplicationResult(client.service.applicationsTo(client.getLoginUser())));
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        // responseType is ignored, so V2TIM_FRIEND_ACCEPT_AGREE and
        // V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD have the same effect; in the real SDK they choose
        // between a one-way and a two-way friendship.
        answer(application, true, callback);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        answer(application, false, callback);
    }

    private void answer(V2TIMFriendApplication application, boolean agree, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (!client.checkLogin(callback)) return;
        V2TIMFriendOperationResult result = client.service.answerApplication(client.getLoginUser(), application, agree);
        if (callback == null) return;
        if (result.getResultCode() == LocalIMService.ERR_SUCC) callback.onSuccess(result);
        else callback.onError(result.getResultCode(), result.getResultInfo());
    }
}
