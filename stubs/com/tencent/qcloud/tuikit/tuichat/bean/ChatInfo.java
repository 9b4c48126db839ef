// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): the conversation a chat screen
// shows. type is the IM conversation type (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String chatName = "";
    private String id = "";
    private boolean topChat;
    private int type;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
