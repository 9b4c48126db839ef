/*
 * Shows the menu as one horizontal list in portrait and as two vertical lists in landscape, and
 * swaps all three lists whenever the host asks for the live, playback or compare menu. Menu taps,
 * the arrow buttons and the time-axis controls all reach the host through one listener as
 * ELab7MenuData beans. State such as selected, clickable, menu names and the capture countdown
 * lives on those shared beans and is redrawn with refreshItem. Push-to-talk first gets the
 * microphone permission, then opens or closes the talk, and reports STARTING, RUNING and ENDING
 * through the voice listener.
 */
package com.android.xg.sdk.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutElab6MenuManagerBinding
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.OnVoiceErrorListener
import com.android.xg.sdk.device.OnVoiceStatusListener
import com.android.xg.sdk.device.XGVoiceTalk
import com.android.xg.sdk.menu.ELab7MenuAdapter
import com.android.xg.sdk.menu.ELab7MenuBean
import com.android.xg.sdk.menu.ELab7MenuData
import com.android.xg.sdk.menu.Menu7Location
import com.android.xg.sdk.menu.OnClickMenuItemListener
import com.android.xg.sdk.model.VoiceChannel
import com.android.xg.sdk.play.HikVision7VideoInterface
import com.android.xg.sdk.timeseek.OnSelectTimeListener
import com.android.xg.sdk.widget.VoicePopWindow
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.permissions.callback.RequestCallback
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.TimeUtils

/**
 * Menu bar of the six-screen wall (ELab6LayoutManager): a horizontal bar in portrait, left and right bars in
 * landscape, fed by ELab7MenuData's build6* menus; it hosts the PTZ panel, the time-axis panel
 * (TimeAxis6Container) and push-to-talk voice with the device of the current slot.
 */
