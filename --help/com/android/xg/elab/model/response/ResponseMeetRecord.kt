package com.android.xg.elab.model.response

/**
 * Same totalCount/items shape as ResponsePage, fixed to meeting entries.
 */
data class ResponseMeetRecord(

    var totalCount: Int,
    var items: List<ResponseMeetItemRecord>
)
