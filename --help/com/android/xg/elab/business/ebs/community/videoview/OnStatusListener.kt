package com.android.xg.elab.business.ebs.community.videoview

/**
 * Playback events of a circle video view.
 */
interface OnStatusListener {
    /** Playback was started from the view. */
    fun onStart()

    /** Full-screen playback was asked for, with the video and its current position. */
    fun onFullScreen(bean: DoctorVideoBean?)
}
