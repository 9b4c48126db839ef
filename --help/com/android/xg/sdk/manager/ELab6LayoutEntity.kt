package com.android.xg.sdk.manager

import com.android.xg.sdk.R
import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.model.VoiceChannel
import com.android.xg.sdk.play.HikVision7VideoInterface
import com.android.xg.sdk.play.HikVision7VideoView
import com.android.xg.sdk.play.HikVisionVideoViewSize
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import java.io.Serializable
import java.util.Date

class ELab6LayoutEntity : Serializable {
    /**
     * This is in milliseconds: 2 * 60 * 1000 = 120000, so playback begins two minutes before now.
     */
    val offsetDate = 2 * 60 * 1000
    var isPause = false
    var type: HikVisionViewType = HikVisionViewType.IS_REAL
    var mHikVisionVideoView: HikVision7VideoInterface? = null
    var mDevice: HikvisionDevice? = null
    var voice: VoiceChannel? = null
    var isSupportVoice = false
    var isSupportPTZ = false
    var mHikVisionVideoViewSize: HikVisionVideoViewSize = HikVisionVideoViewSize.IS_4X3
    var isLoading = false

    /*播放当前选中的设备*/
    fun doPreview(
        mDevice: HikvisionDevice?,
        startDate: Date?,
        mDefaultHikVisionStreamType: HikVisionStreamType
    ) {
        this.mDevice = mDevice
        // The field is assigned first, so a null argument still clears the stored device before
        // returning.
        if (mDevice == null || this.mDevice == null) return
        voice = mDevice?.voiceChannel
        isSupportVoice = mDevice.isSupportVoice
        isSupportPTZ = mDevice.isSupportPTZ
        if (type == HikVisionViewType.IS_REAL) {
            mHikVisionVideoView?.doPreview(mDevice, mDefaultHikVisionStreamType)
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            // Playback starts only when a start date is given. The view size below is applied
            // either way.
            if (mHikVisionVideoView != null && startDate != null)
                mHikVisionVideoView!!.doPreviewPlayBack(this.mDevice, startDate)
        }
        // The aspect ratio is reapplied from the device's ratio after every source change.
        updateVideoViewSizeFromRemote()
    }

    fun changeStream() {
        if (isShowing) {
            mHikVisionVideoView?.changeStream()
        }
    }

    fun stopPreview() {
        // Real mode clears the device and its capabilities, while playback mode keeps mDevice. The
        // !! throws if no view is attached.
        if (type == HikVisionViewType.IS_REAL) {
            mHikVisionVideoView!!.stopPreview()
            mDevice = null
            isSupportVoice = false
            isSupportPTZ = false
            voice = null
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            mHikVisionVideoView?.stopPreviewPlayBack()
        }
        // The pause flag is reset so a later onResume does not resume a stopped stream.
        isPause = false
    }

    /*更新预览数据源*/
    fun updateSourcePreview(mDevice: HikvisionDevice) {
        this.mDevice = mDevice
        if (this.mDevice != null) {
            voice = this.mDevice?.voiceChannel
            isSupportVoice = this.mDevice?.isSupportVoice ?: false
            isSupportPTZ = this.mDevice?.isSupportPTZ ?: false
        }
        if (type == HikVisionViewType.IS_REAL) {
            mHikVisionVideoView?.updatePreViewSource(this.mDevice)
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            mHikVisionVideoView?.updatePreViewPlayBack(
                this.mDevice,
                Date(System.currentTimeMillis() - offsetDate)
            )
        }
        updateVideoViewSizeFromRemote()
    }

    /*切换业务*/
    fun updateHikVisionViewTypePreview(type: HikVisionViewType) {
        // setType runs before the branch, and the !! throws when no view is attached.
        mHikVisionVideoView!!.setType(type)
        if (type == HikVisionViewType.IS_REAL) {
            if (mDevice != null && mHikVisionVideoView != null)
                mHikVisionVideoView?.updateHikVisionViewTypePreview(mDevice, null, type, false);
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            // A playback switch starts at now minus offsetDate, which is 120 s ago.
            val date = Date(System.currentTimeMillis() - offsetDate)
            mHikVisionVideoView?.updateHikVisionViewTypePreview(mDevice, date, type, false)
            // Without a device the view is still updated, and then a toast reports no playback
            // resources.
            if (mDevice == null) {
                toast(getStringById(R.string.elab_no_playback_resources))
            }
        }
        updateVideoViewSizeFromRemote()
    }

