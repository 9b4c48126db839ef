package com.telnono.androidx.widget.video.entity

import java.io.Serializable

/** A video file handed between the pick, edit and publish screens. [duration] is in seconds. */
class Video(val videoPath: String) : Serializable {
    var id: Int = 0
    var coverPath: String? = null
    var duration: Long = 0
}
