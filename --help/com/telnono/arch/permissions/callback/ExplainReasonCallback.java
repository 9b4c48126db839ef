package com.telnono.arch.permissions.callback;

import com.telnono.arch.permissions.request.ExplainScope;

import java.util.List;

/** Asked to explain why the app needs the denied permissions, typically with {@link ExplainScope#showRequestReasonDialog}. */
public interface ExplainReasonCallback {
    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
