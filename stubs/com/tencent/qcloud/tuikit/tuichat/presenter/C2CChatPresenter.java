// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): a one-to-one chat's presenter.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class C2CChatPresenter extends ChatPresenter {
    private C2CChatInfo chatInfo;

    public C2CChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    protected ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
