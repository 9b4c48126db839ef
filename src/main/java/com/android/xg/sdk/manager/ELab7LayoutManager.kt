package com.android.xg.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutElab7ManagerBinding
import com.android.xg.sdk.device.HikVisionDeviceHelper
import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.hbanner.HTextureBanner
import com.android.xg.sdk.hbanner.Transformer
import com.android.xg.sdk.hbanner.loader.ViewItemBean
import com.android.xg.sdk.menu.ELab7MenuBean
import com.android.xg.sdk.model.DeviceLocation
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.play.HikVision7VideoView
import com.android.xg.sdk.play.HikVisionVideoViewSize
import com.android.xg.sdk.timeseek.OnSelectTimeListener
import com.android.xg.sdk.widget.ZoomLayout
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.ScreenUtils
import java.util.Date
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The main E-Lab video wall: six camera slots (hk_textureview_1..6, slots 0-5) and the compare banner
 * (hk_banner, slot 6). The whole wall shows one view type at a time: live (IS_REAL), playback (IS_PLAYBACK /
 * IS_NEW_PLAYBACK, each slot playing its device's playback device) or compare (IS_COMPARE: the selected
 * camera beside the compare banner). FORE shows slots 0-3 in a 2x2 grid, SIX slots 0-5 (2 columns in
 * portrait, 3 in landscape). A slot's device is persisted through ELabLayoutManagerRestore while it previews.
 */
class ELab7LayoutManager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZoomLayout(context, attrs), OnSelectTimeListener, DefaultLifecycleObserver {

    private val binding: LayoutElab7ManagerBinding =
        LayoutElab7ManagerBinding.inflate(LayoutInflater.from(context), this, true)

    /** Slot of the compare banner; slots below it are cameras. */
    internal val compareIndex = 6

    internal val mLayoutEntityList: LinkedList<ELab7LayoutEntity> = LinkedList()

    internal val mBannerData = mutableListOf<ViewItemBean>()

    private var compareBanner: HTextureBanner? = null

    internal var mCurrentItem = 0

    internal var isExtend = false

    internal var isConsultation = false

    internal var isCaptureVideoing = false

    internal var waterMark = ""

    internal var mMenuLayoutManager: ELab7MenuLayoutManager? = null

    internal var mDefaultHikVisionViewType = HikVisionViewType.IS_REAL

    internal var mPlayBackMode = PlayBackMode.SYNC

    private var mCurrentLayoutType = ELab7LayoutType.FORE

    private var mDefaultHikVisionStreamType = HikVisionStreamType.MainStream

    private var mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY

    /** The camera slot shown beside the banner in compare mode. */
    private var compareSource = 0

    private var loadingDevices = false

    private var pendingDeviceBatches = 0

    private val deviceBatchLock = Mutex()

    internal var onAddDeviceListener: (HikVisionViewType?, Int) -> Unit = { _, _ -> }

    internal var onSaveToSystemListener: (String, String) -> Unit = { _, _ -> }

    private var onStreamTypeChangedListener: ((HikVisionViewType, HikVisionStreamType) -> Unit)? = null

    private var onLayoutTypeChangedListener: ((ELab7LayoutType) -> Unit)? = null

    private var onSelectListener: ((Int, Boolean) -> Unit)? = null

    private val mConstraintSet = ConstraintSet()

    private val ratio = HikVisionVideoViewSize.IS_4X3.value

    /** Devices added by addDevices start this far apart, so logins do not all hit at once. */
    val delayPlay: Long = 1200

    init {
        HikVisionDeviceHelper.initELabDeviceHelper(false)
        listOf(
            binding.hkTextureview1, binding.hkTextureview2, binding.hkTextureview3,
            binding.hkTextureview4, binding.hkTextureview5, binding.hkTextureview6, binding.hkBanner
        ).forEachIndexed { index, view -> addEntity(index, view) }
        initCompareBanner()
        relayout()
    }

    private fun addEntity(index: Int, view: HikVision7VideoView) {
        val entity = ELab7LayoutEntity()
        view.tag = index
        view.setType(if (index == compareIndex) HikVisionViewType.IS_COMPARE else HikVisionViewType.IS_REAL)
        view.hideName(false)
        entity.mHikVisionVideoView = view
        view.setOnHikVisionVideoClickListener(ELab7LayoutManagerListener(index, this, entity))
        mLayoutEntityList.add(entity)
    }

