package com.android.xg.elab.business.ebs.community.videoview

/**
 * What a media controller may do with the player it drives. Times are milliseconds.
 */
interface MediaPlayerControl {
    fun start()
    fun pause()
    fun getDuration(): Int
    fun getCurrentPosition(): Int
    fun seekTo(pos: Int)
    fun isPlaying(): Boolean
    fun getBufferPercentage(): Int
    fun getAudioSessionId(): Int
    fun setVolume(leftVolume: Float, rightVolume: Float)
    fun canPause(): Boolean
    fun canSeekBackward(): Boolean
    fun canSeekForward(): Boolean
    fun fullscreen()
}
