// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }
}