    private fun logger(msg: String) {
        Log.i("ELab7LayoutManager", msg)
    }

    // ------------------------------------------------ layout ------------------------------------------------

    /** Slots shown by the current layout and view type, in slot order. */
    internal fun visibleSlots(): List<Int> {
        if (mDefaultHikVisionViewType == HikVisionViewType.IS_COMPARE) return listOf(compareSource, compareIndex)
        return (0 until mCurrentLayoutType.value).toList()
    }

    private fun isRealLand(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Lays the visible slots out in a grid of 4:3 cells sized from the screen (the shorter side in
     * landscape, the width in portrait, at most the wall's height); hidden slots get 0x0 and are paused.
     */
    private fun relayout() {
        val slots = visibleSlots()
        val land = isRealLand()
        val columns = when {
            slots.size <= 2 -> if (land) 2 else 1
            slots.size == 4 -> 2
            else -> if (land) 3 else 2
        }
        val rows = (slots.size + columns - 1) / columns
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val cellWidth: Int
        val cellHeight: Int
        if (land) {
            val maxCellHeight = min(min(screenWidth, screenHeight), if (height > 0) height else Int.MAX_VALUE) / rows
            cellWidth = min((maxCellHeight / ratio).toInt(), max(screenWidth, screenHeight) / columns)
            cellHeight = (cellWidth * ratio).toInt()
        } else {
            cellWidth = min(min(screenWidth, screenHeight) / columns, if (height > 0) (height / rows / ratio).toInt() else Int.MAX_VALUE)
            cellHeight = (cellWidth * ratio).toInt()
        }
        mConstraintSet.clone(binding.managerConstraintParent)
        mLayoutEntityList.forEachIndexed { index, entity ->
            val viewId = entity.getId()
            mConstraintSet.clear(viewId)
            mConstraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            mConstraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            val cell = slots.indexOf(index)
            if (cell < 0) {
                mConstraintSet.constrainWidth(viewId, 0)
                mConstraintSet.constrainHeight(viewId, 0)
                if (entity.isShowing()) entity.onPause(mDefaultHikVisionViewType)
            } else {
                mConstraintSet.constrainWidth(viewId, cellWidth)
                mConstraintSet.constrainHeight(viewId, cellHeight)
                mConstraintSet.setMargin(viewId, ConstraintSet.LEFT, cell % columns * cellWidth)
                mConstraintSet.setMargin(viewId, ConstraintSet.TOP, cell / columns * cellHeight)
                if (entity.isShowing()) entity.onResume(mDefaultHikVisionViewType, false)
            }
        }
        mConstraintSet.applyTo(binding.managerConstraintParent)
        isExtend = false
        if (mCurrentItem !in slots) select(slots.first())
        updateVideoViewSize()
        loadMask()
    }

    /** The cells follow the room the wall gets (the bar and the menu take the rest of the screen). */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh && !isExtend) post { relayout() }
    }

    /** Gives the slot the whole wall; the other slots get 0x0. */
    internal fun doubleClickToExtendELabLayout(position: Int) {
        val land = isRealLand()
        val side = min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val width = if (land) (side / ratio).toInt() else side
        val height = if (land) side else (side * ratio).toInt()
        mLayoutEntityList.forEachIndexed { index, entity ->
            val viewId = entity.getId()
            mConstraintSet.clear(viewId)
            mConstraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            mConstraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            mConstraintSet.constrainWidth(viewId, if (index == position) width else 0)
            mConstraintSet.constrainHeight(viewId, if (index == position) height else 0)
        }
        mConstraintSet.applyTo(binding.managerConstraintParent)
        isExtend = true
        updateVideoViewSize()
        loadMask()
    }

    /** Back to the grid of the current layout type. */
    internal fun doubleClickToRestoreELabLayout(position: Int) {
        relayout()
    }

    fun updateVideoViewSize() {
        mLayoutEntityList.forEach { it.updateVideoViewSize() }
    }

