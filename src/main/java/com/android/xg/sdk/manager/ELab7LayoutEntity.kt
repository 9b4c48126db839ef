/*
 * Holds the playback state of one screen in a master/secondary layout and forwards commands to the
 * attached HikVision7VideoInterface view. doPreview and updateSourcePreview copy the device's back
 * device, voice channel and voice/PTZ flags into fields, then start live or playback video.
 * Playback starts two minutes before now, unless that moment falls inside one of the back device's
 * hidden periods, in which case a toast is shown. isPause is shared by onPause and onResume so
 * that each acts only once per state change. The view must be attached before stopPreview,
 * changeStream, updateHikVisionViewTypePreview or onDestroy run, because they dereference it with
 * !!. After each source or type change, the view size is re-derived from the device ratio.
 */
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
import com.telnono.arch.utils.TimeUtils
import java.io.Serializable
import java.util.Date

/**
 * 海康主从屏布局 用户保存 单个屏幕播放状态
 */
class ELab7LayoutEntity : Serializable {
    //设备
    var mDevice: HikvisionDevice? = null
    /**
     * Playback source taken from mDevice.backDevice. isShowing counts the screen as showing while
     * either this or mDevice is set.
     */
    var mBackDevice: HikvisionDevice? = null

    var voice: VoiceChannel? = null
    /**
     * Attached from outside. Null-safe calls are skipped silently when it is absent, but the
     * methods using !! throw.
     */
    var mHikVisionVideoView: HikVision7VideoInterface? = null

    //是否支持云台
    var isSupportPTZ = false

    //是否支持对讲
    var isSupportVoice = false

    /**
     * 是否暂停播放
     */
    var isPause = false

    //是否显示播放或加载中
    var isLoading: Boolean = false

    /**
     * 2 * 60 * 1000 = 120000 ms. Example: at 10:00:00 the playback start becomes 09:58:00.
     */
    val offsetDate = 2 * 60 * 1000

    //控制大小
    var mHikVisionVideoViewSize = HikVisionVideoViewSize.IS_4X3

