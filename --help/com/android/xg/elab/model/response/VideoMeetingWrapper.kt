package com.android.xg.elab.model.response

/**
 * totalCount is separate from items, so it can differ from items.size.
 */
data class VideoMeetingWrapper(var totalCount:Int,var items:List<VideoMeeting>)
