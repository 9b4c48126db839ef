// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;

    private final V2TIMManager client;

    V2TIMGroupManager(V2TIMManager client) {
        this.client = client;
    }

    /** Creates the group with the caller as owner; the id is generated when info has none. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        if (!client.checkLogin(callback)) return;
        String id = client.service.createGroup(client.getLoginUser(), info, memberList);
        if (callback == null) return;
        if (id == null) callback.onError(LocalIMService.ERR_INVALID_PARAMETERS, "group id already used");
        else callback.onSuccess(id);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        if (!client.checkLogin(callback)) return;
        if (callback != null) callback.onSuccess(client.service.joinedGroups(client.getLoginUser()));
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        if (!client.checkLogin(callback)) return;
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        int code = client.service.joinGroup(groupID, client.getLoginUser(), userList, results);
        if (callback == null) return;
        if (code == LocalIMService.ERR_SUCC) callback.onSuccess(results);
        else callback.onError(code, "invite failed: " + code);
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (!client.checkLogin(callback)) return;
        V2TIMGroupMemberInfoResult result = client.service.members(groupID, nextSeq);
        if (callback == null) return;
        if (result == null) callback.onError(LocalIMService.ERR_SVR_GROUP_NOT_FOUND, "no such group");
        else callback.onSuccess(result);
    }
}
