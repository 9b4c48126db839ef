// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): a group chat's presenter.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;

public class GroupChatPresenter extends ChatPresenter {
    private GroupChatInfo groupInfo;

    public GroupChatInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupChatInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    protected ChatInfo getCurrentChatInfo() {
        return groupInfo;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }
}