    fun onScreenChanged(newConfig: Configuration) {
        if (isExtend) doubleClickToExtendELabLayout(mCurrentItem) else relayout()
    }

    private fun isTouchMode(): Boolean {
        if (canTouch) toast(getStringById(R.string.please_close_electronic_zoom))
        return canTouch
    }

    /**
     * -1 toggles FORE and SIX; 4 and 6 set them. Blocked while the electronic zoom is on.
     */
    fun changeELabLayoutType(num: Int = -1): ELab7LayoutType {
        if (isTouchMode()) return mCurrentLayoutType
        mCurrentLayoutType = when (num) {
            -1 -> if (mCurrentLayoutType == ELab7LayoutType.FORE) ELab7LayoutType.SIX else ELab7LayoutType.FORE
            4 -> ELab7LayoutType.FORE
            6 -> ELab7LayoutType.SIX
            else -> mCurrentLayoutType
        }
        relayout()
        onLayoutTypeChangedListener?.invoke(mCurrentLayoutType)
        return mCurrentLayoutType
    }

    /**
     * Switches the whole wall to the view type; each camera slot follows (live, playback or paused for
     * compare). Compare mode puts the selected camera beside the banner and selects the banner.
     */
    fun changHikVisionViewType(type: HikVisionViewType) {
        if (isTouchMode()) return
        if (isCaptureVideoing) {
            toast(context.getString(R.string.elab_wait_please_for_video_campare))
            return
        }
        if (type == mDefaultHikVisionViewType) return
        if (type == HikVisionViewType.IS_COMPARE) {
            compareSource = if (mCurrentItem < compareIndex) mCurrentItem else 0
        }
        val previous = mDefaultHikVisionViewType
        mDefaultHikVisionViewType = type
        mMenuLayoutManager?.dismiss()
        if (type != HikVisionViewType.IS_COMPARE) {
            mLayoutEntityList.forEachIndexed { index, entity ->
                if (index != compareIndex && entity.mDevice != null) entity.updateHikVisionViewTypePreview(type)
            }
        } else if (previous != HikVisionViewType.IS_REAL) {
            val entity = mLayoutEntityList[compareSource]
            if (entity.mDevice != null) entity.updateHikVisionViewTypePreview(HikVisionViewType.IS_REAL)
        }
        relayout()
        if (type == HikVisionViewType.IS_COMPARE) select(compareIndex)
        refreshMenu()
        onStreamTypeChangedListener?.invoke(mDefaultHikVisionViewType, mDefaultHikVisionStreamType)
    }

    // ------------------------------------------------ selection and menu ------------------------------------------------

    /**
     * Makes the slot current (exactly one selected); refused while a compare video records.
     */
    internal fun select(position: Int) {
        if (position !in mLayoutEntityList.indices) return
        if (isCaptureVideoing && position != mCurrentItem) {
            toast(context.getString(R.string.elab_wait_please_for_video_campare))
            return
        }
        mLayoutEntityList.forEachIndexed { index, entity -> entity.setSelected(index == position) }
        mCurrentItem = position
        refreshMenu()
        onSelectListener?.invoke(position, position == visibleSlots().first())
    }

    /** The menu of the current slot: compare for the banner, playback or live for a camera. */
    internal fun refreshMenu() {
        val menu = mMenuLayoutManager ?: return
        val entity = mLayoutEntityList[mCurrentItem]
        when {
            mCurrentItem == compareIndex -> menu.refreshCompareMenu()
            mDefaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK || mDefaultHikVisionViewType == HikVisionViewType.IS_NEW_PLAYBACK ->
                menu.refreshPlayBackMenu(
                    isSync = mPlayBackMode != PlayBackMode.ASYNC,
                    isPlay = !entity.isPause,
                    isNewPlayback = mDefaultHikVisionViewType == HikVisionViewType.IS_NEW_PLAYBACK
                )
            else -> {
                menu.refreshRealMenu(
                    entity.isSupportVoice, isConsultation, entity.isSupportPTZ, mCurrentLayoutType
                )
                menu.refreshVoiceStatus(entity)
            }
        }
    }

    internal fun loadMask() {
        val entity = mLayoutEntityList[mCurrentItem]
        if (entity.isShowing()) entity.loadMask(isExtend)
    }

