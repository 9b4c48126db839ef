/*
 * Plays one video inside a list row. Until the user taps, it shows a cover image and a centre play
 * button; start then builds an ExoPlayer for the bound bean and hides both. It implements
 * MediaPlayerControl, so an attached IMediaController can read and drive playback, and the
 * duration and position reads are written back into the bean. Binding a new bean or leaving the
 * window stops and releases the player, so a player exists only from start until the next reset. A
 * status listener is told when playback starts and when full screen is requested.
 */
package com.android.xg.elab.business.ebs.community.videoview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import com.android.xg.elab.R
import com.android.xg.elab.databinding.LayoutSDoctorVideoViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.utils.StringUtils
import com.telnono.arch.utils.ThreadUtils
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * 圈子中视频播放组件
 */
class SDoctorVideoView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), MediaPlayerControl {

    /**
     * 视频信息
     */
    private var doctorVideoBean: DoctorVideoBean? = null

    /**
     * Receives onStart from start and onFullScreen from fullscreen; while it is null, those events
     * are dropped.
     */
    private var onStatusListener: OnStatusListener? = null
    /**
     * Set through setMediaController; it is shown when the video surface is clicked and each time
     * the player reaches STATE_READY.
     */
    private var mMediaController: IMediaController? = null

    /**
     * Null until play builds a player; play and reset release it first, so at most one instance is
     * held at a time.
     */
    private var player: ExoPlayer? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * RelativeLayout.
     */
    private val binding = LayoutSDoctorVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows a default drawable as the cover, with the play button visible, before any bean is
     * bound.
     */
    init {
        Glide.with(context).load(R.drawable.ebs_bg).into(binding.ivCover)
        binding.ivCover.visibility = VISIBLE
        binding.ivPlayCenter.visibility = VISIBLE
        initListener()
    }

    /**
     * 设置监听
     */
    private fun initListener() {
        // Goes through start rather than play, so the status listener is notified as well.
        binding.ivPlayCenter.onClick {
            start()
        }
        // If the player view has no surface view, the safe call skips this, and clicking the video
        // never shows the controller.
        binding.doctorVideoView.videoSurfaceView?.onClick {
            mMediaController?.show()
        }
    }

    /**
     * 设置播放状态监听
     */
    fun setOnStatusListener(onStatusListener: OnStatusListener?) {
        this.onStatusListener = onStatusListener
    }

    /**
     * 设置视频控制器
     */
    fun setMediaController(controller: IMediaController) {
        // Hides the old controller before it is replaced, so it does not stay on screen.
        mMediaController?.hide()
        mMediaController = controller
        attachMediaController()
    }

    /**
     * attach视频控制器
     */
    private fun attachMediaController() {
        // Gives the controller this view both as the player it controls and as the anchor it is
        // positioned against.
        if (mMediaController != null) {
            mMediaController?.setMediaPlayer(this)
            mMediaController?.setAnchorView(this)
        }
    }

    /**
     * 设置播放内容
     *
     * @param doctor 视频信息
     */
    fun setDoctorVideoBean(doctor: DoctorVideoBean) {
        // Reset comes first, so a recycled row stops the previous video before the new cover
        // loads.
        reset()
        doctorVideoBean = doctor
        doctorVideoBean?.let {
            // reset has already made the cover visible; this loads the new cover with full disk
            // caching and a centre crop.
            Glide.with(this.context).load(it.coverPath).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(binding.ivCover)
        }
    }