class ELab6MenuLayoutManager(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    OnClickMenuItemListener, OnVoiceErrorListener {

    /**
     * Inflated with attach set to true, so the bar's views become children of this layout.
     */
    private val binding: LayoutElab6MenuManagerBinding =
        LayoutElab6MenuManagerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each adapter gets this as its click listener, so every item tap comes back through
     * onMenuItemClick.
     */
    private val mainAdapter = ELab7MenuAdapter(context, this)
    private val leftAdapter = ELab7MenuAdapter(context, this)
    private val rightAdapter = ELab7MenuAdapter(context, this)
    /**
     * Lazy, so the popup and the talk helper are built only when they are first used.
     */
    private val voicePopWindow by lazy { VoicePopWindow(context) }
    private val voiceHelper by lazy { XGVoiceTalk(context, this) }
    /**
     * Replaced as a whole by each refresh*Menu call; its items are the shared ELab7MenuData beans,
     * so refreshItem finds them with indexOf.
     */
    private var menus: HashMap<Menu7Location, List<ELab7MenuBean>> = ELab7MenuData.build6RealMenuData()
    /**
     * Takes the item and the long-press flag and returns whether the tap was handled; the buttons
     * wired in init always pass false.
     */
    private var onMenuItemClickListener: ((ELab7MenuBean, Boolean) -> Boolean)? = null
    private var onSelectTimeListener: OnSelectTimeListener? = null
    private var onOpenVoiceListener: ((OpenVoiceMode) -> Unit)? = null
    private var activity: Activity? = null
    private var enablePlayBackMode = false
    private var dateTimePicker: DateTimePicker? = null

    /** False locks the time axis and the menu (while a playback loads). */
    var canMove: Boolean = true
        set(value) {
            field = value
            binding.timeAxisContainer.setCanMove(value)
            // Marks every item of the three current lists; the time axis gets the same flag.
            listOf(Menu7Location.MAIN, Menu7Location.LAND_LEFT, Menu7Location.LAND_RIGHT).forEach { location ->
                menus[location]?.forEach { it.clickable = value }
            }
        }

    init {
        with(binding) {
            mainRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            landRvLeft.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            landRvRight.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mainRv.adapter = mainAdapter
            landRvLeft.adapter = leftAdapter
            landRvRight.adapter = rightAdapter
            ptzView.visibility = GONE
            timeAxisContainer.visibility = INVISIBLE
            ivNext.visibility = GONE
            ivPreview.visibility = GONE
            // The arrows and the time-axis controls are turned into the matching menu beans, so
            // the host handles them exactly like menu taps.
            ivNext.setOnClickListener { click(ELab7MenuData.next) }
            ivPreview.setOnClickListener { click(ELab7MenuData.pre) }
            timeAxisContainer.setOnPlayFastListener { click(ELab7MenuData.quickPlay) }
            timeAxisContainer.setOnPlaySlowListener { click(ELab7MenuData.slowPlay) }
            timeAxisContainer.setOnPlayOrPauseListener { isPause -> click(if (isPause) ELab7MenuData.pause else ELab7MenuData.play) }
            timeAxisContainer.setOnPlayNormalSpeedListener { click(ELab7MenuData.play_normal) }
            timeAxisContainer.setOnSelectTimeListener { onSelectTimeListener?.onTimePicked(it) }
            timeAxisContainer.getSelectTimeView().setOnClickListener { click(ELab7MenuData.selectTime) }
        }
        // Fills the lists first, then lays them out for the orientation the view starts in.
        showMenus()
        applyOrientation(resources.configuration.orientation)
    }

    private fun click(bean: ELab7MenuBean) {
        onMenuItemClickListener?.invoke(bean, false)
    }

    override fun onMenuItemClick(menuBean: ELab7MenuBean, isLongPress: Boolean): Boolean {
        // Returns false when no listener is set.
        return onMenuItemClickListener?.invoke(menuBean, isLongPress) ?: false
    }

    fun setOnMenuItemClickListener(listener: (ELab7MenuBean, Boolean) -> Boolean) {
        onMenuItemClickListener = listener
    }

    fun setOnSelectTimeListener(listener: OnSelectTimeListener) {
        onSelectTimeListener = listener
    }

    fun setOpenVoiceListener(listener: (OpenVoiceMode) -> Unit) {
        onOpenVoiceListener = listener
    }

    fun initActivity(activity: Activity, enablePlayBackMode: Boolean = false) {
        this.activity = activity
        this.enablePlayBackMode = enablePlayBackMode
    }

    /**
     * Each call resets all three lists with a full redraw; only refreshCompareMenu shows the
     * arrows.
     */
    private fun showMenus(arrows: Boolean = false) {
        mainAdapter.setData(menus[Menu7Location.MAIN])
        leftAdapter.setData(menus[Menu7Location.LAND_LEFT])
        rightAdapter.setData(menus[Menu7Location.LAND_RIGHT])
        mainAdapter.notifyDataSetChanged()
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
        binding.ivNext.visibility = if (arrows) VISIBLE else GONE
        binding.ivPreview.visibility = if (arrows) VISIBLE else GONE
    }

    private fun refreshItem(bean: ELab7MenuBean) {
        // Posting runs the update on the UI thread after the current event; a bean missing from a
        // list gives -1 and is skipped, and menuName is the partial-bind payload.
        post {
            listOf(
                Menu7Location.MAIN to mainAdapter, Menu7Location.LAND_LEFT to leftAdapter,
                Menu7Location.LAND_RIGHT to rightAdapter
            ).forEach { (location, adapter) ->
                val index = menus[location]?.indexOf(bean) ?: -1
                if (index >= 0) adapter.notifyItemChanged(index, bean.menuName)
            }
        }
    }

    fun refreshRealMenu(loading: Boolean, isConsultation: Boolean, needToReport: Boolean, mCurrentLayoutType: ELab7LayoutType) {
        // Rebuilds the live menu from the consultation flag and the layout type, then redraws all
        // three lists.
        menus = ELab7MenuData.build6RealMenuData(isConsultation, !isConsultation, mCurrentLayoutType, enableTRTCVoice = true)
        showMenus()
    }

    fun refreshPlayBackMenu(callable: Boolean, pauseBack: Boolean = false) {
        menus = ELab7MenuData.build6PlayBackMenuData(isPlay = !pauseBack)
        showMenus()
        // Set after the rebuild, so the new item objects get the clickable flag.
        canMove = callable
        binding.timeAxisContainer.setPlayOrPause(!pauseBack)
    }

    fun refreshCompareMenu() {
        menus = ELab7MenuData.build6CompareMenuData()
        showMenus(arrows = true)
    }

    fun refreshVoiceStatus(entity: ELab6LayoutEntity) {
        // The voice item is selected only when the slot has a voice channel whose device is the
        // one currently talking; -1 means that no talk runs.
        ELab7MenuData.voice.isSelected = entity.voice != null && ELab7MenuData.voice.voiceDeviceId == entity.voice!!.deviceId
        refreshItem(ELab7MenuData.voice)
    }

    /** Shows or hides the PTZ panel. */
    fun refreshPTZStatus(show: Boolean) {
        binding.ptzView.visibility = if (show) VISIBLE else GONE
        ELab7MenuData.ptz.isSelected = show
        refreshItem(ELab7MenuData.ptz)
    }

    fun setCurrentTime(time: Long) {
        binding.timeAxisContainer.setCurrentTime(time)
    }

    /** Resets the record countdown to its maximum. */
    fun refreshCaptureVideo() {
        refreshCaptureVideo(ELab7MenuBean.compareVideoMaxTime)
    }

    fun refreshCaptureVideo(captureTime: Int) {
        // The video item shows this countdown value.
        ELab7MenuData.video.isCaptureVideoTime = captureTime
        refreshItem(ELab7MenuData.video)
    }

    fun refreshClarity() {
        refreshItem(ELab7MenuData.clarity)
    }

    fun refreshClarity(type: HikVisionStreamType) {
        // The main stream shows the HD label, and any other stream shows the smooth label.
        ELab7MenuData.clarity.menuName = context.getString(
            if (type == HikVisionStreamType.MainStream) R.string.elab_hk_clarity_hd else R.string.elab_hk_clarity_smooth
        )
        refreshItem(ELab7MenuData.clarity)
    }

    fun refreshScreenRecord(success: Boolean) {
        ELab7MenuData.recordScreen.isSelected = success
        refreshItem(ELab7MenuData.recordScreen)
    }

    fun toggleElectronicZoom(isZoom: Boolean) {
        ELab7MenuData.zoom.isSelected = isZoom
        refreshItem(ELab7MenuData.zoom)
    }

    /** Hides the PTZ and time-axis panels. */
    fun dismiss() {
        binding.ptzView.visibility = GONE
        binding.timeAxisContainer.visibility = INVISIBLE
        ELab7MenuData.ptz.isSelected = false
        ELab7MenuData.timeAxis.isSelected = false
        refreshItem(ELab7MenuData.ptz)
        refreshItem(ELab7MenuData.timeAxis)
    }

    /** Toggles the PTZ panel for the view (the time axis hides). */
    fun togglePTZPopWindow(view: HikVision7VideoInterface?) {
        binding.timeAxisContainer.visibility = INVISIBLE
        // A null view keeps the panel's previous video view.
        binding.ptzView.visibility = if (binding.ptzView.visibility == VISIBLE) GONE else VISIBLE
        view?.let { binding.ptzView.setHkView(it) }
        ELab7MenuData.ptz.isSelected = binding.ptzView.visibility == VISIBLE
        refreshItem(ELab7MenuData.ptz)
    }

    /** Toggles (or shows) the time-axis panel for the view (the PTZ panel hides). */
    fun toggleTimeAxisContainer(view: HikVision7VideoInterface?, isToggle: Boolean) {
        binding.ptzView.visibility = GONE
        // isToggle false always shows the panel; with true, a visible panel hides and a hidden one
        // shows.
        val show = !isToggle || binding.timeAxisContainer.visibility != VISIBLE
        binding.timeAxisContainer.visibility = if (show) VISIBLE else INVISIBLE
        binding.timeAxisContainer.setHikVisionVideoView(view)
        ELab7MenuData.timeAxis.isSelected = show
        refreshItem(ELab7MenuData.timeAxis)
    }

    /** A date-time picker over the last seven days; the picked time moves the time axis. */
    fun attachSelectTime() {
        // Needs the activity from initActivity; without it nothing happens.
        val host = activity ?: return
        dateTimePicker = DateTimePicker(host).apply {
            wheelLayout.setDateMode(0)
            wheelLayout.setTimeMode(1)
            wheelLayout.setRange(DatimeEntity.dayOnFuture(-7), DatimeEntity.minuteOnFuture(0), DatimeEntity.now())
            setOnDatimePickedListener { _, year, month, day, hour, minute, second ->
                val time = TimeUtils.getMillis("$year-$month-$day $hour:$minute:$second", 0L, 1000)
                binding.timeAxisContainer.updateCurrentTime(time)
                onSelectTimeListener?.onTimePicked(time)
            }
            show()
        }
    }

    /**
     * Starts push-to-talk with the voice channel (after the microphone permission), or stops the talk that
     * runs with it.
     */
    fun attachVoiceTalk(activity: FragmentActivity?, voice: VoiceChannel, root: View) {
        // STARTING is reported first; each early exit below reports ENDING, so the host is never
        // left waiting on those paths.
        onOpenVoiceListener?.invoke(OpenVoiceMode.STARTING)
        if (activity == null) {
            onOpenVoiceListener?.invoke(OpenVoiceMode.ENDING)
            return
        }
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (!allGranted) {
                        toast("您未授权麦克风权限！")
                        onOpenVoiceListener?.invoke(OpenVoiceMode.ENDING)
                        return
                    }
                    // Pressing again for the device that is talking stops the talk; another device
                    // first ends the running talk (-1 means none), so only one talk runs at a
                    // time.
                    if (ELab7MenuData.voice.voiceDeviceId == voice.deviceId) {
                        stopVoice()
                    } else {
                        if (ELab7MenuData.voice.voiceDeviceId != -1) stopVoice()
                        openVoice(voice, root)
                    }
                }
            })
    }

    private fun openVoice(voice: VoiceChannel, root: View) {
        voiceHelper.startVoiceFromRemote(voice, object : OnVoiceStatusListener {
            override fun onOpenSuccess(show: Boolean) {
                // Posted so that the menu and the popup change on the UI thread. The state is
                // recorded before the popup shows and the local voice starts, and RUNING is
                // reported last.
                post {
                    ELab7MenuData.voice.voiceDeviceId = voice.deviceId
                    ELab7MenuData.voice.isSelected = true
                    refreshItem(ELab7MenuData.voice)
                    voicePopWindow.showAtLocation(root, Gravity.CENTER, 0, 0)
                    voicePopWindow.startVolume()
                    voiceHelper.startVoiceToRemote(false)
                    onOpenVoiceListener?.invoke(OpenVoiceMode.RUNING)
                }
            }

            override fun onOpenFailure(code: Int) {
                post {
                    toast(context.getString(R.string.elab_hk_dialog_open_voice_error, code))
                    // stopVoice also resets the device id and reports ENDING, so a failed open
                    // leaves no half-open state.
                    stopVoice()
                }
            }
        })
    }

    private fun stopVoice() {
        voicePopWindow.dismiss()
        voicePopWindow.stopVolume()
        voiceHelper.stopVoiceFromRemote()
        // -1 marks that no talk runs; attachVoiceTalk and onDetachedFromWindow both test for it.
        ELab7MenuData.voice.voiceDeviceId = -1
        ELab7MenuData.voice.isSelected = false
        refreshItem(ELab7MenuData.voice)
        onOpenVoiceListener?.invoke(OpenVoiceMode.ENDING)
    }

    override fun onVoiceError(code: Int) {
        post {
            stopVoice()
            // Codes 1 and 2 get their own messages; any other code only stops the talk.
            when (code) {
                1 -> toast(context.getString(R.string.elab_hk_dialog_kick_out_room))
                2 -> toast(context.getString(R.string.elab_hk_dialog_room_dissolve))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The device id is tested first, so the lazy popup is not created just to check whether it
        // shows.
        if (ELab7MenuData.voice.voiceDeviceId != -1 && voicePopWindow.isShowing) stopVoice()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // An open picker is closed on rotation; attachSelectTime builds a new one.
        dateTimePicker?.dismiss()
        applyOrientation(newConfig?.orientation ?: resources.configuration.orientation)
    }

    private fun applyOrientation(orientation: Int) {
        val land = orientation == Configuration.ORIENTATION_LANDSCAPE
        with(binding) {
            landRlLeft.visibility = if (land) VISIBLE else INVISIBLE
            landRlRight.visibility = if (land) VISIBLE else INVISIBLE
            mainRv.visibility = if (land) INVISIBLE else VISIBLE
            // mainRv is only INVISIBLE in landscape and keeps its height, so the panels move down
            // by that height; it is 0 before the first layout, as it is when init calls this.
            ptzView.translationY = if (land) mainRv.height.toFloat() else 0f
            timeAxisContainer.translationY = if (land) mainRv.height.toFloat() else 0f
            // The arrows sit 120 dp in from the sides in landscape, where the side bars are shown,
            // and 12 dp in portrait.
            val margin = SizeUtils.dp2px(if (land) 120f else 12f)
            (ivNext.layoutParams as LayoutParams).rightMargin = margin
            (ivPreview.layoutParams as LayoutParams).leftMargin = margin
        }
    }
}
