// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): a group conversation.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

public class GroupChatInfo extends ChatInfo {
    public GroupChatInfo() {
        setType(V2TIMConversation.V2TIM_GROUP);
    }
}