    /**
     * Locks the time axis while the current slot loads playback; unlocks it when no slot loads.
     */
    internal fun enableTimeAxis(position: Int, loading: Boolean) {
        if (position !in mLayoutEntityList.indices) return
        mLayoutEntityList[position].isLoading = loading
        if (mDefaultHikVisionViewType != HikVisionViewType.IS_PLAYBACK && mDefaultHikVisionViewType != HikVisionViewType.IS_NEW_PLAYBACK) return
        mMenuLayoutManager?.setCanMove(mLayoutEntityList.none { it.isLoading })
    }

    fun attachMainMenu(menu: ELab7MenuLayoutManager) {
        mMenuLayoutManager = menu
        menu.setOnSelectTimeListener(this)
        select(mCurrentItem)
        menu.refreshClarity(mDefaultHikVisionStreamType)
    }

    // ------------------------------------------------ devices ------------------------------------------------

    internal fun save(position: Int) {
        ELabLayoutManagerRestore.save(position, mLayoutEntityList[position].mDevice)
    }

    internal fun clear(position: Int) {
        ELabLayoutManagerRestore.clear(position)
    }

    /** Previews the device in the slot (live or playback by the wall type); another device there is replaced. */
    private fun addDevice(position: Int, device: HikvisionDevice) {
        if (position !in 0 until compareIndex) return
        val entity = mLayoutEntityList[position]
        val type = if (mDefaultHikVisionViewType == HikVisionViewType.IS_COMPARE) HikVisionViewType.IS_REAL else mDefaultHikVisionViewType
        if (entity.isShowing()) {
            entity.updateSourcePreview(device, type)
        } else {
            entity.doPreview(device, type, mDefaultHikVisionStreamType)
        }
    }

    /** Puts the device into the current camera slot (slot 0 while the banner is current). */
    fun addDevice(device: HikvisionDevice) {
        addDevice(if (mCurrentItem < compareIndex) mCurrentItem else 0, device)
    }

    /**
     * Fills slots 0.. with the devices in order (at most six), one every delayPlay ms; three or more
     * devices switch FORE to SIX, five or more also leave compare mode.
     */
    fun addDevices(devices: List<HikvisionDevice>) {
        val list = devices.take(compareIndex)
        if (list.isEmpty()) return
        prepareLayoutFor(list.size)
        loadingDevices = true
        pendingDeviceBatches++
        GlobalScope.launch(Dispatchers.Main) {
            try {
                deviceBatchLock.withLock {
                    list.forEachIndexed { index, device ->
                        addDevice(index, device)
                        delay(delayPlay)
                    }
                }
            } finally {
                if (--pendingDeviceBatches == 0) loadingDevices = false
            }
        }
    }

    /** Puts each device into the slot its number names (0-5); other numbers are skipped. */
    fun addLocationDevices(locations: List<DeviceLocation>) {
        val list = locations.filter { it.number in 0 until compareIndex }
        if (list.isEmpty()) return
        prepareLayoutFor(list.maxOf { it.number } + 1)
        loadingDevices = true
        pendingDeviceBatches++
        GlobalScope.launch(Dispatchers.Main) {
            try {
                deviceBatchLock.withLock {
                    list.forEach {
                        addDevice(it.number, it.device)
                        delay(delayPlay)
                    }
                }
            } finally {
                if (--pendingDeviceBatches == 0) loadingDevices = false
            }
        }
    }

    private fun prepareLayoutFor(slots: Int) {
        if (slots > 1 && mDefaultHikVisionViewType == HikVisionViewType.IS_COMPARE) {
            changHikVisionViewType(HikVisionViewType.IS_REAL)
        }
        if (slots > 4 && mCurrentLayoutType == ELab7LayoutType.FORE) changeELabLayoutType(6)
    }

    /** True while addDevices / addLocationDevices is still starting devices. */
    val isLoadingDevice: Boolean
        get() = loadingDevices

    /** True when any camera slot shows a device. */
    val isRunning: Boolean
        get() = mLayoutEntityList.any { it.isShowing() }

    val defaultHikVisionViewType: HikVisionViewType
        get() = mDefaultHikVisionViewType

    val defaultELab7LayoutType: ELab7LayoutType
        get() = mCurrentLayoutType

