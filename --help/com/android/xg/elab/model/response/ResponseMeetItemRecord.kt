package com.android.xg.elab.model.response

/**
 * One meeting entry. groupId is the only field declared nullable.
 */
data class ResponseMeetItemRecord
    (
    val beginTime: String,
    val endTime: String,
    val joinTime: String,
    val location: String,
    val meetingId: Int,
    val organizer: String,
    val president: String,
    val role: Int,
    val roomId: Int,
    val groupId: String?,
    val status: Int,
    val title: String,
    val type: Int

)
