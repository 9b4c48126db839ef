package com.android.xg.tencent.roomkit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.android.xg.tencent.databinding.LayoutMeetPanelBinding
import com.telnono.arch.base.extend.onClick

/**
 * Meeting control bar. The selected state of each icon is the only record of whether the camera or
 * mic is on.
 */
class MeetPanel : RelativeLayout {

    /**
     * Lazy, so the first use in the constructor inflates the layout and attaches it to this view.
     */
    private val binding: LayoutMeetPanelBinding by lazy { LayoutMeetPanelBinding.inflate(LayoutInflater.from(context), this, true) }

    private var onCLickInvite: (() -> Unit)? = null
    private var onCLickUserManager: (() -> Unit)? = null
    private var onCLickShareScreen: (() -> Unit)? = null
    private var onCameraListener: ((status: Boolean, camera: Boolean) -> Unit)? = null
    private var onMicListener: ((status: Boolean) -> Unit)? = null


    fun setOnCLickInviteListener(click: (() -> Unit)) {
        onCLickInvite = click
    }

    fun setOnCLickUserManagerListener(click: (() -> Unit)) {
        onCLickUserManager = click
    }

    fun setOnCLickShareScreenListener(click: (() -> Unit)) {
        onCLickShareScreen = click
    }

    fun setOnCameraListener(listener: (status: Boolean, camera: Boolean) -> Unit) {
        onCameraListener = listener
    }

    fun setOnMicListener(listener: (status: Boolean) -> Unit) {
        onMicListener = listener
    }

    /**
     * Changes only the icon and label. No listener is called.
     */
    fun setScreenShare(on: Boolean) {
        if (on) {
            binding.ivScreenShare.isSelected = true
            binding.tvScreenShare.text = "停止共享"
        } else {
            binding.ivScreenShare.isSelected = false
            binding.tvScreenShare.text = "共享屏幕"
        }
    }

    constructor(
        context: Context, attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        binding.llUserManager.onClick {
            onCLickUserManager?.invoke()
        }
        binding.llScreenShare.onClick {
            onCLickShareScreen?.invoke()
        }
        binding.llUserInvite.onClick {
            onCLickInvite?.invoke()
        }
        // Flips the state based on the icon's current selection. The second callback argument is
        // always true here.
        binding.llCamera.onClick {
            if (binding.ivCamera.isSelected) {
                binding.ivCamera.isSelected = false
                binding.tvCamera.text = "打开视频"
                onCameraListener?.invoke(false, true)
            } else {
                binding.ivCamera.isSelected = true
                binding.tvCamera.text = "关闭视频"
                onCameraListener?.invoke(true, true)
            }
        }
        // A selected mute icon means the mic callback was last given true. Each tap inverts that
        // state.
        binding.llMute.onClick {
            if (binding.ivMute.isSelected) {
                binding.ivMute.isSelected = false
                binding.tvMute.text = "静音"
                onMicListener?.invoke(false)
            } else {
                binding.ivMute.isSelected = true
                binding.tvMute.text = "解除静音"
                onMicListener?.invoke(true)
            }
        }
        //回调相机和麦克风
    }

    /**
     * Sets the state directly but still fires the camera listener, even when nothing changes. A
     * listener that calls back into this would recurse.
     */
    public fun switchCamera(open: Boolean) {
        if (open) {
            binding.ivCamera.isSelected = true
            binding.tvCamera.text = "关闭视频"
            onCameraListener?.invoke(true, true)
        } else {
            binding.ivCamera.isSelected = false
            binding.tvCamera.text = "打开视频"
            onCameraListener?.invoke(false, true)
        }
    }

    /**
     * Like switchCamera, this always fires the mic listener, even when the state is unchanged.
     */
    public fun switchMute(on: Boolean) {
        if (on) {
            binding.ivMute.isSelected = true
            binding.tvMute.text = "解除静音"
            onMicListener?.invoke(true)
        } else {
            binding.ivMute.isSelected = false
            binding.tvMute.text = "静音"
            onMicListener?.invoke(false)
        }


    }

}
