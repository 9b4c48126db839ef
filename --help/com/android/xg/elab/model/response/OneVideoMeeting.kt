package com.android.xg.elab.model.response

import com.android.xg.sdk.model.TrtcChannel
import java.io.Serializable

/**
 * Serializable, so TrtcChannel must be Serializable too; every field is mutable.
 */
data class OneVideoMeeting(
        var videoMeetingId: Int,
        var isEnd: Boolean,
        var allowCallBack: Boolean,
        var senderType: Int,
        var trtcChannel: TrtcChannel
) : Serializable
