/*
 * Hosts the video player's control overlay: a horizontal menu bar for portrait, left and right
 * vertical bars for landscape, a PTZ panel and a time-axis playback panel. Clicks from all of them
 * reach one host lambda as ELab7MenuBean values. The refresh methods rebuild
 * menuLocationListHashMap from an ELab7MenuData builder and give each Menu7Location list to its
 * adapter. State methods change shared ELab7MenuData beans and then notify that row. It also runs
 * voice talk: a microphone permission request, remote audio through XGVoiceTalk, and a draggable
 * floating window whose touches drive push-to-talk. setOnMenuItemClickListener must be called
 * before any click arrives.
 */
package com.android.xg.sdk.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Chronometer
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutElab7MenuManagerBinding
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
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
import com.telnono.androidx.easyfloat.EasyFloat
import com.telnono.androidx.easyfloat.enums.ShowPattern
import com.telnono.androidx.easyfloat.enums.SidePattern
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.dialog.SimpleDialog
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.permissions.callback.RequestCallback
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.StringUtils
import com.telnono.arch.utils.TimeUtils
import com.telnono.arch.utils.ViewUtils
import java.util.Date
import java.util.HashMap
import kotlin.math.abs

/**
 * Implements OnClickMenuItemListener because all three adapters are built with this as their
 * listener. Implements OnVoiceErrorListener because voiceHelper is built with this and reports
 * errors through onVoiceError.
 */
