package com.android.xg.elab.business.ebs.community.videoview

import java.io.Serializable

/**
 * One circle video: its cover and address, the local copy once cached, and the position and
 * duration (milliseconds) the player last reported.
 */
class DoctorVideoBean : Serializable {
    var coverPath: String? = null
    var videoPath: String? = null
    var videoCachePath: String? = null
    var duration: Long = 0
    var currentPosition: Long = 0

    /** The cached copy once there is one, else the remote address. */
    val playPath: String
        get() = videoCachePath?.takeIf { it.isNotBlank() } ?: videoPath.orEmpty()
}
