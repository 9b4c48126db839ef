/*
 * Routes the callbacks from one cell's video view into the shared layout manager, which the
 * listener reaches for all selection, time-axis, menu and banner state. Taps decide whether a cell
 * is selected, extended or restored, or asks to add a device, by comparing the cell's position
 * with manager.mCurrentItem and manager.isExtend. Login, preview and error events switch the time
 * axis on or off and refresh the menu. Capture results go either into manager.mBannerData for the
 * compare screen or to the system gallery through manager.onSaveToSystemListener.
 */
package com.android.xg.sdk.manager

import android.view.MotionEvent
import com.android.xg.sdk.R
import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.play.DraggingStatus
import com.android.xg.sdk.play.HikVision7VideoStatus
import com.android.xg.sdk.play.OnHikVision7VideoClickListener
import com.android.xg.sdk.timeseek.RecordSegment
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.BitmapUtils
import com.telnono.arch.utils.FileUtils

/**
 * One listener per cell: position is fixed at construction and is compared with
 * manager.mCurrentItem to tell whether an event concerns the selected cell.
 */
class ELab6LayoutListener(
    private val position: Int,
    private val manager: ELab6LayoutManager,
    private val entity: ELab6LayoutEntity
) : OnHikVision7VideoClickListener {
    /**
     * The first tap on an unselected cell only selects it. A tap on the selected cell passes the
     * view type (null when the entity has no view) and the position to onAddDeviceListener.
     */
    override fun onAddDeviceClickListener() {
        if (position == manager.mCurrentItem) {
            manager.onAddDeviceListener?.invoke(entity.mHikVisionVideoView?.type, position)
        } else {
            manager.select(position)
        }
    }

    override fun onSingleClickListener() {
        manager.select(position)
    }

    /**
     * On the selected cell a double click toggles between extend and restore according to
     * manager.isExtend. On any other cell it always extends and then selects. For example, with
     * mCurrentItem 0, double-clicking cell 2 extends cell 2 and then makes it current.
     */
    override fun onDoubleClickListener() {
        if (position == manager.mCurrentItem) {
            if (manager.isExtend)
                manager.doubleClickToRestoreELabLayout(position)
            else
                manager.doubleClickToExtendELabLayout(position)

        } else {
            manager.doubleClickToExtendELabLayout(position)
            manager.select(position)
        }
    }

    override fun onDraggingListener(tag: Any?, draggingStatus: DraggingStatus) {

    }

    override fun onLoginLoading(
        type: HikVisionViewType,
        hikVisionVideoStatus: HikVision7VideoStatus
    ) {

    }

    override fun onLoginSuccess(type: HikVisionViewType) {

    }

    /**
     * The tag is expected to be the cell position as an Int. Any other non-null value makes the
     * cast throw ClassCastException.
     */
    override fun onLoginFailure(tag: Any?, type: HikVisionViewType) {
        manager.enableTimeAxis(tag as Int, false)
    }

    /**
     * The loading flag is passed straight through, so the time axis is enabled while loading is
     * true and disabled once it turns false.
     */
    override fun onLoading(tag: Any?, type: HikVisionViewType, loading: Boolean) {
        manager.enableTimeAxis(tag as Int, loading)
    }

    override fun onPreviewLoading(
        type: HikVisionViewType,
        hikVisionVideoStatus: HikVision7VideoStatus
    ) {

    }

    /**
     * On success the tagged cell's time axis is disabled before the menu is refreshed and the mask
     * is loaded.
     */
    override fun onPreviewSuccess(
        tag: Any?,
        type: HikVisionViewType,
        hikVisionVideoStatus: HikVision7VideoStatus
    ) {
        manager.enableTimeAxis(tag as Int, false)
        manager.refreshMenu()
        manager.loadMask()
    }

    /**
     * This failure path, like the stop, no-source and error callbacks below, disables the time
     * axis of the currently selected cell rather than the tagged one.
     */
    override fun onPreviewFailure(
        tag: Any?,
        type: HikVisionViewType,
        hikVisionVideoStatus: HikVision7VideoStatus
    ) {
        manager.refreshMenu()
        manager.enableTimeAxis(manager.mCurrentItem, false)
    }

    override fun onStopPreViewSuccess(tag: Any?, type: HikVisionViewType) {
        manager.enableTimeAxis(manager.mCurrentItem, false)
    }

    override fun onStopPreViewFailure(tag: Any?, type: HikVisionViewType) {
        manager.enableTimeAxis(tag as Int, false)
    }

    override fun onNoVideoSource(tag: Any?, type: HikVisionViewType) {
        manager.enableTimeAxis(manager.mCurrentItem, false)
    }

    override fun onErrorListener(
        tag: Any?,
        type: HikVisionViewType,
        device: HikvisionDevice?,
        errorCode: Int
    ) {
        manager.showErrorDialog(errorCode)
        manager.enableTimeAxis(manager.mCurrentItem, false)
    }

    /**
     * Nothing happens when tag is null. The local entity shadows the constructor field and belongs
     * to the selected cell, not to the cell that sent the time.
     */
    override fun onMoveTimeCallback(type: HikVisionViewType, mode: PlayBackMode, tag: Any?, currentTime: Long) {
        if (tag != null) {
            // Only the view currently in playback drives the time axis
            if (tag as Int != manager.playBackIndex){
                return
            }
            val entity = manager.mLayoutEntityList[manager.mCurrentItem]
            if (entity.isShowing){
                manager.mMenuLayoutManager?.setCurrentTime(currentTime)
            }
        }
    }

    /**
     * A non-zero errorCode only shows a toast with the code. With errorCode 0 and a null path
     * nothing happens.
     */
    override fun onGetPictureListener(
        path: String?,
        hikVisionVideoStatus: HikVision7VideoStatus,
        errorCode: Int,
        mode: CapturePicMode
    ) {
        if (errorCode != 0) {
            val string = manager.context.getString(R.string.elab_hk_picture_compare_failure)
            val format = String.format(string, errorCode)
            toast(format)
        } else {
            path?.let {
                if (mode == CapturePicMode.compare) {
                    // An empty file is rejected. If buildBannerData returns null the capture is
                    // dropped with no toast. Otherwise the whole banner list is pushed again after
                    // initCompareBanner.
                    if (FileUtils.getFileLength(path) == 0L) {
                        toast(manager.context.getString(R.string.elab_hk_zero_resource))
                    } else {
                        manager.buildBannerData(path)?.let{
                            manager.mBannerData.add(it)
                            manager.initCompareBanner()
                            manager.addDataToHBanner(manager.mBannerData)
                            toast(manager.context.getString(R.string.elab_hk_send_to_campare_screen))
                        }
                    }
                } else {
                    // In consultation mode the raw capture is saved unchanged. Otherwise a copy
                    // carrying manager.waterMark is saved.
                    if (manager.isConsultation) {
                        manager.onSaveToSystemListener?.invoke(path, "image/*")
                    } else {
                        val filePath = BitmapUtils.addMultiLinesWatermark(
                            path,
                            mutableListOf(manager.waterMark),
                            14,
                            getColor(R.color.color_water_mark),
                            80,
                            50,
                            100
                        )
                        //保存系统相册
                        manager.onSaveToSystemListener?.invoke(filePath!!, "image/*")
                    }
                    // This toast appears in both branches, even when onSaveToSystemListener is
                    // null and nothing was saved.
                    toast(manager.context.getString(R.string.elab_hk_save_to_system))
                }
            }

        }
    }

    /**
     * UPDATE_COMPARE_VIDEO_TIME forwards the running captureTime to the menu. Other statuses with
     * errorCode 0 are ignored.
     */
    override fun onGetVideoListener(
        hikVisionVideoStatus: HikVision7VideoStatus?,
        path: String?,
        captureTime: Int,
        errorCode: Int
    ) {
        if (errorCode != 0) {
            val format =
                String.format(getStringById(R.string.elab_hk_video_compare_failure), errorCode)
            toast(format)
        } else {
            when (hikVisionVideoStatus) {
                HikVision7VideoStatus.UPDATE_COMPARE_VIDEO_TIME -> {
                    manager.mMenuLayoutManager?.refreshCaptureVideo(captureTime)
                }
                HikVision7VideoStatus.STOP_COMPARE_VIDEO_SUCCESS -> {
                    // Clearing isCaptureVideoing and the banner updates run inside manager.post,
                    // so they happen later rather than inside this callback.
                    manager.post {
                        manager.isCaptureVideoing = false
                        // Clips of 3 seconds or less are discarded
                        if (captureTime > 3) {
                            if (FileUtils.getFileLength(path) == 0L) {
                                toast(manager.context.getString(R.string.elab_hk_zero_resource))
                            } else {
                                manager.mBannerData.add(manager.buildBannerData(path!!)!!)
                                manager.initCompareBanner()
                                manager.addDataToHBanner(manager.mBannerData)
                                toast(manager.context.getString(R.string.elab_hk_send_to_campare_screen))
                            }
                        } else {
                            FileUtils.delete(path)
                            toast(manager.context.getString(R.string.elab_hk_video_duration_min_3))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The clarity, check, voice-error, location, file-search and playback-mode callbacks have no
     * effect on this layout.
     */
    override fun onChangeClarityListener(type: HikVisionStreamType, status: Int) {

    }

    override fun onChecked(tag: Any?, isChecked: Boolean) {

    }

    override fun onOpenVoiceErrorListener(
        type: HikVisionViewType,
        device: HikvisionDevice,
        errorCode: Int
    ) {
    }

    override fun onLocationListener(
        tag: Any?,
        x: Int,
        y: Int,
        device: HikvisionDevice,
        event: MotionEvent
    ) {

    }

    override fun onFindFileSuccess(
        type: HikVisionViewType,
        playBackVideoFile: MutableList<RecordSegment>
    ) {

    }

    override fun onPlayBackModeChanged(
        type: HikVisionViewType,
        mode: HikVisionPlayBackMode
    ) {

    }
}