    val defaultHikVisionStreamType: HikVisionStreamType
        get() = mDefaultHikVisionStreamType

    /** Stops the current slot. */
    fun close(isLongPress: Boolean) {
        val entity = mLayoutEntityList[mCurrentItem]
        if (mCurrentItem == compareIndex || !entity.isShowing()) {
            toast(R.string.you_have_not_select_single)
            return
        }
        if (isCaptureVideoing) getVideoFromHkView()
        entity.stopPreview(if (mDefaultHikVisionViewType == HikVisionViewType.IS_COMPARE) HikVisionViewType.IS_REAL else mDefaultHikVisionViewType)
        if (mDefaultHikVisionViewType == HikVisionViewType.IS_REAL || mDefaultHikVisionViewType == HikVisionViewType.IS_COMPARE) clear(mCurrentItem)
        mMenuLayoutManager?.dismiss()
        refreshMenu()
    }

    /**
     * Drag-to-swap: when a dragged slot is let go over another visible camera slot, the two slots
     * exchange their devices (an empty target just takes the device).
     */
    internal fun adjustWho(tag: Int, x: Int, y: Int, event: MotionEvent?) {
        if (event?.action != MotionEvent.ACTION_UP || tag !in 0 until compareIndex) return
        val target = visibleSlots().firstOrNull { index ->
            if (index == tag || index == compareIndex) return@firstOrNull false
            val view = mLayoutEntityList[index].mHikVisionVideoView?.videoView ?: return@firstOrNull false
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            Rect(location[0], location[1], location[0] + view.width, location[1] + view.height).contains(x, y)
        } ?: return
        swap(tag, target)
    }

    internal fun swap(from: Int, to: Int) {
        val source = mLayoutEntityList[from].mDevice ?: return
        val other = mLayoutEntityList[to].mDevice
        addDevice(to, source)
        if (other != null) {
            addDevice(from, other)
        } else {
            mLayoutEntityList[from].stopPreview(mDefaultHikVisionViewType)
            clear(from)
        }
        select(to)
    }

    /** Catheter room of the current slot's device, or -1. */
    fun getSelectedCatheterRoomId(): Int = mLayoutEntityList[mCurrentItem].mDevice?.catheterRoomId ?: -1

    /** The screen type and each showing camera slot's device id with its slot number (0-5). */
    fun getCurrentLayoutType(): ELabManagerLayoutConfig {
        val configs = mutableListOf<DeviceConfig>()
        for (index in 0 until compareIndex) {
            mLayoutEntityList[index].mDevice?.let { configs.add(DeviceConfig(it.deviceId, index)) }
        }
        return ELabManagerLayoutConfig(mCurrentLayoutType.value, configs)
    }

    // ------------------------------------------------ stream and playback ------------------------------------------------

    /** Toggles (-1) or sets (1 main, 2 sub) the wall's stream and applies it to every showing slot. */
    fun changeClarity(num: Int = -1) {
        mDefaultHikVisionStreamType = when (num) {
            1 -> HikVisionStreamType.MainStream
            2 -> HikVisionStreamType.SubStream
            else -> if (mDefaultHikVisionStreamType == HikVisionStreamType.MainStream) HikVisionStreamType.SubStream else HikVisionStreamType.MainStream
        }
        mLayoutEntityList.forEach { it.changeStream(mDefaultHikVisionStreamType) }
        mMenuLayoutManager?.refreshClarity(mDefaultHikVisionStreamType)
        onStreamTypeChangedListener?.invoke(mDefaultHikVisionViewType, mDefaultHikVisionStreamType)
    }

    private fun isPlayBack(): Boolean =
        mDefaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK || mDefaultHikVisionViewType == HikVisionViewType.IS_NEW_PLAYBACK

    /** SYNC applies playback control to every showing slot, ASYNC/PLAYBACK to the current one only. */
    private fun applyPlayBackMode(mode: HikVisionPlayBackMode) {
        if (!isPlayBack()) return
        if (mPlayBackMode == PlayBackMode.SYNC) {
            mLayoutEntityList.forEach { it.setPlayBackMode(mDefaultHikVisionViewType, mode, false) }
        } else {
            mLayoutEntityList[mCurrentItem].setPlayBackMode(mDefaultHikVisionViewType, mode, false)
        }
        refreshMenu()
    }

