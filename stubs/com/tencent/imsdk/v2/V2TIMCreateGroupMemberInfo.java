// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    private String userID;
    private int role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
