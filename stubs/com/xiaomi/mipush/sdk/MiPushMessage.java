// Stand-in for Xiaomi MiPush's MiPushMessage (vendor SDK, not served here): a pushed message's content.
package com.xiaomi.mipush.sdk;

/**
 * Only content, title and description here; MiPush's class also has message id, topic and extras.
 */
public class MiPushMessage {
    private final String content;
    private final String title;
    private final String description;

    public MiPushMessage(String content, String title, String description) {
        this.content = content;
        this.title = title;
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "content={" + content + "}, title={" + title + "}, description={" + description + "}";
    }
}