    fun play() {
        (if (mPlayBackMode == PlayBackMode.SYNC) mLayoutEntityList else listOf(mLayoutEntityList[mCurrentItem])).forEach { it.isPause = false }
        applyPlayBackMode(mHikVisionPlayBackMode)
    }

    fun pause() {
        (if (mPlayBackMode == PlayBackMode.SYNC) mLayoutEntityList else listOf(mLayoutEntityList[mCurrentItem])).forEach { it.isPause = true }
        applyPlayBackMode(HikVisionPlayBackMode.PAUSE)
    }

    fun playNormal() {
        mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY
        applyPlayBackMode(mHikVisionPlayBackMode)
    }

    /** PLAY / PLAY_X1_2 -> X2 -> X4 -> X8 -> X16 -> X2. */
    fun fast() {
        mHikVisionPlayBackMode = when (mHikVisionPlayBackMode) {
            HikVisionPlayBackMode.PLAY_X2 -> HikVisionPlayBackMode.PLAY_X4
            HikVisionPlayBackMode.PLAY_X4 -> HikVisionPlayBackMode.PLAY_X8
            HikVisionPlayBackMode.PLAY_X8 -> HikVisionPlayBackMode.PLAY_X16
            else -> HikVisionPlayBackMode.PLAY_X2
        }
        applyPlayBackMode(mHikVisionPlayBackMode)
    }

    /** X16 -> X8 -> X4 -> X2 -> PLAY -> PLAY_X1_2 (the floor). */
    fun slow() {
        mHikVisionPlayBackMode = when (mHikVisionPlayBackMode) {
            HikVisionPlayBackMode.PLAY_X16 -> HikVisionPlayBackMode.PLAY_X8
            HikVisionPlayBackMode.PLAY_X8 -> HikVisionPlayBackMode.PLAY_X4
            HikVisionPlayBackMode.PLAY_X4 -> HikVisionPlayBackMode.PLAY_X2
            HikVisionPlayBackMode.PLAY_X2 -> HikVisionPlayBackMode.PLAY
            else -> HikVisionPlayBackMode.PLAY_X1_2
        }
        applyPlayBackMode(mHikVisionPlayBackMode)
    }

    fun changePlayBackMode(mode: PlayBackMode) {
        mPlayBackMode = mode
        mLayoutEntityList.forEach { it.changePlayBackMode(mode) }
        refreshMenu()
    }

    /** A time picked on the axis: every showing slot (SYNC) or the current one plays back from it. */
    override fun onTimePicked(currentTime: Long) {
        val date = Date(currentTime)
        if (mPlayBackMode == PlayBackMode.SYNC) {
            mLayoutEntityList.forEach { it.updatePlayBackPreview(mDefaultHikVisionViewType, date) }
        } else {
            mLayoutEntityList[mCurrentItem].updatePlayBackPreview(mDefaultHikVisionViewType, date)
        }
    }

    fun toggleTimeAxisContainer() {
        val entity = mLayoutEntityList[mCurrentItem]
        val view = entity.mHikVisionVideoView
        if (!entity.isShowing() || view == null) {
            toast(context.getString(R.string.you_have_not_select_single))
            return
        }
        mMenuLayoutManager?.toggleTimeAxisContainer(view)
    }

    fun attachSelectTime(activity: Activity) {
        if (mLayoutEntityList[mCurrentItem].isShowing()) {
            mMenuLayoutManager?.attachSelectTime()
        } else {
            toast(context.getString(R.string.you_have_not_select_single))
        }
    }

    // ------------------------------------------------ PTZ, zoom, voice ------------------------------------------------

    /** Starts the PTZ move on the current slot and stops it 500 ms later. */
    fun PTZControl(dir: Int) {
        val view = mLayoutEntityList[mCurrentItem].mHikVisionVideoView ?: return
        view.PTZControl(dir, 0)
        postDelayed({ view.PTZControl(dir, 1) }, 500)
    }

