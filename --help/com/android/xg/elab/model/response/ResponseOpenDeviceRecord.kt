package com.android.xg.elab.model.response

import com.android.xg.elab.model.request.RequestTrackReport

/**
 * Items reuse the request type RequestTrackReport rather than a response type.
 */
data class ResponseOpenDeviceRecord(
    var totalCount: Int,
    var items: List<RequestTrackReport>
)