class ELab7MenuLayoutManager(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    OnClickMenuItemListener, OnVoiceErrorListener {

    /**
     * Read only when a real-time menu is built, in init and in refreshRealMenu. A change made
     * through initMenuConfig therefore shows up only at the next refreshRealMenu.
     */
    private var enableOldPlayBack = true//是否启用回放模块
    /**
     * Created on first use. It is shown centred over this layout while the user holds the floating
     * voice window to talk, and dismissed when they release.
     */
    private val mVoicePopWindow by lazy { VoicePopWindow(context) }
    private val voiceHelper by lazy { XGVoiceTalk(context, this) }
    /**
     * Set by initActivity. attachSelectTime does nothing while it is null.
     */
    private var activity: Activity? = null
    /**
     * The three adapters share this layout as click listener. Each one shows the list stored under
     * one Menu7Location key.
     */
    private val eLabMainMenuAdapter by lazy { ELab7MenuAdapter(context, this) }
    private val eLabLeftMenuAdapter by lazy { ELab7MenuAdapter(context, this) }
    private val eLabRightMenuAdapter by lazy { ELab7MenuAdapter(context, this) }
    /**
     * lateinit, so a menu click, a time-axis button or ivPreview/ivNext fired before
     * setOnMenuItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var onMenuItemClickListener: ((ELab7MenuBean, Boolean) -> Boolean)
    /**
     * Inflated with attachToRoot true, so the panel's children are already added to this
     * RelativeLayout when the init block below runs.
     */
    private val binding: LayoutElab7MenuManagerBinding =
        LayoutElab7MenuManagerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSelectTimeListener: OnSelectTimeListener? = null
    /**
     * Passed to buildPlayBackMenuData on each refreshPlayBackMenu. It comes from initActivity.
     */
    private var enablePlayBackMode = false
    private var enableNewPlayBack = false
    private var isLand: Boolean = false
    /**
     * Holds the lists currently given to the adapters. Every refresh* method replaces it. The
     * row-update methods look up bean positions in it, so it must stay the same map the adapters
     * were last given.
     */
    private var menuLocationListHashMap: HashMap<Menu7Location, List<ELab7MenuBean>>

    /**
     * Starts in the portrait arrangement, with the side bars invisible and both arrows and the PTZ
     * panel gone. It fills the adapters with a real-time menu that has voice and PTZ support
     * turned off, until a refresh* call replaces it.
     */
    init {
        with(binding) {
            landRlRight.visibility = INVISIBLE
            landRlLeft.visibility = INVISIBLE
            ivNext.visibility = GONE
            ivPreview.visibility = GONE
            mainRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            landRvLeft.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            landRvRight.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Stable ids let RecyclerView keep item views across the notifyDataSetChanged calls
            // made after each rebuild. This depends on the adapter supplying getItemId.
            eLabMainMenuAdapter.setHasStableIds(true)
            eLabLeftMenuAdapter.setHasStableIds(true)
            eLabRightMenuAdapter.setHasStableIds(true)
            mainRv.adapter = eLabMainMenuAdapter
            landRvLeft.adapter = eLabLeftMenuAdapter
            landRvRight.adapter = eLabRightMenuAdapter
            menuLocationListHashMap =
                ELab7MenuData.buildRealMenuData(
                    false,
                    isSupportPTZ = false,
                    enableOldPlayBack = enableOldPlayBack,
                    enableNewPlayBack = enableNewPlayBack
                )
            // A location absent from the map hands null to setData. What the adapter does with
            // null depends on ELab7MenuAdapter.
            eLabMainMenuAdapter.setData(menuLocationListHashMap[Menu7Location.MAIN])
            eLabLeftMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_LEFT])
            eLabRightMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_RIGHT])

            //t2时间轴控制面板，初始化样式
            timeAxisContainer.visibility = INVISIBLE
            // The time axis is hidden with INVISIBLE and the PTZ panel with GONE. Every method
            // that toggles them keeps to this split.
            ptzView.visibility = GONE

            // The arrow buttons report the shared pre/next beans as ordinary (not long) clicks.
            // That way the host handles them in the same lambda as the menu rows.
            ivPreview.setOnClickListener {
                onMenuItemClickListener.invoke(ELab7MenuData.pre, false)
            }

            ivNext.setOnClickListener {
                onMenuItemClickListener.invoke(ELab7MenuData.next, false)
            }

            // The time-axis control buttons are turned into menu beans so the host needs only one
            // click handler. Their Boolean results are ignored here.
            timeAxisContainer.setOnPlayFastListener { onMenuItemClickListener.invoke(ELab7MenuData.quickPlay, false) }
            timeAxisContainer.setOnPlaySlowListener { onMenuItemClickListener.invoke(ELab7MenuData.slowPlay, false) }
            // The flag the time axis passes picks the bean. true sends ELab7MenuData.pause and
            // false sends ELab7MenuData.play.
            timeAxisContainer.setOnPlayOrPauseListener { isPause ->
                onMenuItemClickListener.invoke(
                    if (isPause) ELab7MenuData.pause else ELab7MenuData.play,
                    false
                )
            }
            timeAxisContainer.setOnPlayNormalSpeedListener { onMenuItemClickListener.invoke(ELab7MenuData.play_normal, false) }
            // A time picked on the axis goes to the separate OnSelectTimeListener rather than the
            // menu lambda. It is dropped when none has been set.
            timeAxisContainer.setOnSelectTimeListener {
                onSelectTimeListener?.onTimePicked(it)
            }
            // Tapping the axis's select-time view only reports the selectTime bean. The picker
            // itself is opened by attachSelectTime.
            timeAxisContainer.selectTimeView.onClick {
                onMenuItemClickListener.invoke(ELab7MenuData.selectTime, false)
            }
            // The mode switch reports syncPlayBack for true and asyncPlayBack for false.
            timeAxisContainer.setPlayModeListener { isSync ->
                if (isSync) {
                    onMenuItemClickListener.invoke(ELab7MenuData.syncPlayBack, false)
                } else {
                    onMenuItemClickListener.invoke(ELab7MenuData.asyncPlayBack, false)
                }
            }
        }
    }

    fun setOnMenuItemClickListener(listener: (menuItemClickListener: ELab7MenuBean, isLongClick: Boolean) -> Boolean) {
        this.onMenuItemClickListener = listener
    }

    fun setOnSelectTimeListener(listener: OnSelectTimeListener) {
        this.onSelectTimeListener = listener
    }

    /**
     * Lets a host that receives configuration changes itself push them through the same handling
     * as the system callback.
     */
    fun onScreenChanged(newConfig: Configuration?) {
        onConfigurationChanged(newConfig)
    }

    /**
     * Any open date picker is dismissed first. Landscape shows both side bars and hides the main
     * bar with INVISIBLE, which keeps its measured height. Portrait restores the main bar and
     * clears the offsets. Any other orientation value, or a null config, leaves the layout
     * unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        dateTimePicker?.dismiss()

        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        logger("screenWidth:$screenWidth,screenHeight:$screenHeight")
        with(binding) {
            if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLand = true
                landRlLeft.visibility = VISIBLE
                landRlRight.visibility = VISIBLE
                mainRv.visibility = INVISIBLE
                // The panels are pushed down by the hidden main bar's height. If mainRv measures
                // 150 px, the PTZ panel and time axis both move 150 px lower.
                ptzView.translationY = mainRv.height.toFloat()
                timeAxisContainer.translationY = mainRv.height.toFloat()
                (ivNext.layoutParams as RelativeLayout.LayoutParams).rightMargin = SizeUtils.dp2px(120f)
                (ivPreview.layoutParams as RelativeLayout.LayoutParams).leftMargin = SizeUtils.dp2px(120f)
                // Moves the floating voice window identified by VoiceTag. For example, with
                // screenWidth 2400, screenHeight 1080 and a density of 3, it goes to x = 2400 -
                // 480 = 1920 and y = 1080 - 300 = 780. If no such window exists, the outcome
                // depends on EasyFloat.
                EasyFloat.updateFloat(
                    VoiceTag,
                    screenWidth - SizeUtils.dp2px(160f),
                    screenHeight - SizeUtils.dp2px(100f)
                )
            } else if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                isLand = false
                landRlLeft.visibility = INVISIBLE
                landRlRight.visibility = INVISIBLE
                mainRv.visibility = VISIBLE
                ptzView.translationY = 0f
                timeAxisContainer.translationY = 0f

                (ivNext.layoutParams as RelativeLayout.LayoutParams).rightMargin = SizeUtils.dp2px(12f)
                (ivPreview.layoutParams as RelativeLayout.LayoutParams).leftMargin = SizeUtils.dp2px(12f)
                // In portrait, x is the full screen width and y is 200 dp above the bottom edge.
                EasyFloat.updateFloat(VoiceTag, screenWidth, screenHeight - SizeUtils.dp2px(200f))
            }
        }
    }

    /**
     * Returns whatever the host lambda returns, so the host decides the Boolean the adapter
     * receives.
     */
    override fun onMenuItemClick(menuBean: ELab7MenuBean, isLongPress: Boolean): Boolean {
        return onMenuItemClickListener.invoke(menuBean, isLongPress)
    }

    /**
     * Must run before attachSelectTime, which needs the activity. It must also run before
     * refreshPlayBackMenu, which reads enablePlayBackMode.
     */
    fun initActivity(activity: Activity?, enablePlayBackMode: Boolean) {
        this.activity = activity
        this.enablePlayBackMode = enablePlayBackMode
    }

    /**
     * A new playback position also unlocks the time axis and re-enables the menu. This closes the
     * locked state started by setCanMove(false).
     */
    fun setCurrentTime(currentTimeMillis: Long) {
        binding.timeAxisContainer.setCurrentTime(currentTimeMillis)
        setCanMove(true)
        enableClick(true)
    }

    fun setCanMove(canMove: Boolean) {
        if (!canMove) {
            // If nothing calls setCanMove(true) or setCurrentTime within 3 s, message 10002
            // re-enables the menu anyway, though the time axis itself stays locked. Each false
            // call replaces any pending message, and a later true call does not remove it.
            mHandler.removeMessages(10002)
            mHandler.sendEmptyMessageDelayed(10002, 3000)
        }
        // The axis lock follows canMove directly. Only the menu is re-enabled by the delayed 10002
        // message.
        binding.timeAxisContainer.setCanMove(canMove)
        enableClick(canMove)
    }

    /**
     * Disables the view tree through ViewUtils and sets clickable on each bean of the current
     * three lists. Lists swapped in later by a refresh* method are not touched until this runs
     * again.
     */
    fun enableClick(enable: Boolean) {
        ViewUtils.setViewEnabled(this, enable)
        menuLocationListHashMap[Menu7Location.MAIN]?.forEach {
            it.clickable = enable
        }
        menuLocationListHashMap[Menu7Location.LAND_LEFT]?.forEach {
            it.clickable = enable
        }
        menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.forEach {
            it.clickable = enable
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds this view. It handles only what 10002, and handleTouchEventOld also posts runnables
     * to it.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10002) {
                enableClick(true)
            }
        }
    }

    /**
     * Dispatches on viewType. IS_REAL and any unlisted type build the real-time menu.
     * isEnableVoice and the other flags reach only the real-time branch.
     */
    @Deprecated("")
    fun refreshMenu(
        isSupportVoice: Boolean = false,
        isConsultation: Boolean = false,//true为咨询模式，false为普通模式
        isSupportPTZ: Boolean = false,
        isEnableVoice: Boolean = false,
        type: ELab7LayoutType = ELab7LayoutType.FORE,
        viewType: HikVisionViewType
    ) {
        Log.i(
            "ELab7MenuLayoutManager",
            "refreshMenu: isSupportVoice=$isSupportVoice,isSupportPTZ=$isSupportPTZ"
        )
        when (viewType) {
            HikVisionViewType.IS_REAL -> refreshRealMenu(isSupportVoice, isConsultation, isSupportPTZ, type)
            HikVisionViewType.IS_PLAYBACK -> refreshPlayBackMenu()
            HikVisionViewType.IS_COMPARE -> refreshCompareMenu()
            HikVisionViewType.IS_NEW_PLAYBACK -> refreshPlayBackMenu(isNewPlayback = true)
            else -> refreshRealMenu(isSupportVoice, isConsultation, isSupportPTZ, type)
        }
    }

    /**
     * Rebuilds all three lists, then fully rebinds each adapter. This is also the point where
     * enableOldPlayBack and enableNewPlayBack from initMenuConfig take effect.
     */
    fun refreshRealMenu(
        isSupportVoice: Boolean = false,
        isConsultation: Boolean = false,//true为咨询模式，false为普通模式
        isSupportPTZ: Boolean = false,
        type: ELab7LayoutType = ELab7LayoutType.FORE
    ) {
        Log.i(
            "ELab7MenuLayoutManager",
            "refreshRealMenu: isSupportVoice=$isSupportVoice,isSupportPTZ=$isSupportPTZ"
        )
        // Consultation mode passes false for voice support whatever isSupportVoice says. Normal
        // mode passes it through.
        menuLocationListHashMap = if (isConsultation) {
            ELab7MenuData.buildRealMenuData(
                false, type, isSupportPTZ,
                enableOldPlayBack = enableOldPlayBack,
                enableNewPlayBack = enableNewPlayBack
            )
        } else {
            ELab7MenuData.buildRealMenuData(
                isSupportVoice, type, isSupportPTZ,
                enableOldPlayBack = enableOldPlayBack,
                enableNewPlayBack = enableNewPlayBack
            )
        }
        eLabMainMenuAdapter.setData(menuLocationListHashMap[Menu7Location.MAIN])
        eLabLeftMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_LEFT])
        eLabRightMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_RIGHT])
        eLabMainMenuAdapter.notifyDataSetChanged()
        eLabLeftMenuAdapter.notifyDataSetChanged()
        eLabRightMenuAdapter.notifyDataSetChanged()

        with(binding) {
            ivNext.visibility = GONE
            ivPreview.visibility = GONE
        }
    }

    /**
     * Builds the playback menu from isSync, isPlay, enablePlayBackMode and isNewPlayback. It then
     * syncs the time axis's play/pause state and sync mode to the same isSync/isPlay values, so
     * the menu and the axis start out agreeing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPlayBackMenu(isSync: Boolean = true, isPlay: Boolean = true, isNewPlayback: Boolean = false) {
        Log.i("ELab7MenuLayoutManager", "refreshPlayBackMenu, isSync=$isSync, isPlay=$isPlay")
        menuLocationListHashMap = ELab7MenuData.buildPlayBackMenuData(isSync, isPlay, enablePlayBackMode, isNewPlayback)
        eLabMainMenuAdapter.setData(menuLocationListHashMap[Menu7Location.MAIN])
        eLabLeftMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_LEFT])
        eLabRightMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_RIGHT])
        eLabMainMenuAdapter.notifyDataSetChanged()
        eLabLeftMenuAdapter.notifyDataSetChanged()
        eLabRightMenuAdapter.notifyDataSetChanged()
        with(binding) {
            ivNext.visibility = GONE
            ivPreview.visibility = GONE
            // New playback hides the sync/async mode button. Old playback shows it.
            binding.timeAxisContainer.setModeButtonVisibility(if (isNewPlayback) GONE else VISIBLE)
        }
        binding.timeAxisContainer.setPlayOrPause(isPlay)
        binding.timeAxisContainer.setPlayMode(isSync)
    }

    fun refreshCompareMenu() {
        Log.i("ELab7MenuLayoutManager", "refreshCompareMenu")
        menuLocationListHashMap = ELab7MenuData.buildCompareMenuData()
        eLabMainMenuAdapter.setData(menuLocationListHashMap[Menu7Location.MAIN])
        eLabLeftMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_LEFT])
        eLabRightMenuAdapter.setData(menuLocationListHashMap[Menu7Location.LAND_RIGHT])
        eLabMainMenuAdapter.notifyDataSetChanged()
        eLabLeftMenuAdapter.notifyDataSetChanged()
        eLabRightMenuAdapter.notifyDataSetChanged()
        with(binding) {
            ivNext.visibility = GONE
            ivPreview.visibility = GONE
        }
    }

    fun refreshCaptureVideo() {
        // Falls back to ELab7MenuBean.compareVideoMaxTime as the capture time.
        refreshCaptureVideo(ELab7MenuBean.compareVideoMaxTime)
    }

    /**
     * Posted to the view's message queue, so it may be called from any thread. It updates the
     * shared video bean, then refreshes that row in each list holding it, passing menuName as the
     * payload. The !! makes a location missing from the map throw inside the posted runnable.
     */
    fun refreshCaptureVideo(captureTime: Int) {
        post {
            ELab7MenuData.video.isCaptureVideoTime = captureTime
            var index = menuLocationListHashMap[Menu7Location.MAIN]!!.indexOf(ELab7MenuData.video)
            // indexOf returns -1 when this location's list does not contain the video bean, and
            // that list is then skipped.
            if (index >= 0) {
                eLabMainMenuAdapter.notifyItemChanged(index, ELab7MenuData.video.menuName)
            }
            index = menuLocationListHashMap[Menu7Location.LAND_LEFT]!!.indexOf(
                ELab7MenuData.video
            )
            if (index >= 0) {
                eLabLeftMenuAdapter.notifyItemChanged(index, ELab7MenuData.video.menuName)
            }
            index = menuLocationListHashMap[Menu7Location.LAND_RIGHT]!!.indexOf(
                ELab7MenuData.video
            )
            if (index >= 0) {
                eLabRightMenuAdapter.notifyItemChanged(index, ELab7MenuData.video.menuName)
            }
        }
    }

    /**
     * Posted like the other refresh methods. The ?: 0 applies only when a location has no list. A
     * list that lacks the bean gives -1 from indexOf, and that value is handed to
     * notifyItemChanged as it is.
     */
    fun refreshScreenRecord(success: Boolean) {
        post {
            ELab7MenuData.recordScreen.isSelected = success
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.recordScreen) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.recordScreen) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.recordScreen) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
        }
    }

    /**
     * The voice row is selected only when entity.voice exists and its deviceId equals the bean's
     * voiceDeviceId. For example, a bean id of 5 and entity id 5 selects it, entity id 7 clears
     * it, and a null voice clears it.
     */
    fun refreshVoiceStatus(entity: ELab7LayoutEntity) {
        post {
            ELab7MenuData.voice.apply {
                if (entity.voice == null) {
                    isSelected = false
                } else {
                    isSelected = entity.voice != null && this.voiceDeviceId == entity.voice!!.deviceId
                }
            }
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
        }
    }

    /**
     * Posts to the UI thread, shows or hides the PTZ panel through togglePTZPopWindow(Boolean),
     * then notifies the PTZ row in each list.
     */
    fun refreshPTZStatus(show: Boolean) {
        post {
            ELab7MenuData.ptz.apply {
                togglePTZPopWindow(show)
            }
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.ptz) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.ptz) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.ptz) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
        }
    }

    /**
     * Writes both the device id and the selection onto the shared voice bean. attachVoiceTalk
     * reads voiceDeviceId -1 as no active session, which is why stopVoice and switchVoiceDevice
     * pass -1.
     */
    fun refreshVoice(success: Boolean, deviceId: Int) {
        post {
            ELab7MenuData.voice.apply {
                this.voiceDeviceId = deviceId
                this.isSelected = success
            }
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.voice) ?: 0,
                ELab7MenuData.recordScreen.menuName
            )
        }
    }

    /**
     * Not posted, so it must run on the UI thread. The time axis is hidden whenever the PTZ panel
     * is set, and the row's selection is read back from the panel's actual visibility.
     */
    fun togglePTZPopWindow(isShow: Boolean) {
        with(binding) {
            timeAxisContainer.visibility = INVISIBLE
            ptzView.visibility = if (isShow) VISIBLE else GONE
        }
        ELab7MenuData.ptz.apply {
            isSelected = binding.ptzView.visibility == VISIBLE
        }
        eLabMainMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.ptz) ?: 0,
            ELab7MenuData.ptz.menuName
        )
        eLabLeftMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.ptz) ?: 0,
            ELab7MenuData.ptz.menuName
        )
        eLabRightMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.ptz) ?: 0,
            ELab7MenuData.ptz.menuName
        )
    }

    /**
     * 返回true请关闭下方弹窗
     */
    fun togglePTZPopWindow(mHikVisionVideoView: HikVision7VideoInterface): Boolean {
        // The PTZ panel flips: VISIBLE becomes GONE and any other state becomes VISIBLE. The time
        // axis is hidden either way, and the video view is handed to ptzView even when the panel
        // closes.
        with(binding) {
            timeAxisContainer.visibility = INVISIBLE
            if (ptzView.visibility == VISIBLE) {
                ptzView.visibility = GONE
            } else {
                ptzView.visibility = VISIBLE
            }
            ELab7MenuData.ptz.apply {
                isSelected = binding.ptzView.visibility == VISIBLE
            }
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.ptz)
                    ?: 0, ELab7MenuData.ptz.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.ptz)
                    ?: 0, ELab7MenuData.ptz.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.ptz)
                    ?: 0, ELab7MenuData.ptz.menuName
            )
            ptzView.setHkView(mHikVisionVideoView)
            // Returns the new visibility. true means the panel was just opened.
            return ptzView.visibility == VISIBLE
        }
    }

    /**
     * T2时间轴控制面板
     * */
    fun toggleTimeAxisContainer(
        hik: HikVision7VideoInterface,
        isToggleMode: Boolean = true,
        isShow: Boolean = true
    ) {
        // The PTZ panel is closed first, so at most one of the two panels is shown. In toggle mode
        // isShow is ignored. Otherwise isToggleMode false with isShow false gives INVISIBLE even
        // if the axis was already hidden.
        with(binding) {
            ptzView.visibility = GONE
            if (isToggleMode) {
                timeAxisContainer.visibility = if (timeAxisContainer.visibility != VISIBLE) VISIBLE else INVISIBLE
            } else {
                timeAxisContainer.visibility = if (isShow) VISIBLE else INVISIBLE
            }
            // The video view is attached on every call, whether the axis opens or closes.
            timeAxisContainer.setHikVisionVideoView(hik)
            // The timeAxis row's selection mirrors the axis's resulting visibility.
            ELab7MenuData.timeAxis.apply {
                isSelected = binding.timeAxisContainer.visibility == VISIBLE
            }
            eLabMainMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.timeAxis)
                    ?: 0, ELab7MenuData.timeAxis.menuName
            )
            eLabLeftMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.timeAxis)
                    ?: 0, ELab7MenuData.timeAxis.menuName
            )
            eLabRightMenuAdapter.notifyItemChanged(
                menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.timeAxis)
                    ?: 0, ELab7MenuData.timeAxis.menuName
            )
        }
    }

    /**
     * Sets the zoom bean's selection and refreshes its row in each list. Not posted, so it must be
     * called on the UI thread.
     */
    fun toggleElectronicZoom(isZoom: Boolean) {
        ELab7MenuData.zoom.apply {
            isSelected = isZoom
        }
        eLabMainMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.zoom) ?: 0,
            ELab7MenuData.ptz.menuName
        )
        eLabLeftMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.zoom) ?: 0,
            ELab7MenuData.ptz.menuName
        )
        eLabRightMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.zoom) ?: 0,
            ELab7MenuData.ptz.menuName
        )
    }

    /**
     * Closes both panels. Only the PTZ row is refreshed, and its selection goes false because the
     * panel is now GONE.
     */
    fun dismiss() {
        with(binding) {
            ptzView.visibility = GONE
            timeAxisContainer.visibility = INVISIBLE
        }
        ELab7MenuData.ptz.apply {
            isSelected = binding.ptzView.visibility == VISIBLE
        }
        eLabMainMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(ELab7MenuData.ptz)
                ?: 0, ELab7MenuData.ptz.menuName
        )
        eLabLeftMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(ELab7MenuData.ptz)
                ?: 0, ELab7MenuData.ptz.menuName
        )
        eLabRightMenuAdapter.notifyItemChanged(
            menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(ELab7MenuData.ptz)
                ?: 0, ELab7MenuData.ptz.menuName
        )
    }

    private fun logger(msg: String) {
        Log.i("ELab7MenuLayoutManager", msg)
    }

    /**
     * Tag the floating voice window is created with. updateFloat, isShow, getFloatView and dismiss
     * all find the window by it.
     */
    private val VoiceTag = "VoiceTag"

    /**
     * Gesture state for handleTouchEvent, kept across the DOWN, MOVE and UP events of one touch on
     * the floating window.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var moveX: Float = 0f
    private var moveY: Float = 0f
    private var timeDown: Long = 0L
    private var timeMove: Long = 0L
    private var isDragging: Boolean = false
    private var lastClickTime: Long = 0
    /**
     * Hold time in ms for handleTouchEventOld. It is the delay before talking starts and the
     * cutoff for a tap.
     */
    private var delayTime: Long = 500
    /**
     * Milliseconds separating a tap from a hold in handleTouchEvent. MOVE events earlier than this
     * are ignored.
     */
    private val offsetTime = 150
    /**
     * Movement in pixels, from 2 dp, beyond which a hold counts as a drag. At density 3 this is 6
     * px.
     */
    private val offsetSize: Int = SizeUtils.dp2px(2f)
    /**
     * DOWN schedules switchVoice(false) after delayTime. UP within that time cancels it and asks
     * whether to end the call. Otherwise UP ends talking. For example, DOWN at 1000 and UP at 1300
     * gives 1000 >= 800 and opens the dialog, while UP at 1700 gives 1000 >= 1200, which is false,
     * so switchVoice(true) runs.
     */
    private fun handleTouchEventOld(activity: Activity, view: View, event: MotionEvent) {
        val clickTime = SystemClock.uptimeMillis()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastClickTime = clickTime
                mHandler.postDelayed({
                    switchVoice(false)
                }, delayTime)
            }

            MotionEvent.ACTION_UP -> {
                if (lastClickTime >= clickTime - delayTime) {
                    // Clearing with null removes every pending runnable and message on mHandler,
                    // including a queued 10002 re-enable.
                    mHandler.removeCallbacksAndMessages(null)
                    SimpleDialog(activity).builder()
                        .setTitle(context.getString(R.string.elab_hk_dialog_close_voice_title))
                        .setPositiveButton(context.getString(R.string.elab_hk_dialog_sure)) {
                            stopVoice()
                        }
                        .setNegativeButton(context.getString(R.string.elab_hk_dialog_cancel)) {

                        }
                        .show()
                } else {
                    switchVoice(true)
                }
            }
        }
    }

    /**
     * Touch handler for the floating voice window. A quick tap asks whether to end the call.
     * Holding still starts talking and shows the volume popup. Moving more than offsetSize turns
     * the gesture into a drag of the window, and any release after offsetTime stops talking.
     */
    private fun handleTouchEvent(activity: Activity, view: View, event: MotionEvent) {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                timeDown = System.currentTimeMillis()
                isDragging = false
                downX = event.rawX
                downY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                timeMove = System.currentTimeMillis()
                // Moves inside the first 150 ms never count as a drag or start talking. For
                // example, with DOWN at t, a MOVE at t+100 is ignored and one at t+200 is checked.
                if (timeMove - timeDown > offsetTime) {
                    moveX = abs(event.rawX - downX)
                    moveY = abs(event.rawY - downY)
                    // For example, with offsetSize 6 px, a finger that has drifted 8 px on either
                    // axis marks the gesture as a drag.
                    if (moveX > offsetSize || moveY > offsetSize) {
                        isDragging = true
                    } else {
                        // Stops switchVoice(false) from re-showing the popup on every later MOVE.
                        // It also stops talking from starting once this gesture has been a drag.
                        if (mVoicePopWindow.isShowing || isDragging) return
                        switchVoice(false)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                val dragTime = System.currentTimeMillis() - timeDown
                isDragging = false
                // A release under 150 ms is a tap. DOWN at t with UP at t+100 opens the confirm
                // dialog, while UP at t+400 calls switchVoice(true), even after a drag.
                if (dragTime < offsetTime) {
                    SimpleDialog(activity).builder()
                        .setTitle(context.getString(R.string.elab_hk_dialog_close_voice_title))
                        .setPositiveButton(context.getString(R.string.elab_hk_dialog_sure)) {
                            stopVoice()
                        }
                        .setNegativeButton(context.getString(R.string.elab_hk_dialog_cancel)) {
                        }
                        .show()
                } else {
                    switchVoice(true)
                }
            }

            // A cancelled gesture ends talking only if the popup was showing.
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                if (mVoicePopWindow.isShowing) switchVoice(true)
            }
        }
    }


    /**
     * Synchronized on this layout, as are switchVoice, stopVoice and switchVoiceDevice. On success
     * it marks the voice row with the device id, shows the floating window with a running
     * chronometer and reports RUNING. On failure it shows the error code and calls stopVoice,
     * which reports ENDING.
     */
    @Synchronized
    private fun openVoice(activity: Activity?, device: VoiceChannel) {
        logger("================openVoice,$device")
        voiceHelper.startVoiceFromRemote(device, object : OnVoiceStatusListener {
            override fun onOpenSuccess(show: Boolean) {
                // While OpenVoiceGlobalSwitch.canShowVoiceFloatView is false, a successful open
                // returns here. The row is then not marked, no window is shown and RUNING is not
                // reported. switchVoiceDevice sets it to false.
                if (!OpenVoiceGlobalSwitch.canShowVoiceFloatView) return
                refreshVoice(true, device.deviceId)
                activity?.let {
                    // The window shows only on the current activity and sits at the bottom end,
                    // raised 120 dp. Its touches go to handleTouchEvent. The status text is hidden
                    // when curRoomID is -1.
                    EasyFloat.with(activity)
                        .setLayout(R.layout.layout_voice_talk) {
                            it.findViewById<Chronometer>(R.id.chronometer_timer).start()
                            it.findViewById<AppCompatTextView>(R.id.tv_status)
                                .visibility = if (device.curRoomID == -1) GONE else VISIBLE
                        }
                        .setTag(VoiceTag)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.DEFAULT)
                        .setDragEnable(true)
                        .setGravity(Gravity.END or Gravity.BOTTOM, 0, -SizeUtils.dp2px(120f))
                        .registerCallback {
                            touchEvent { view, event ->
                                handleTouchEvent(activity, view, event)
                            }
                        }
                        .show()
                }
                onOpenVoiceListener?.invoke(OpenVoiceMode.RUNING)
            }

            override fun onOpenFailure(code: Int) {
                toast(
                    context.getString(
                        R.string.elab_hk_dialog_open_voice_error,
                        code
                    )
                )
                stopVoice()
            }
        })
    }

    /**
     * true dismisses the popup and stops its volume display. false shows it centred and starts the
     * volume display. In both cases the same flag goes on to voiceHelper.startVoiceToRemote.
     */
    @Synchronized
    private fun switchVoice(isCallOther: Boolean) {
        if (isCallOther) {
            mVoicePopWindow.dismiss()
            mVoicePopWindow.stopVolume()
        } else {
            mVoicePopWindow.showAtLocation(this, Gravity.CENTER, 0, 0)
            mVoicePopWindow.startVolume()
        }
        voiceHelper.startVoiceToRemote(isCallOther)
    }

    /**
     * Closes the popup, stops remote audio and removes the floating window. refreshVoice(false,
     * -1) resets voiceDeviceId so that the next attachVoiceTalk opens a session rather than
     * offering a switch. Each call reports ENDING.
     */
    @Synchronized
    private fun stopVoice() {
        logger("================stopVoice")
        mVoicePopWindow.dismiss()
        mVoicePopWindow.stopVolume()
        voiceHelper.stopVoiceFromRemote()
        EasyFloat.dismiss(VoiceTag)
        refreshVoice(false, -1)
        onOpenVoiceListener?.invoke(OpenVoiceMode.ENDING)
    }


    /**
     * Stops the current remote audio and clears the row before opening the new device. The
     * floating window is reused, not rebuilt: on success its chronometer restarts from now and its
     * status text follows the new device's curRoomID. Both lookups are null-safe when no window
     * exists.
     */
    @Synchronized
    private fun switchVoiceDevice(activity: Activity?, device: VoiceChannel) {
        logger("================switchVoiceDevice")
        mVoicePopWindow.dismiss()
        mVoicePopWindow.stopVolume()
        voiceHelper.stopVoiceFromRemote()
        refreshVoice(false, -1)
        voiceHelper.startVoiceFromRemote(device, object : OnVoiceStatusListener {
            override fun onOpenSuccess(show: Boolean) {
                // Leaves canShowVoiceFloatView false. Later openVoice successes return early while
                // it stays false.
                OpenVoiceGlobalSwitch.canShowVoiceFloatView = false
                refreshVoice(true, device.deviceId)
                activity?.let {
                    EasyFloat.getFloatView(VoiceTag)?.findViewById<Chronometer>(R.id.chronometer_timer)
                        ?.base = SystemClock.elapsedRealtime()
                    EasyFloat.getFloatView(VoiceTag)?.findViewById<AppCompatTextView>(R.id.tv_status)
                        ?.visibility = if (device.curRoomID == -1) GONE else VISIBLE
                }
            }

            override fun onOpenFailure(code: Int) {
                toast(
                    context.getString(
                        R.string.elab_hk_dialog_open_voice_error,
                        code
                    )
                )
                // A failed switch ends the whole session through stopVoice, which removes the
                // window and reports ENDING.
                stopVoice()
            }
        })
    }

    /**
     * Only stores the flags, and the next refreshRealMenu applies them. The menu built in init
     * used the defaults.
     */
    fun initMenuConfig(enableOldPlayBack: Boolean, enableNewPlayBack: Boolean) {
        this.enableOldPlayBack = enableOldPlayBack
        this.enableNewPlayBack = enableNewPlayBack
    }

    /**
     * Reports STARTING before anything else, even when activity is null, and in that case nothing
     * more happens. With RECORD_AUDIO granted it opens, switches or stops the session depending on
     * the device id held by the voice bean.
     */
    fun attachVoiceTalk(activity: FragmentActivity?, voice: VoiceChannel, root: View) {
        onOpenVoiceListener?.invoke(OpenVoiceMode.STARTING)
        activity?.let {
            PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                        if (allGranted) {
                            // -1 means no device is marked. A showing floating window then gets
                            // closed, and otherwise a new session opens.
                            if (ELab7MenuData.voice.voiceDeviceId == -1) {
                                if (EasyFloat.isShow(VoiceTag)) {
                                    stopVoice()
                                } else {
                                    openVoice(
                                        activity,
                                        voice
                                    )
                                }
                            } else if (voice.deviceId != ELab7MenuData.voice.voiceDeviceId) {
                                SimpleDialog(activity).builder()
                                    .setTitle(context.getString(R.string.elab_hk_dialog_switch_voice))
                                    .setPositiveButton(
                                        context.getString(R.string.elab_hk_dialog_sure)
                                    ) {
                                        switchVoiceDevice(activity, voice)
                                    }.setNegativeButton(
                                        context.getString(R.string.elab_hk_dialog_cancel)
                                    ) {

                                    }.show()
                            } else {
                                stopVoice()
                            }
                        } else {
                            // A refused permission shows a toast and reports ENDING, closing the
                            // STARTING reported above.
                            toast("您未授权麦克风权限！")
                            onOpenVoiceListener?.invoke(OpenVoiceMode.ENDING)
                        }
                    }
                })
        }
    }

    /**
     * Receives STARTING, RUNING and ENDING from the voice flow.
     */
    private var onOpenVoiceListener: ((OpenVoiceMode) -> Unit)? = null
    /**
     * Kept so onConfigurationChanged can dismiss a picker left open across a rotation.
     */
    private var dateTimePicker: DateTimePicker? = null
    /**
     * Builds a new picker on each call and needs the activity from initActivity. The dates run
     * from 7 days back up to the current moment, with now as the default. A confirmed pick moves
     * the time axis through updateCurrentTime.
     */
    fun attachSelectTime() {
        activity?.let {
            dateTimePicker = DateTimePicker(it)
            dateTimePicker?.setBackgroundColor(
                1,
                resources.getColor(com.telnono.arch.R.color.color_whitesmoke)
            )
            dateTimePicker?.wheelLayout?.setDateMode(0)
            dateTimePicker?.wheelLayout?.setTimeMode(1)
            dateTimePicker?.wheelLayout?.setDateLabel("年", "月", "日")
            dateTimePicker?.wheelLayout?.setTimeLabel("时", "分", "秒")
            dateTimePicker?.wheelLayout?.setRange(
                DatimeEntity.dayOnFuture(-7),
                DatimeEntity.minuteOnFuture(0),
                DatimeEntity.now()
            )
            //今天只能选到当前时刻，过去日期不限制
            dateTimePicker?.wheelLayout?.timeWheelLayout?.setRange(null, TimeEntity.target(Date()), TimeEntity.now())
            // The time range is recomputed on every date change from a fresh Date(), so the limit
            // on today's time is the moment the day was selected.
            dateTimePicker?.wheelLayout?.dateWheelLayout?.setOnDateSelectedListener { date, year, month, day ->
                if (TimeUtils.isToday(
                        TimeUtils.getMillis(
                            "$year-$month-$day 00:00:00",
                            0L,
                            1000
                        )
                    )
                ) {
                    //今天只能选到当前时刻，过去日期不限制
                    dateTimePicker?.wheelLayout?.timeWheelLayout?.setRange(
                        null,
                        TimeEntity.target(Date()),
                        TimeEntity.now()
                    )
                } else {
                    //过去日期选到时分秒
                    dateTimePicker?.wheelLayout?.timeWheelLayout?.setRange(null, null, TimeEntity.now())
                }
            }

            dateTimePicker?.wheelLayout?.setTextColor(Color.BLACK)
            dateTimePicker?.wheelLayout?.setIndicatorEnabled(true)
            dateTimePicker?.wheelLayout?.setCurtainColor(Color.BLACK)
            dateTimePicker?.wheelLayout?.yearLabelView?.setTextColor(Color.GRAY)
            dateTimePicker?.wheelLayout?.monthLabelView?.setTextColor(Color.GRAY)
            dateTimePicker?.wheelLayout?.dayLabelView?.setTextColor(Color.GRAY)
            dateTimePicker?.wheelLayout?.hourLabelView?.setTextColor(Color.GRAY)
            dateTimePicker?.wheelLayout?.minuteLabelView?.setTextColor(Color.GRAY)
            dateTimePicker?.wheelLayout?.secondLabelView?.setTextColor(Color.GRAY)

            // The fields go into the string unpadded before TimeUtils.getMillis parses them. The
            // result goes to the axis's updateCurrentTime, not to onSelectTimeListener.
            dateTimePicker?.setOnDatimePickedListener { date, year, month, day, hour, minute, second ->
                binding.timeAxisContainer.updateCurrentTime(
                    TimeUtils.getMillis(
                        "$year-$month-$day $hour:$minute:$second",
                        0L,
                        1000
                    )
                )
            }
            dateTimePicker?.show()
        }
    }

    fun setOpenVoiceListener(listener: (OpenVoiceMode) -> Unit) {
        this.onOpenVoiceListener = listener
    }

    /**
     * Main stream labels the clarity row as HD and any other stream type as smooth. The label is
     * changed on the shared bean and then its row is notified in each list.
     */
    fun refreshClarity(mDefaultHikVisionStreamType: HikVisionStreamType) {
        post {
            with(ELab7MenuData.clarity) {
                if (mDefaultHikVisionStreamType == HikVisionStreamType.MainStream) {
                    menuName = context.getString(R.string.elab_hk_clarity_hd)
                } else {
                    menuName = getStringById(R.string.elab_hk_clarity_smooth)
                }
                eLabMainMenuAdapter.notifyItemChanged(
                    menuLocationListHashMap[Menu7Location.MAIN]?.indexOf(this) ?: 0,
                    ELab7MenuData.recordScreen.menuName
                )
                eLabLeftMenuAdapter.notifyItemChanged(
                    menuLocationListHashMap[Menu7Location.LAND_LEFT]?.indexOf(this) ?: 0,
                    ELab7MenuData.recordScreen.menuName
                )
                eLabRightMenuAdapter.notifyItemChanged(
                    menuLocationListHashMap[Menu7Location.LAND_RIGHT]?.indexOf(this) ?: 0,
                    ELab7MenuData.recordScreen.menuName
                )
            }
        }
    }

    /**
     * Every error ends the session first. Code 1 shows the elab_hk_dialog_kick_out_room string,
     * code 2 shows elab_hk_dialog_room_dissolve, and other codes stop with no message.
     */
    override fun onVoiceError(code: Int) {
        stopVoice()
        when (code) {
            1 -> {
                toast(StringUtils.getString(R.string.elab_hk_dialog_kick_out_room))
            }

            2 -> {
                toast(StringUtils.getString(R.string.elab_hk_dialog_room_dissolve))
            }
        }
    }

    companion object

}