    fun togglePTZPopWindow() {
        val entity = mLayoutEntityList[mCurrentItem]
        val view = entity.mHikVisionVideoView
        if (!entity.isShowing() || view == null) {
            toast(context.getString(R.string.you_have_not_select_single))
        } else if (!entity.isSupportPTZ) {
            toast(context.getString(R.string.you_have_not_support_ptz))
        } else {
            mMenuLayoutManager?.togglePTZPopWindow(view)
        }
    }

    /**
     * Zooms the current slot: extends it and turns touch zoom on; a second call turns it off and restores
     * the grid. The banner needs at least one item. Returns whether zoom is on.
     */
    fun electronicZoom(): Boolean {
        val entity = mLayoutEntityList[mCurrentItem]
        if (mCurrentItem == compareIndex && mBannerData.isEmpty()) {
            toast(context.getString(R.string.compare_mode_has_no_data))
            return canTouch
        }
        if (mCurrentItem != compareIndex && !entity.isShowing()) {
            toast(context.getString(R.string.you_have_not_select_single))
            return canTouch
        }
        if (canTouch) {
            restoreView()
            canTouch = false
            relayout()
        } else {
            doubleClickToExtendELabLayout(mCurrentItem)
            canTouch = true
        }
        return canTouch
    }

    /** Opens voice talk with the current slot's device; false when it has none or cannot talk. */
    fun attachVoiceTalk(activity: FragmentActivity?, onIntercom: ((HikvisionDevice) -> Unit)? = null): Boolean {
        val entity = mLayoutEntityList[mCurrentItem]
        val device = entity.mDevice
        if (!entity.isShowing() || device == null) {
            toast(context.getString(R.string.you_have_not_select_single))
            return false
        }
        val voice = entity.voice
        if (isConsultation || !entity.isSupportVoice || voice == null) {
            toast(context.getString(R.string.you_have_not_support_voice))
            return false
        }
        mMenuLayoutManager?.attachVoiceTalk(activity, voice, this)
        onIntercom?.invoke(device)
        return true
    }

    // ------------------------------------------------ capture and compare ------------------------------------------------

    /**
     * Captures the current slot's picture to path: compare mode adds it to the compare banner, capture
     * mode saves it (watermarked outside consultations). clear is not read. Returns whether it started.
     */
    fun getPictureFromHkView(path: String?, mode: CapturePicMode, clear: Boolean = false): Boolean {
        val entity = mLayoutEntityList[mCurrentItem]
        val view = entity.mHikVisionVideoView
        if (mCurrentItem == compareIndex || view == null || !entity.isShowing() || !view.isPreViewing()) {
            toast(context.getString(R.string.you_have_not_select_single))
            return false
        }
        val ret = view.capturePictureExecute(path, entity.mHikVisionVideoViewSize, mode)
        if (ret != 0) {
            val tips = if (mode == CapturePicMode.compare) R.string.elab_hk_picture_compare_failure else R.string.elab_hk_capture_compare_failure
            toast(context.getString(tips, ret))
        }
        return ret == 0
    }

    /**
     * Starts a compare video of the current slot (at most ELab7MenuBean.compareVideoMaxTime s), or stops
     * the running one. Returns whether a recording runs afterwards.
     */
    fun getVideoFromHkView(path: String? = ""): Boolean {
        val entity = mLayoutEntityList[mCurrentItem]
        val view = entity.mHikVisionVideoView
        if (view == null || !entity.isShowing()) {
            toast(context.getString(R.string.you_have_not_select_single))
            isCaptureVideoing = false
            return false
        }
        if (isCaptureVideoing) {
            isCaptureVideoing = view.stopCaptureVideoExecuteForTime() != 0
            mMenuLayoutManager?.refreshCaptureVideo()
        } else {
            val ret = view.captureVideoExecuteForTime(path, ELab7MenuBean.compareVideoMaxTime)
            isCaptureVideoing = ret == 0
            if (!isCaptureVideoing) toast(context.getString(R.string.elab_hk_video_compare_failure, ret))
        }
        return isCaptureVideoing
    }

    internal fun initCompareBanner() {
        compareBanner = mLayoutEntityList[compareIndex].mHikVisionVideoView?.getCompareBanner(mBannerData.isNotEmpty())
    }

