// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
