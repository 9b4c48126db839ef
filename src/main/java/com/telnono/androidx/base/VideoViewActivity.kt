/*
 * Plays one video whose path or URI arrives in the launching Intent, using a Media3 ExoPlayer
 * attached to the layout's video view. The companion builds that Intent. onCreate applies optional
 * fullscreen flags, sets the content, reads the path, wires the start button and seek bar, then
 * prepares playback. A player listener starts a 350 ms Interval once media is ready, and each tick
 * copies position and duration into the time labels and a 0–1000 seek bar. The interval stops at
 * the end of playback and in onDestroy, where the player is also released.
 */
package com.telnono.androidx.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import com.drake.net.time.Interval
import com.telnono.androidx.R
import com.telnono.androidx.databinding.ActivityVideoMediaBinding
import com.telnono.arch.base.Watermark
import com.telnono.arch.base.extend.immersive
import com.telnono.arch.base.extend.statusPadding
import com.telnono.arch.base.origin.OriginalActivity
import java.util.concurrent.TimeUnit

class VideoViewActivity : OriginalActivity() {

    /**
     * Set only from EXTRA_VIDEO_PATH in handleIntent; when null, initVideoView neither prepares
     * media nor registers the player listener.
     */
    private var mVideoPath: String? = null

    override fun getLayout(): Int = R.layout.activity_video_media

    /**
     * Inflates the layout with no parent and binds to it; onCreate hands binding.root to
     * setContentView, so every view used here belongs to this lazy instance.
     */
    private val binding: ActivityVideoMediaBinding by lazy {
        val inflate = LayoutInflater.from(this@VideoViewActivity).inflate(R.layout.activity_video_media, null)
        ActivityVideoMediaBinding.bind(inflate)
    }

    /**
     * First accessed in initVideoView when attached to the video view; released in onDestroy.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this@VideoViewActivity).build()
    }

    private val interval: Interval by lazy {
        // The Long.MAX_VALUE count makes this tick every 350 ms until stop() is called, which
        // happens on STATE_ENDED or in onDestroy.
        Interval(Long.MAX_VALUE, 350, TimeUnit.MILLISECONDS)
    }

    /**
     * Seek bar scale in thousandths of the duration, e.g. 30 000 ms into a 120 000 ms clip gives
     * 30 000 * 1000 / 120 000 = 250.
     */
    private val progressMax = 1000

    private val watermark: Watermark by lazy { Watermark(this@VideoViewActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()
        // Only a true extra changes window flags; a missing extra defaults to false and leaves the
        // window unchanged.
        intent?.getBooleanExtra(EXTRA_IS_FULLSCREEN, false)?.let {
            if (it) {
                val params = window.attributes
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                window.attributes = params
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
        immersive(getColor(R.color.media_background_color))
        window.decorView.statusPadding(true)
        setContentView(binding.root)
        // Must run before initVideoView, which checks mVideoPath to decide whether to start
        // playback at all.
        handleIntent()
        initView()
        initVideoView()
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the activity's foreground state: paused on each pause and resumed on
        // each resume, including the first resume after onCreate.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun handleIntent() {
        mVideoPath = intent.getStringExtra(EXTRA_VIDEO_PATH)
    }

    private fun initView() {
        binding.start.setOnClickListener {
            player?.run {
                // When not playing and not released, a tap resumes from the current position, and
                // an ended clip restarts from 0.
                if (isPlaying) pause() else {
                    if (isReleased) {
                        this@VideoViewActivity.play()
                    } else {
                        if (playbackState == Player.STATE_ENDED) seekTo(0)
                        play()
                    }
                }
            }
        }
        binding.progress.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Maps the bar back to milliseconds, e.g. progress 250 of 1000 on a 120 000 ms clip
            // seeks to 120 000 * 250 / 1000 = 30 000; multiplying first in Long keeps precision.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val total = player?.duration ?: 0
                player?.seekTo(total * binding.progress.progress / binding.progress.max)
            }

        })
        binding.progress.max = progressMax
        // subscribe only registers the tick handler; ticks begin when the listener calls
        // interval.start() on STATE_READY.
        interval.subscribe {
            val current = player?.currentPosition ?: 0
            val total = player?.duration ?: 0
            binding.current.text = CommonUtil.stringForTime(current)
            binding.total.text = CommonUtil.stringForTime(total)
            // Inverse of the seek mapping above; the true argument animates the bar between ticks.
            binding.progress.setProgress((current * progressMax / total).toInt(), true)
        }
    }

    private fun initVideoView() {
        binding.videoView.player = player
        if (mVideoPath != null) {
            play()
            // Registered only when a path exists; it drives both the progress interval and
            // binding.start's play and pause states.
            player?.addListener(object: Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_IDLE")
                        }
                        Player.STATE_READY -> {
                            Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_READY")
                            // Ticking waits for READY so the duration shown on the labels and used
                            // by the bar is known; a replay that reaches READY again calls start()
                            // again.
                            interval.start()
                            binding.start.play()
                        }
                        Player.STATE_BUFFERING -> {
                            Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_BUFFERING")
                        }
                        Player.STATE_ENDED -> {
                            Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_ENDED")
                            // Stops label and bar updates once playback ends.
                            interval.stop()
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        binding.start.play()
                    } else {
                        binding.start.pause()
                    }
                }
            })
        }
    }

    /**
     * Does nothing when the path is null. CLOSEST_SYNC makes seeks land on the nearest sync frame
     * rather than the exact position, and playWhenReady starts playback as soon as preparation
     * finishes.
     */
    private fun play() {
        mVideoPath?.let {
            player?.setMediaItem(MediaItem.fromUri(it))
            player?.setSeekParameters(SeekParameters.CLOSEST_SYNC)
            player?.prepare()
            player?.playWhenReady = true
        }
    }

    fun onFinish(view: View?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interval is stopped before release so that no later tick reads the released player.
        interval.stop()
        player?.release()
    }

    /**
     * Copies the requested text, colour, size and rotation onto the lazily created Watermark, then
     * shows it on this activity.
     */
    override fun showWatermark(
        title: String,
        color: Int,
        size: Float,
        degrees: Float
    ) {
        watermark.setText(title)
        watermark.textColor = color
        watermark.textSize = size
        watermark.rotation = degrees
        watermark.show(this@VideoViewActivity)
    }

    override fun hideWatermark() {
        watermark.hide()
    }

    override fun setScreenOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    override fun init(root: View) {

    }

    companion object {

        /**
         * 视频路径参数(String)
         */
        const val EXTRA_VIDEO_PATH = "video_path"

        /**
         * 是否全屏(Boolean)
         */
        const val EXTRA_IS_FULLSCREEN = "video_is_full_screen"

        /**
         * Delegates to the four-argument overload with newTask set to false.
         */
        fun startWithPath(
            context: Context, filePath: String?,
            isFullScreen: Boolean = false
        ) {
            startWithPath(context, filePath, isFullScreen, false)
        }

        fun startWithPath(
            context: Context, filePath: String?,
            isFullScreen: Boolean = false, newTask: Boolean = false
        ) {
            // A null or empty path returns without launching anything.
            if (TextUtils.isEmpty(filePath)) return
            val intent = Intent(context, VideoViewActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_PATH, filePath)
            intent.putExtra(EXTRA_IS_FULLSCREEN, isFullScreen)
            if (newTask)  {
                // Assignment replaces any other flags; starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

}
