package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance can be built; score stays text.
 */
data class ResponseScore(
    var scoreRecordId: Int = 0,
    var scoreType: Int = 0,
    var sponsor: String? = null,
    var score: String? = null,
    var remark: String? = null,
    var addTime: String? = null,
    var endTime: String? = null,
    var catheterRoomName: String? = null
):Serializable