    //开启预览 可能是播放回放 也可能是实时
    fun doPreview(
        device: HikvisionDevice?,
        type: HikVisionViewType,
        mDefaultHikVisionStreamType: HikVisionStreamType
    ) {
        // Assigned before the null check, so passing null clears mDevice but leaves the other
        // fields unchanged.
        this.mDevice = device
        if (this.mDevice == null) return
        this.mBackDevice = this.mDevice?.backDevice
        this.voice = this.mDevice?.voiceChannel
        this.isSupportVoice = this.mDevice?.isSupportVoice ?: false
        this.isSupportPTZ = this.mDevice?.isSupportPTZ ?: false
        // Types other than live and the two playback types start nothing, but the size update
        // below still runs.
        if (type == HikVisionViewType.IS_REAL) {
            this.mHikVisionVideoView?.doPreview(this.mDevice, mDefaultHikVisionStreamType)
        } else if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            if (this.mBackDevice != null) {
                val date = Date(System.currentTimeMillis() - offsetDate)
                if (!isInHiddenPeriods(date)) {
                    this.mHikVisionVideoView?.let {
                        it.doPreviewPlayBack(this.mBackDevice, date)
                    }
                } else {
                    toast(R.string.no_permission_video_source)
                }
            } else {
                // No back device in playback mode: stopPreview stops playback on the view and
                // resets isPause.
                stopPreview(type)
            }
        }
        updateVideoViewSizeFromRemote()
    }

    //切换码流
    fun changeStream(type: HikVisionStreamType?) {
        // Skipped when neither mDevice nor mBackDevice is set.
        if (isShowing()) {
            mHikVisionVideoView!!.changeStream(type)
        }
    }

    /**
     * Live mode clears every device field. Playback mode clears only mBackDevice, so mDevice
     * remains and isShowing can stay true.
     */
    fun stopPreview(type: HikVisionViewType) {
        if (type == HikVisionViewType.IS_REAL) {
            this.mHikVisionVideoView!!.stopPreview()
            mDevice = null
            this.mBackDevice = null
            this.isSupportVoice = false
            this.isSupportPTZ = false
            this.voice = null
        } else if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            this.mHikVisionVideoView!!.stopPreviewPlayBack()
            this.mBackDevice = null
        }
        isPause = false
    }

    /**
     * 更新数据源 并更新播放内容 时间回放 实时预览更新
     */
    fun updateSourcePreview(device: HikvisionDevice, type: HikVisionViewType) {
        // Unlike doPreview, there is no early return. The view is updated even when the back
        // device is null.
        this.mDevice = device
        if (this.mDevice != null) {
            this.mBackDevice = this.mDevice?.backDevice
            this.voice = this.mDevice?.voiceChannel
            this.isSupportVoice = this.mDevice?.isSupportVoice ?: false
            this.isSupportPTZ = this.mDevice?.isSupportPTZ ?: false
        }
        if (type == HikVisionViewType.IS_REAL) {
            this.mHikVisionVideoView?.let {
                it.updatePreViewSource(this.mDevice)
            }
        } else if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            val date = Date(System.currentTimeMillis() - offsetDate)
            if (!isInHiddenPeriods(date)) {
                this.mHikVisionVideoView?.let {
                    it.updatePreViewPlayBack(
                        this.mBackDevice,
                        date
                    )
                }
            } else {
                // If the start moment is hidden, current playback is stopped as well as toasted,
                // rather than left on the old source.
                this.mHikVisionVideoView?.stopPreviewPlayBack()
                toast(R.string.no_permission_video_source)
            }
        }
        updateVideoViewSizeFromRemote()
    }


    /**
     * 更新海康播放视图类型
     * @param type 视图类型
     */
    fun updateHikVisionViewTypePreview(type: HikVisionViewType) {
        /**
         * 先更新内部数据播放状态
         */
        mHikVisionVideoView!!.setType(type)
        // The view's type is set first, so its internal state already matches before it receives
        // the update below.
        when (type) {
            HikVisionViewType.IS_REAL -> {
                this.mDevice?.let {
                    // Live mode passes no date and never flags a hidden period.
                    this.mHikVisionVideoView?.updateHikVisionViewTypePreview(it, null, type, false)
                }
            }
            HikVisionViewType.IS_PLAYBACK, HikVisionViewType.IS_NEW_PLAYBACK -> {
                val date = Date(System.currentTimeMillis() - offsetDate)
                // The hidden flag is passed to the view instead of skipping the update. Both
                // toasts can appear when the back device is null.
                val isInHiddenPeriods = isInHiddenPeriods(date)
                this.mHikVisionVideoView?.updateHikVisionViewTypePreview(
                    this.mBackDevice, date, type, isInHiddenPeriods
                )
                if (isInHiddenPeriods) toast(R.string.no_permission_video_source)
                if (this.mBackDevice == null)
                    toast(getStringById(R.string.elab_no_playback_resources))
            }
            else -> {

            }
        }
        updateVideoViewSizeFromRemote()
    }


    /**
     * 是否在隐藏时间段
     */
    fun isInHiddenPeriods(date: Date): Boolean {
        // Without a back device or hidden periods, nothing is hidden.
        return if (this.mBackDevice != null && this.mBackDevice!!.hiddenPeriods != null) {
            var isInHiddenPeriods = false
            for (hiddenPeriods in this.mBackDevice!!.hiddenPeriods!!.filterNotNull()) {
                val startDate = TimeUtils.getDate(hiddenPeriods.startTime, 0L, 1000)
                val endDate = TimeUtils.getDate(hiddenPeriods.endTime, 0L, 1000)
                // Periods are ORed, so one match is enough. The comparisons are strict: with a
                // period from 09:00 to 10:00, 09:58 is hidden, while exactly 09:00 or 10:00 is
                // not.
                isInHiddenPeriods =
                    isInHiddenPeriods or (date.after(startDate) && date.before(endDate))
            }
            isInHiddenPeriods
        } else {
            false
        }
    }

    ////////////////////////////////////////回放相关逻辑/////////////////////////////////////////////
    fun updatePlayBackPreview(
        type: HikVisionViewType,
        startDate: Date?
    ) {
        // A null start, a non-playback type, a missing back device or an empty screen leaves
        // playback unchanged.
        if (startDate == null) return
        if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            if (this.mBackDevice != null && isShowing()) {
                if (!isInHiddenPeriods(startDate)) {
                    this.mHikVisionVideoView?.let {
                        it.updatePreViewPlayBack(this.mBackDevice, startDate)
                    }
                } else {
                    toast(R.string.no_permission_video_source)
                }
            }
        }
    }

    /**
     * 播放控制模式
     */
    fun setPlayBackMode(
        mDefaultHikVisionViewType: HikVisionViewType,
        mode: HikVisionPlayBackMode?,
        withAnimation: Boolean
    ) {
        // Only IS_PLAYBACK is handled here; IS_NEW_PLAYBACK changes no control mode.
        if (mDefaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK && isShowing()) {
            mHikVisionVideoView?.let { it.setPlayBackControlMode(mode) }
        }
    }

    //时间 控制回调
    fun onMoveTimeCallback(
        type: HikVisionViewType,
        date: Date
    ) {
        // Dragging the timeline into a hidden period pauses playback. Leaving it resumes without
        // the loading indicator.
        if (isInHiddenPeriods(date)) {
            toast(R.string.no_permission_video_source)
            onPause(type)
        } else {
            onResume(type, false)
        }
    }

    /**
     * 展示中 能够播放视频或者 已选择设备
     */
    fun isShowing(): Boolean {
        return (mDevice != null) || (this.mBackDevice != null)
    }


    //恢复播放 主要用作状态暂停恢复的作用
    fun onResume(type: HikVisionViewType, showLoading: Boolean = true) {
        // Requires mDevice even for playback.
        if (mDevice == null) return
        if (!isPause) {
            // When not paused, this only shows the loading indicator for 500 (if asked) and
            // returns.
            if (showLoading) mHikVisionVideoView?.showVideoLoading(500)
            return
        }
        // Cleared before resuming, so a later onPause acts again.
        isPause = false
        if (type == HikVisionViewType.IS_REAL) {
            if (mDevice != null)
                mHikVisionVideoView?.resumePreView()
        } else if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            if (this.mBackDevice != null) {
                mHikVisionVideoView?.resumePreviewPlayBack(true)
            }
        }
    }

    //暂停播放
    fun onPause(type: HikVisionViewType) {
        // Repeat calls are no-ops. isPause is set before the device checks, so it becomes true
        // even when nothing on the view is paused.
        if (isPause) return
        isPause = true
        if (type == HikVisionViewType.IS_REAL) {
            if (mDevice != null && isShowing())
                mHikVisionVideoView?.pausePreView()
        } else if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            if (this.mBackDevice != null && isShowing()) {
                mHikVisionVideoView?.pausePreviewPlayBack(true)
            }
        }
    }

    fun onDestroy(type: HikVisionViewType) {
        // Stops the stream matching the type, then clears only mDevice and the voice flag.
        // mBackDevice, the PTZ flag and the voice channel are kept.
        if (mDevice == null || !isShowing()) return
        if ((type == HikVisionViewType.IS_PLAYBACK) || (type == HikVisionViewType.IS_NEW_PLAYBACK)) {
            mHikVisionVideoView!!.stopPreviewPlayBack()
        } else {
            mHikVisionVideoView!!.stopPreview()
        }
        mDevice = null
        isSupportVoice = false
    }

    //改变播放模式
    fun changePlayBackMode(mode: PlayBackMode) {
        this.mHikVisionVideoView?.changePlayBackMode(mode)
    }

    fun getDeviceId(): Int {
        // Without a device, every empty screen returns the same fallback: the hash of an empty
        // string.
        return this.mDevice?.deviceId ?: "".hashCode()
    }

    fun getId(): Int {
        // -1 means no view is attached, 0 means a view of another implementation, and otherwise
        // the value is the view's own id.
        return if (mHikVisionVideoView == null) {
            -1
        } else {
            if (mHikVisionVideoView is HikVision7VideoView)
                return (mHikVisionVideoView as HikVision7VideoView).id
            else 0
        }
    }

    /**
     * Selection exists only on HikVision7VideoView. Other implementations report false here and
     * ignore setSelected.
     */
    fun isSelected(): Boolean {
        return if (mHikVisionVideoView != null)
            if (mHikVisionVideoView is HikVision7VideoView)
                (mHikVisionVideoView as HikVision7VideoView).isSelected
            else false
        else false
    }

    fun setSelected(selected: Boolean) {
        if (mHikVisionVideoView != null)
            if (mHikVisionVideoView is HikVision7VideoView)
                (mHikVisionVideoView as HikVision7VideoView).isSelected = selected
    }

    //清理缓存
    fun clearCache(mDefaultHikVisionViewType: HikVisionViewType) {
        // isLoading is always reset, but device fields are cleared only for live mode. The voice
        // channel is kept in both cases.
        isLoading = false
        if (mDefaultHikVisionViewType == HikVisionViewType.IS_REAL) {
            mDevice = null
            mBackDevice = null
            isSupportVoice = false
            isSupportPTZ = false
        }
    }


    fun setEnableDrag(enable: Boolean) {
        mHikVisionVideoView?.setEnableDrag(enable)
    }

    /**
     * The size is stored first so that updateVideoViewSize can reapply it later, for example after
     * a view is attached.
     */
    private fun setVideoViewSize(size: HikVisionVideoViewSize) {
        mHikVisionVideoViewSize = size
        updateVideoViewSize()
    }

    fun updateVideoViewSize() {
        mHikVisionVideoView?.setVideoViewSize(mHikVisionVideoViewSize)
    }

    /**
     * Runs only when a device is set. The device ratio is dereferenced with !!, so such a device
     * must carry one; it is mapped through getSizeByRatio.
     */
    private fun updateVideoViewSizeFromRemote() {
        val device = mDevice
        if (device != null) {
            setVideoViewSize(HikVisionVideoViewSize.getSizeByRatio(mDevice?.ratio!!))
        }
    }

    fun loadMask(isExtend: Boolean) {
        // With no device, the mark passed to the view is null.
        mHikVisionVideoView?.loadMask(mDevice?.deviceMark, isExtend)
    }
}
