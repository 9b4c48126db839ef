// Stand-in for Tencent's TUIKit TIMCommon module (not served by any registry here): one chat message as the chat
// screens show it, over the IM SDK's V2TIMMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public int getMsgType() {
        return v2TIMMessage.getElemType();
    }

    /** Message time in seconds. */
    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    /** The text of a text message, or a one-word label of the other kinds. */
    public String getExtra() {
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return v2TIMMessage.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
