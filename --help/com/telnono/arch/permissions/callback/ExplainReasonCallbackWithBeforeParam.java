package com.telnono.arch.permissions.callback;

import com.telnono.arch.permissions.request.ExplainScope;

import java.util.List;

/** As {@link ExplainReasonCallback}, also told whether the explanation comes before the system prompt. */
public interface ExplainReasonCallbackWithBeforeParam {
    void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest);
}
