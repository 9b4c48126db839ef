// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    final long nextSeq;
    final List<V2TIMGroupMemberFullInfo> memberInfoList;

    V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    /** 0 when this page is the last one. */
    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
