// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): builds the messages that the chat
// screens send.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return new TUIMessageBean(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return new TUIMessageBean(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildVideoMessage(String videoPath, String snapshotPath, int durationSeconds) {
        String type = videoPath.contains(".") ? videoPath.substring(videoPath.lastIndexOf('.') + 1) : "mp4";
        return new TUIMessageBean(V2TIMManager.getMessageManager()
                .createVideoMessage(videoPath, type, durationSeconds, snapshotPath));
    }
}