    internal fun addDataToHBanner(data: List<ViewItemBean>) {
        compareBanner?.run {
            clearAll()
            isAutoPlay(true)
            setViews(mBannerData)
            setBannerAnimation(Transformer.Default)
            setBannerStyle(2)
            setViewGravity(1)
            setShowTitle(true)
            setViewPagerIsScroll(true)
            start()
            toPosition(data.size)
        }
    }

    /** A banner item for the file: .mp4 a video, .png/.jpg/.jpeg a picture; null (with a toast) otherwise. */
    internal fun buildBannerData(path: String): ViewItemBean? {
        return when {
            path.endsWith(".mp4") -> ViewItemBean().apply {
                type = 1
                url = path
                time = Int.MAX_VALUE
                title = "视频"
            }
            path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") -> ViewItemBean().apply {
                type = 0
                url = path
                time = Int.MAX_VALUE
                title = ""
            }
            else -> {
                toast("对比屏暂不支持该类型数据！")
                null
            }
        }
    }

    fun addPicOrVideoToCompare(paths: List<String>) {
        paths.forEach { path -> buildBannerData(path)?.let { mBannerData.add(it) } }
        initCompareBanner()
        addDataToHBanner(mBannerData)
    }

    fun toNext() {
        if (checkBannerCanMove()) compareBanner?.toNext()
    }

    fun toPre() {
        if (checkBannerCanMove()) compareBanner?.toPre()
    }

    private fun checkBannerCanMove(): Boolean {
        if (mCurrentItem != compareIndex) return false
        when (mBannerData.size) {
            0 -> toast(context.getString(R.string.compare_mode_has_no_data))
            1 -> toast(context.getString(R.string.compare_mode_has_only_one_data))
            else -> return true
        }
        return false
    }

    fun removePicOrVideoFromCompare(isLongPress: Boolean) {
        if (isTouchMode()) return
        if (mBannerData.isEmpty()) {
            toast(context.getString(R.string.compare_mode_has_no_data))
            return
        }
        val position = (compareBanner?.getSelectedItemPosition() ?: 0).coerceIn(0, mBannerData.size - 1)
        mBannerData.removeAt(position)
        initCompareBanner()
        addDataToHBanner(mBannerData)
    }

    fun getCompareSelectedItemData(): String? {
        if (mBannerData.isEmpty()) {
            toast(context.getString(R.string.compare_mode_has_no_data))
            return null
        }
        val position = (compareBanner?.getSelectedItemPosition() ?: 0).coerceIn(0, mBannerData.size - 1)
        return mBannerData[position].url?.toString()
    }

    // ------------------------------------------------ lifecycle and listeners ------------------------------------------------

    /** Pauses every showing slot unless canPause is set. */
    fun onBackground(canPause: Boolean = false) {
        if (canPause) return
        mLayoutEntityList.forEach { if (it.isShowing()) it.onPause(mDefaultHikVisionViewType) }
    }

    /** Resumes the showing slots of the current layout. */
    fun onForeground() {
        val slots = visibleSlots()
        mLayoutEntityList.forEachIndexed { index, entity ->
            if (index in slots && entity.isShowing()) entity.onResume(mDefaultHikVisionViewType)
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        mLayoutEntityList.forEach { it.mHikVisionVideoView?.bindLifecycle(lifecycle) }
    }

    fun initWatermark(text: String) {
        waterMark = text
    }

    fun initConsultation() {
        isConsultation = true
    }

    fun setOnAddDeviceListener(listener: (HikVisionViewType?, Int) -> Unit) {
        onAddDeviceListener = listener
    }

    fun setOnHikVisionStreamTypeChangedListener(listener: (HikVisionViewType, HikVisionStreamType) -> Unit) {
        onStreamTypeChangedListener = listener
    }

    fun setOnSaveToSystemListener(listener: (String, String) -> Unit) {
        onSaveToSystemListener = listener
    }

    fun setOnELab7LayoutTypeChangedListener(listener: (ELab7LayoutType) -> Unit) {
        onLayoutTypeChangedListener = listener
    }

    /** Called with the selected slot and whether it is the first slot of the layout. */
    fun setOnSelectListener(listener: (Int, Boolean) -> Unit) {
        onSelectListener = listener
    }

}
