/*
 * Wraps an ExoPlayer in a widget with play/pause, mute and loop toggles and a scrub bar. The init
 * block binds the player to the view. It sets each toggle's selected state, the player's volume
 * and its repeat mode from the same fields, so buttons and player start in step. Each click
 * handler flips a field and updates both together. Player events refresh the seek bar through
 * updateProgress, and scrubbing pauses, seeks, then resumes. Callers pass a URL to play; stop,
 * which also runs on detach, releases the player.
 */
package com.android.xg.sdk.ebs.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.TimeBar
import com.android.xg.sdk.databinding.LayoutExoVideoViewBinding
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.utils.FileUtils

class ExoVideoViewWidget(context: Context) : WidgetWrapper(context) {

    /**
     * Inflated lazily and attached to this widget; init touches it first, so the layout exists
     * before any listener is set.
     */
    private val binding by lazy { LayoutExoVideoViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }


    private var isPlaying: Boolean = false
    private val autoPlay: Boolean = true
    private var looping: Boolean = true
    /**
     * Starts muted, so volume is 0 until the mute toggle is clicked.
     */
    private var mute: Boolean = true
    /**
     * Volume used when unmuted, on ExoPlayer's 0 to 1 scale, so 60 percent of full.
     */
    private val MaxVolume = 0.6f


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * Duration is always pushed, but position and buffered position only while playing, so a
     * paused or ended player leaves the bar where it last was.
     */
    private fun updateProgress() {
        binding.apply {
            seekBar.setDuration(exoPlayer.duration)
            if (exoPlayer.isPlaying) {
                seekBar.setPosition(exoPlayer.currentPosition)
                seekBar.setBufferedPosition(exoPlayer.bufferedPosition)
            }
        }
    }


    init {
        binding.apply {
            playerView.player = exoPlayer
            ivPlayOrPause.isSelected = autoPlay
            ivCycleOnOrOff.isSelected = looping
            ivMuteOnOrOff.isSelected = mute
            exoPlayer.volume = if (mute) 0f else MaxVolume
            exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            ivPlayOrPause.onClick {
                // Reads the player's own isPlaying rather than the field, so the toggle follows
                // the actual player state.
                if (exoPlayer.isPlaying) {
                    exoPlayer.pause()
                    isPlaying = false
                    ivPlayOrPause.isSelected = false
                } else {
                    exoPlayer.play()
                    isPlaying = true
                    ivPlayOrPause.isSelected = true
                }
            }

            ivMuteOnOrOff.onClick {
                mute = !mute
                ivMuteOnOrOff.isSelected = mute
                exoPlayer.volume = if (mute) 0f else MaxVolume
            }

            ivCycleOnOrOff.onClick {
                looping = !looping
                ivCycleOnOrOff.isSelected = looping
                // REPEAT_MODE_ALL restarts the playlist when it ends; OFF lets it reach
                // STATE_ENDED, which the listener below uses to deselect the play button.
                exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            }


            exoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    updateProgress()
                    if (playbackState == Player.STATE_ENDED) {
                        isPlaying = false
                        ivPlayOrPause.isSelected = false
                    }
                    if (playbackState == Player.STATE_READY) {
                        isPlaying = true
                        ivPlayOrPause.isSelected = true
                    }
                }

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                    updateProgress()
                }


                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                }

            })

            // Scrubbing pauses through playWhenReady and seeks on every move so the frame follows
            // the finger. It resumes on stop even when the scrub was canceled.
            seekBar.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    exoPlayer.playWhenReady = false
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    exoPlayer.seekTo(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    exoPlayer.playWhenReady = true
                }

            })
        }
    }

    /**
     * Milliseconds, widened to Long for ExoPlayer.
     */
    fun seekTo(msec: Int) {
        exoPlayer.seekTo(msec.toLong())
    }

    fun play(url: String) {
        binding.apply {
            // addMediaItem appends to the current playlist rather than replacing it; prepare then
            // loads it and playWhenReady starts playback once it is ready.
            exoPlayer.addMediaItem(MediaItem.fromUri(url))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            // The file name taken from the URL is passed to setName from WidgetWrapper.
            setName(FileUtils.getFileName(url))
        }
    }

    fun stop() {
        binding.apply {
            exoPlayer.stop()
            exoPlayer.release()
        }

    }
}