    /*回放预览*/
    fun updatePlayBackPreview(startDate: Date?) {
        if (startDate == null) return
        if (type == HikVisionViewType.IS_PLAYBACK && mDevice != null) {
            if (isShowing)
                mHikVisionVideoView?.updatePreViewPlayBack(mDevice, startDate)
        }
    }

    fun setPlayBackMode(mode: HikVisionPlayBackMode?, withAnimation: Boolean) {
        if (isShowing) {
            // The pause state is tracked only while a view is previewing. Otherwise the mode is
            // ignored.
            isPause = (mode == HikVisionPlayBackMode.PAUSE)
            mHikVisionVideoView?.setPlayBackControlMode(mode)
        }
    }

    /*是否在播放*/
    val isShowing: Boolean
        get() = mHikVisionVideoView?.isPreViewing() ?: false

    fun onResume() {
        if (mDevice == null) return
        // This acts only after onPause has set isPause, so repeated calls do nothing.
        if (!isPause) return
        isPause = false
        if (type == HikVisionViewType.IS_REAL) {
            if (mDevice != null) {
                mHikVisionVideoView?.resumePreView()
            }
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            if (mDevice != null) {
                mHikVisionVideoView?.resumePreviewPlayBack(true)
            }
        }
    }

    fun onPause() {
        // isPause is set even when nothing is previewing, so the next onResume will still try to
        // resume.
        if (isPause) return
        isPause = true
        if (type == HikVisionViewType.IS_REAL) {
            if (mDevice != null && isShowing) {
                mHikVisionVideoView?.pausePreView()
            }
        } else if (type == HikVisionViewType.IS_PLAYBACK) {
            if (mDevice != null && isShowing) {
                mHikVisionVideoView?.pausePreviewPlayBack(true)
            }
        }
    }

    /**
     * The stop call is chosen by the argument, not by the stored type field.
     */
    fun onDestroy(type: HikVisionViewType) {
        if (mDevice != null && isShowing) {
            if (type == HikVisionViewType.IS_PLAYBACK) {
                mHikVisionVideoView!!.stopPreviewPlayBack()
            } else {
                mHikVisionVideoView!!.stopPreview()
            }
            this.mDevice = null
            this.isSupportVoice = false
        }
    }

    /*回放切换视频回调*/
    fun onMoveTimeCallback(type: HikVisionViewType, date: Date) {
    }

    fun changePlayBackMode(mode: PlayBackMode) {
        mHikVisionVideoView?.changePlayBackMode(mode)
    }

    /*播放器*/
    val id: Int
        // -1 means no view is attached, and 0 means a view that is not a HikVision7VideoView.
        get() = if (mHikVisionVideoView == null) -1 else if (mHikVisionVideoView is HikVision7VideoView)
            (mHikVisionVideoView as HikVision7VideoView).id
        else
            0

    /*选中*/
    var isSelected: Boolean
        get() = if (mHikVisionVideoView is HikVision7VideoView)
            (mHikVisionVideoView as HikVision7VideoView).isSelected
        else
            false
        set(selected) {
        if (mHikVisionVideoView is HikVision7VideoView) {
            (mHikVisionVideoView as HikVision7VideoView).isSelected = selected
        }
    }

    /*清除缓存*/
    fun clearCache(mDefaultHikVisionViewType: HikVisionViewType) {
        // Only real mode drops the device, but isLoading is reset in every mode.
        if (mDefaultHikVisionViewType == HikVisionViewType.IS_REAL) {
            mDevice = null
            this.isSupportVoice = false
            this.isSupportPTZ = false
        }
        this.isLoading = false
    }

    /*设置播放器纵横比*/
    private fun setVideoViewSize(
        size: HikVisionVideoViewSize?
    ) {
        // The !! throws if a null size is passed.
        mHikVisionVideoViewSize = size!!
        updateVideoViewSize()
    }

    fun updateVideoViewSize() {
        mHikVisionVideoView?.setVideoViewSize(mHikVisionVideoViewSize)
    }

    private fun updateVideoViewSizeFromRemote() {
        // With no device the current size is kept.
        mDevice?.let {
            setVideoViewSize(HikVisionVideoViewSize.getSizeByRatio(it.ratio))
        }
    }

    /*加载遮罩*/
    fun loadMask(isExtend: Boolean) {
        // The !! requires an attached view. The mark is null when no device is set.
        mHikVisionVideoView!!.loadMask(mDevice?.deviceMark,isExtend)
    }
}
