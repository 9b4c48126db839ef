package com.android.xg.elab.business.ebs.community.videoview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.android.xg.elab.databinding.LayoutDoctorVideoMediaControllerBinding
import java.util.Locale

/**
 * Play/pause, mute, seek bar with elapsed and total time, and full screen, laid over the bottom of
 * the anchor view. It shows for [SHOW_TIME] ms after each [show] and follows the player's position
 * while shown.
 */
class DoctorMediaController(context: Context) : FrameLayout(context), IMediaController {

    private val binding = LayoutDoctorVideoMediaControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private var player: MediaPlayerControl? = null
    private var muted = false
    private var dragging = false
    private val handler = Handler(Looper.getMainLooper())
    private val hideAction = Runnable { hide() }
    private val progressAction = object : Runnable {
        override fun run() {
            updateProgress()
            if (visibility == VISIBLE) handler.postDelayed(this, 1000)
        }
    }

    init {
        visibility = GONE
        binding.mediaControllerIvPlay.setOnClickListener {
            player?.let { if (it.isPlaying()) it.pause() else it.start() }
            updatePlayIcon()
            show()
        }
        binding.mediaControllerIvVolume.setOnClickListener {
            muted = !muted
            val volume = if (muted) 0f else 1f
            player?.setVolume(volume, volume)
            binding.mediaControllerIvVolume.isSelected = muted
            show()
        }
        binding.mediaControllerIvFullscreen.setOnClickListener {
            hide()
            player?.fullscreen()
        }
        binding.mediaControllerTvSeekBar.max = 1000
        binding.mediaControllerTvSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val duration = player?.getDuration() ?: 0
                binding.mediaControllerTvSeekTime.text = formatTime(duration.toLong() * progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
                handler.removeCallbacks(hideAction)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                val duration = player?.getDuration() ?: 0
                player?.seekTo((duration.toLong() * seekBar.progress / 1000).toInt())
                show()
            }
        })
    }

    override fun setMediaPlayer(player: MediaPlayerControl) {
        this.player = player
        updatePlayIcon()
    }

    override fun setAnchorView(view: View) {
        (parent as? ViewGroup)?.removeView(this)
        when (view) {
            is RelativeLayout -> view.addView(this, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) })
            is ViewGroup -> view.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun show() {
        visibility = VISIBLE
        updatePlayIcon()
        handler.removeCallbacks(progressAction)
        handler.post(progressAction)
        handler.removeCallbacks(hideAction)
        handler.postDelayed(hideAction, SHOW_TIME)
    }

    override fun hide() {
        handler.removeCallbacks(hideAction)
        handler.removeCallbacks(progressAction)
        visibility = GONE
    }

    private fun updatePlayIcon() {
        binding.mediaControllerIvPlay.isSelected = player?.isPlaying() == true
    }

    private fun updateProgress() {
        val p = player ?: return
        if (dragging) return
        val duration = p.getDuration()
        val position = p.getCurrentPosition()
        binding.mediaControllerTvSeekBar.progress = if (duration > 0) (position.toLong() * 1000 / duration).toInt() else 0
        binding.mediaControllerTvSeekBar.secondaryProgress = p.getBufferPercentage() * 10
        binding.mediaControllerTvSeekTime.text = formatTime(position.toLong())
        binding.mediaControllerTvSeekTotalTime.text = formatTime(duration.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val SHOW_TIME = 3000L

        /** "mm:ss", or "h:mm:ss" from an hour on. */
        fun formatTime(ms: Long): String {
            val total = (ms.coerceAtLeast(0) / 1000)
            val h = total / 3600
            val m = total % 3600 / 60
            val s = total % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
