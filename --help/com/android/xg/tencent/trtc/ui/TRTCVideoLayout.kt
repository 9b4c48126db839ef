package com.android.xg.tencent.trtc.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.xg.tencent.databinding.VideocallItemUserUserLayoutBinding
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * One user's tile in a call: the video view, or the avatar while no video is available, the name, the
 * "connecting" label until the user is online, and a volume bar.
 */
class TRTCVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val binding = VideocallItemUserUserLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var userId: String = ""

    val videoView: TXCloudVideoView get() = binding.trtcTcCloudView
    val videoUserName: TextView get() = binding.trtcTcCloudName
    val headImg: ImageView get() = binding.imgAvatar

    init {
        setVideoAvailable(false)
        setOnline(false)
        binding.pbAudio.max = 100
        binding.pbAudio.progress = 0
    }

    fun setOnline(online: Boolean) {
        binding.isOnline.visibility = if (online) View.GONE else View.VISIBLE
    }

    fun setVideoAvailable(available: Boolean) {
        binding.trtcTcCloudView.visibility = if (available) View.VISIBLE else View.GONE
        binding.flNoVideo.visibility = if (available) View.GONE else View.VISIBLE
    }

    fun setAudioVolumeProgress(volume: Int) {
        binding.pbAudio.progress = volume.coerceIn(0, 100)
    }
}
