package com.android.xg.tencent.im.component.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Plays one chat video (layout activity_video_view): [play] starts it from a file path or URI, it loops when
 * [looping] is set, and [onCompletion] is told when playback ends.
 */
class UIKitVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    var looping = false
    private var onCompletion: (() -> Unit)? = null

    init {
        setOnPreparedListener { player: MediaPlayer -> player.isLooping = looping }
        setOnCompletionListener { onCompletion?.invoke() }
    }

    fun setOnCompletion(listener: (() -> Unit)?) {
        onCompletion = listener
    }

    fun play(path: String) {
        if (path.contains("://")) setVideoURI(Uri.parse(path)) else setVideoPath(path)
        start()
    }

    fun stop() {
        stopPlayback()
    }
}