    /**
     * Does nothing unless a bean is bound and its videoPath is non-blank, so the cover stays. The
     * media item itself is built from playPath.
     */
    private fun play() {
        if (doctorVideoBean != null) {
            if (!StringUtils.isTrimEmpty(doctorVideoBean?.videoPath)) {
                binding.ivCover.visibility = GONE
                binding.ivPlayCenter.visibility = GONE
                // A new player is built on every call, so pressing play again starts the item from
                // its default position, and the stored currentPosition is not applied.
                player?.release()
                player = ExoPlayer.Builder(context).build()
                // The player is attached to the player view before prepare, so the first frames
                // render on the surface.
                binding.doctorVideoView.player = player
                player?.setMediaItem(MediaItem.fromUri(doctorVideoBean!!.playPath))
                // With CLOSEST_SYNC, a seek lands on the nearest sync frame, which can differ from
                // the requested millisecond.
                player?.setSeekParameters(SeekParameters.CLOSEST_SYNC)
                player?.prepare()
                // STATE_READY can fire again after each rebuffer, which shows the controller
                // again; STATE_ENDED puts the cover back; STATE_IDLE and STATE_BUFFERING are only
                // logged.
                player?.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_IDLE -> Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_IDLE")
                            Player.STATE_BUFFERING -> Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_BUFFERING")
                            Player.STATE_READY -> {
                                mMediaController?.show()
                                Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_READY")
                            }

                            Player.STATE_ENDED -> {
                                pauseWithCover()
                                Log.i("EEEEEEEEEEEEEEEE", "==============>STATE_ENDED")
                            }
                        }
                    }
                })
                // Playback begins as soon as the player becomes ready, without a separate play
                // call.
                player?.playWhenReady = true
            }
        }
    }

    /**
     * 缓存视频
     */
    private fun cacheVideo(doctorVideoBean: DoctorVideoBean?) {
        ThreadUtils.executeByCpu(object : ThreadUtils.Task<File>() {
            override fun doInBackground(): File {
                var file: File? = null
                try {
                    file = Glide.with(context).load(doctorVideoBean!!.videoPath)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return file!!
            }

            override fun onSuccess(result: File?) {
                if (result != null && doctorVideoBean != null) {
                    doctorVideoBean.videoCachePath = result.absolutePath
                }
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable) {}
        })
    }

    /**
     * 停止并释放播放器，恢复封面
     */
    private fun reset() {
        // Stop before release; the view then falls back to the cover state and keeps its bean, so a
        // row that the list attaches again without binding it still plays and goes full screen.
        player?.stop()
        player?.release()
        // Once the player is null, the getters return 0 or false until play builds a new one.
        player = null
        binding.ivCover.visibility = VISIBLE
        binding.ivPlayCenter.visibility = VISIBLE
        binding.ivPlayLoading.dismiss()
    }

    /**
     * When the row scrolls off or the view is removed, playback stops and the player is released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /***********************
     * MediaController API
     ***********************/
    override fun start() {
        // onStart is sent even when play returned early because no bean or path was set.
        play()
        onStatusListener?.onStart()

    }

    /**
     * 暂停并显示封面
     */
    fun pauseWithCover() {
        // Used when playback ends; unlike pause, it brings the cover and play button back, so the
        // next tap builds a fresh player.
        binding.ivCover.visibility = VISIBLE
        binding.ivPlayCenter.visibility = VISIBLE
        player?.pause()
    }

    /**
     * Hides the cover and button, so the paused frame stays visible; fullscreen pauses this way
     * too.
     */
    override fun pause() {
        binding.ivCover.visibility = GONE
        binding.ivPlayCenter.visibility = GONE
        player?.pause()
    }

    override fun getDuration(): Int {
        // C.TIME_UNSET, reported while the length is still unknown, becomes 0. For a 90000 ms
        // clip, 90000 is stored in the bean and returned.
        val duration = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
        if (doctorVideoBean != null) {
            doctorVideoBean?.duration = duration
        }
        return duration.toInt()
    }

    /**
     * With no player, the bean's position is set to 0 and 0 is returned.
     */
    override fun getCurrentPosition(): Int {
        val currentPosition = player?.currentPosition
        doctorVideoBean?.let {
            it.currentPosition = currentPosition ?: 0
        }
        return currentPosition?.toInt() ?: 0
    }

    /**
     * The bean records pos in milliseconds even when no player exists, and the seek only happens
     * if one does.
     */
    override fun seekTo(pos: Int) {
        doctorVideoBean?.currentPosition = pos.toLong()
        player?.seekTo(pos.toLong())
    }


    /**
     * Returns false when no player has been built.
     */
    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * ExoPlayer reports this as a percentage from 0 to 100; it is 0 without a player.
     */
    override fun getBufferPercentage(): Int {
        return player?.bufferedPercentage ?: 0
    }

    override fun getAudioSessionId(): Int {
        return player?.audioSessionId ?: 0
    }

    /**
     * ExoPlayer has a single volume level, so leftVolume is applied and rightVolume is ignored.
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player?.volume = leftVolume
    }

    /**
     * This and both seek checks always return true, so the controller enables pause and seeking in
     * both directions.
     */
    override fun canPause(): Boolean {
        return true
    }

    override fun canSeekBackward(): Boolean {
        return true
    }

    override fun canSeekForward(): Boolean {
        return true
    }

    /**
     * Pauses without restoring the cover, then passes the bean to the listener; the bean is null
     * if none was ever bound.
     */
    override fun fullscreen() {
        pause()
        onStatusListener?.onFullScreen(doctorVideoBean)
    }
}
