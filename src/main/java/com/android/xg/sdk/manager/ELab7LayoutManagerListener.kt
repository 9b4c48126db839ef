/*
 * Receives the callbacks of one video view slot and turns them into calls on the owning
 * ELab7LayoutManager. The tag argument the view passes is cast to Int and used as a slot index
 * into owner.mLayoutEntityList. Login, preview and stop events adjust the time axis, the saved
 * slot state (save/clear), the menu, the mask and the selection. Failures reset the slot's cache
 * to owner.mDefaultHikVisionViewType. Capture callbacks check the produced file, then add it to
 * the compare banner data or hand it to onSaveToSystemListener. Playback time updates are applied
 * only for the current item.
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
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.BitmapUtils
import com.telnono.arch.utils.FileUtils

import java.util.Date

/**
 * One instance per slot: position is fixed at construction, while callbacks carry their own slot
 * index in tag.
 */
class ELab7LayoutManagerListener(
    private val position: Int,
    private val owner: ELab7LayoutManager,
    private val entity: ELab7LayoutEntity,
) :
    OnHikVision7VideoClickListener {

    override fun onAddDeviceClickListener() {
        // On the slot that is already selected, a tap starts the add-device flow with that slot's
        // view type; on any other slot the tap only selects it.
        if (position == owner.mCurrentItem) owner.onAddDeviceListener.invoke(
            entity.mHikVisionVideoView?.type,
            position
        ) else owner.select(position)
    }

    override fun onSingleClickListener() {
        owner.select(position)
    }

    override fun onDoubleClickListener() {
        owner.select(position)
        // For the current slot a double tap toggles between the extended and restored layout using
        // owner.isExtend; otherwise the slot is always extended and then selected again.
        if (position == owner.mCurrentItem) {
            if (owner.isExtend) {
                owner.doubleClickToRestoreELabLayout(position)
            } else {
                owner.doubleClickToExtendELabLayout(position)
            }
        } else {
            owner.doubleClickToExtendELabLayout(position)
            owner.select(position)
        }
    }

    override fun onLoginLoading(type: HikVisionViewType?, hikVisionVideoStatus: HikVision7VideoStatus?) {
    }

    override fun onLoginSuccess(type: HikVisionViewType?) {
    }

    override fun onLoginFailure(tag: Any?, type: HikVisionViewType?) {
        // A failed login calls enableTimeAxis with false for the slot in tag and resets that
        // slot's cache.
        owner.enableTimeAxis(tag as Int, false)
        owner.mLayoutEntityList[tag as Int].clearCache(owner.mDefaultHikVisionViewType)
    }

    override fun onPreviewLoading(type: HikVisionViewType?, hikVisionVideoStatus: HikVision7VideoStatus?) {
    }

    override fun onLoading(tag: Any?, type: HikVisionViewType?, loading: Boolean) {
        // The time axis flag follows loading directly, so it gets true while loading and false
        // afterwards.
        owner.enableTimeAxis(tag as Int, loading)
    }

    override fun onChecked(tag: Any?, isChecked: Boolean) {
        owner.enableTimeAxis(tag as Int, false)
    }

    override fun onPreviewSuccess(
        tag: Any?,
        type: HikVisionViewType?,
        hikVisionVideoStatus: HikVision7VideoStatus?
    ) {
        // The slot is persisted through owner.save before the axis, menu and mask are refreshed
        // and the slot becomes the selection.
        owner.save(tag as Int)
        owner.enableTimeAxis(tag as Int, false)
        owner.refreshMenu()
        owner.loadMask()
        owner.select(tag as Int)
    }

    override fun onPreviewFailure(
        tag: Any?,
        type: HikVisionViewType?,
        hikVisionVideoStatus: HikVision7VideoStatus?
    ) {
        // This and the other failure paths reset the slot in tag but call enableTimeAxis for
        // mCurrentItem, which may be a different slot.
        owner.mLayoutEntityList[tag as Int].clearCache(owner.mDefaultHikVisionViewType)
        owner.refreshMenu()
        owner.enableTimeAxis(owner.mCurrentItem, false)
    }

    override fun onStopPreViewSuccess(tag: Any?, type: HikVisionViewType?) {
        // Stopping a preview clears the slot's saved state, then selects the same slot again.
        owner.clear(tag as Int)
        owner.enableTimeAxis(owner.mCurrentItem, false)
        owner.loadMask()
        owner.select(tag as Int)
    }

    override fun onStopPreViewFailure(tag: Any?, type: HikVisionViewType?) {
        owner.enableTimeAxis(tag as Int, false)
        owner.loadMask()
    }

    override fun onFindFileSuccess(type: HikVisionViewType?, playBackVideoFile: MutableList<RecordSegment>?) {
    }

    override fun onNoVideoSource(tag: Any?, type: HikVisionViewType?) {
        owner.mLayoutEntityList[tag as Int].clearCache(owner.mDefaultHikVisionViewType)
        owner.enableTimeAxis(owner.mCurrentItem, false)
    }

    override fun onErrorListener(tag: Any?, type: HikVisionViewType?, device: HikvisionDevice?, errorCode: Int) {
        // The numeric error code is formatted into the toast text.
        toast(owner.context.getString(R.string.elab_hk_signal_open_error, errorCode))
        owner.mLayoutEntityList[tag as Int].clearCache(owner.mDefaultHikVisionViewType)
        owner.enableTimeAxis(owner.mCurrentItem, false)
    }

    override fun onOpenVoiceErrorListener(
        type: HikVisionViewType?,
        device: HikvisionDevice?,
        errorCode: Int
    ) {
    }

    override fun onDraggingListener(tag: Any?, draggingStatus: DraggingStatus?) {
    }

    override fun onGetPictureListener(
        path: String?,
        hikVisionVideoStatus: HikVision7VideoStatus?,
        errorCode: Int,
        mode: CapturePicMode?
    ) {
        // A nonzero errorCode or a failed compare stop posts isCaptureVideoing = false to the
        // owner and shows the code; no file is touched.
        if (errorCode != 0 || hikVisionVideoStatus == HikVision7VideoStatus.STOP_COMPARE_VIDEO_FAILURE) {
            owner.post { owner.isCaptureVideoing = false }
            toast(
                owner.context.getString(
                    R.string.elab_hk_picture_compare_failure,
                    errorCode
                )
            )
            return
        }
        // A null path does nothing; compare mode feeds the banner, and every other mode, including
        // a null mode, saves to the system.
        path?.let {
            when (mode) {
                CapturePicMode.compare -> {
                    // A zero-length file is rejected with a toast; if buildBannerData returns null
                    // the banner is silently left unchanged.
                    if (FileUtils.getFileLength(it) == 0L) {
                        toast(owner.context.getString(R.string.elab_hk_zero_resource))
                        return
                    }
                    val bean = owner.buildBannerData(it)
                    bean?.let {
                        owner.mBannerData.add(bean)
                        owner.initCompareBanner()
                        owner.addDataToHBanner(owner.mBannerData)
                        toast(owner.context.getString(R.string.elab_hk_send_to_campare_screen))
                    }
                }
                else -> {
                    // In consultation mode the raw file is passed on unchanged; otherwise
                    // owner.waterMark is drawn onto it first and the file name returned by the
                    // watermark call is what gets saved.
                    if (owner.isConsultation) {
                        owner.onSaveToSystemListener.invoke(it, "image/*")
                    } else {
                        val fileName = BitmapUtils.addMultiLinesWatermark(
                            it,
                            mutableListOf(owner.waterMark),
                            14,
                            getColor(R.color.color_water_mark),
                            80,
                            50,
                            100
                        )
                        owner.onSaveToSystemListener.invoke(fileName!!, "image/*")
                    }
                    toast(owner.context.getString(R.string.elab_hk_save_to_system))
                }
            }
        }
    }

    override fun onGetVideoListener(
        hikVisionVideoStatus: HikVision7VideoStatus?,
        path: String?,
        captureTime: Int,
        errorCode: Int
    ) {
        if (errorCode != 0 || hikVisionVideoStatus == HikVision7VideoStatus.STOP_COMPARE_VIDEO_FAILURE) {
            owner.post { owner.isCaptureVideoing = false }
            toast(
                owner.context.getString(
                    R.string.elab_hk_video_compare_failure,
                    errorCode
                )
            )
            return
        }
        // UPDATE_COMPARE_VIDEO_TIME only refreshes the recording time in the menu; statuses other
        // than a successful stop are ignored.
        when (hikVisionVideoStatus) {
            HikVision7VideoStatus.UPDATE_COMPARE_VIDEO_TIME -> {
                owner.mMenuLayoutManager?.refreshCaptureVideo(captureTime)
            }
            HikVision7VideoStatus.STOP_COMPARE_VIDEO_SUCCESS -> {
                // The finished clip is handled inside post, in the same block that clears
                // isCaptureVideoing.
                owner.post {
                    owner.isCaptureVideoing = false
                    // captureTime must exceed 3: with 3 the file is deleted and the
                    // minimum-duration toast shows; with 4 it goes on to the zero-length check and
                    // the banner.
                    if (captureTime > 3) {
                        if (FileUtils.getFileLength(path) == 0L) {
                            toast(owner.context.getString(R.string.elab_hk_zero_resource))
                        } else {
                            owner.mBannerData.add(owner.buildBannerData(path!!)!!)
                            owner.initCompareBanner()
                            owner.addDataToHBanner(owner.mBannerData)
                            toast(owner.context.getString(R.string.elab_hk_send_to_campare_screen))
                        }
                    } else {
                        FileUtils.delete(path)
                        toast(owner.context.getString(R.string.elab_hk_video_duration_min_3))
                    }
                }
            }
            else -> {}
        }
    }

    override fun onChangeClarityListener(type: HikVisionStreamType?, status: Int) {
    }

    override fun onPlayBackModeChanged(type: HikVisionViewType?, mode: HikVisionPlayBackMode?) {
    }

    override fun onLocationListener(
        tag: Any?,
        x: Int,
        y: Int,
        device: HikvisionDevice?,
        event: MotionEvent?
    ) {
        // Touch positions are forwarded for any slot, using tag as the index.
        owner.adjustWho(tag as Int, x, y, event)
    }

    override fun onMoveTimeCallback(
        type: HikVisionViewType?,
        mode: PlayBackMode?,
        tag: Any?,
        currentTime: Long
    ) {
        // Time updates with a null tag or from a slot other than the current one are dropped.
        if (tag != null) {
            if (tag as Int != owner.mCurrentItem) {
                return
            }
            val entity = owner.mLayoutEntityList[owner.mCurrentItem]
            // The entity gets the new time only while showing, and the menu clock moves only when
            // mPlayBackMode is not NONE.
            if (entity.isShowing()) {
                entity.onMoveTimeCallback(owner.mDefaultHikVisionViewType, Date(currentTime))
                if (owner.mPlayBackMode != PlayBackMode.NONE) {
                    owner.mMenuLayoutManager?.setCurrentTime(currentTime)
                }
            }
        }
    }
}
