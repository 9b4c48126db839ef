/*
 * Hosts a video view (bound as elab) with its menu and toolbar, and turns toolbar taps, menu
 * clicks, broadcast voice-command events and activity results into calls on that view. init wires
 * the listeners and bindObserver subscribes to the broadcast channel until ON_DESTROY.
 * onActivityResult feeds chosen devices and mark results back into the view. The flags
 * isAddingDevice and isDialogShowing are set by the screens and dialogs this class launches and
 * read in onPause/onResume, which decide whether and how the view is told it went to the
 * background. Screen-record callbacks sync the menu's record state and the watermark.
 */
package com.android.xg.elab.business.elab

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabAIFragment
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.business.device.toDevices
import com.android.xg.elab.business.device.toLocationDevices
import com.android.xg.elab.business.dicom.DicomViewActivity
import com.android.xg.elab.business.mark.MarkActivity
import com.android.xg.elab.business.or.ORHelpActivity
import com.android.xg.elab.databinding.FragmentElabBinding
import com.android.xg.elab.event.AIOperate
import com.android.xg.elab.event.ConfigEvent
import com.android.xg.elab.model.bean.MarkData
import com.android.xg.elab.model.response.toDevice
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.DicomViewModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.R as SdkR
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.manager.CapturePicMode
import com.android.xg.sdk.manager.ELab7LayoutType
import com.android.xg.sdk.manager.OpenVoiceGlobalSwitch
import com.android.xg.sdk.manager.OpenVoiceMode
import com.android.xg.sdk.manager.PlayBackMode
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.ptzview.PTZDirCommand
import com.android.xg.tencent.R as TencentR
import com.tencent.qcloud.tuicore.TUICore
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.widget.DraggableImageView
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.channel.ChannelScope
import com.telnono.arch.channel.broadcastChannel
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.screenrecorder.ScreenRecordConfig
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.KeyboardUtils
import com.telnono.arch.utils.ThreadUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Hilt entry point whose generated base Hilt_ELabFragment extends ELabAIFragment and is
 * parameterised with the account view model and the view binding that mViewModel and mViewBinding
 * expose.
 */
@AndroidEntryPoint(ELabAIFragment::class)
class ELabFragment : Hilt_ELabFragment<AccountViewModel, FragmentElabBinding>() {

    /**
     * True while this fragment has sent the user to another screen or system dialog (device
     * selection, DICOM view, microphone permission). onPause passes it to elab.onBackground.
     * onResume clears it, as do a returned device selection, a denied permission and any voice
     * mode other than STARTING.
     */
    private var isAddingDevice = false
    /**
     * Set just before screen recording starts and cleared only when recording is cancelled or
     * stopped. While it is true, onPause and onResume return early and leave the view in the
     * foreground. This holds for the recording consent dialog and the whole recording.
     */
    private var isDialogShowing = false

    private var isRequest = false

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use;
     * createShortcut is its only caller here.
     */
    private val eLabRestViewModel: ELabViewModel by lazy {
        ViewModelProvider(this).get(ELabViewModel::class.java)
    }

    /**
     * Also fragment-scoped and lazy; used only by the DICOM button to look up the selected room's
     * configuration.
     */
    private val dicomViewModel: DicomViewModel by lazy {
        ViewModelProvider(this).get(DicomViewModel::class.java)
    }

    /**
     * Opens two independent subscriptions to the broadcast channel, each cancelled at ON_DESTROY
     * through ChannelScope, so every broadcast event reaches both. The config subscription is
     * launched only if the binding exists when this runs; the voice-command one always is.
     */
    override fun bindObserver() {
        mViewBinding?.let { viewBinding ->
            mViewModel?.let {
                it._userConfigState.observe(this) { }
            }

            // A ConfigEvent on the channel makes the fragment run initAIKit again.
            ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
                broadcastChannel.openSubscription().consumeEach { channelEvent ->
                    if (channelEvent.event is ConfigEvent) {
                        initAIKit()
                    }
                }
            }
        }

        // Maps AIOperate messages to view actions by substring matching. The first matching branch
        // wins, so branch order is part of the behaviour. A message with no known keyword is
        // treated as a shortcut name and opens that shortcut's devices.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                val operate = channelEvent.event
                // Events of any other type are skipped without stopping the consumeEach loop.
                if (operate !is AIOperate) return@consumeEach
                // Runs only while the binding exists. Commands that arrive with no view are
                // dropped.
                mViewBinding?.run {
                    val msg = operate.msg
                    when {
                        msg.contains("清晰") -> {
                            elab.changeClarity()
                        }

                        msg.contains("四分") || msg.contains("六分") -> {
                        }

                        msg.contains("对比屏") -> {
                            elab.changHikVisionViewType(HikVisionViewType.IS_COMPARE)
                        }

                        // The extra exclusion matters because the close-playback phrase itself
                        // contains the playback keyword. Such a message skips this branch and
                        // reaches the next one, which returns the view to IS_REAL.
                        msg.contains("回放") && !msg.contains("关闭回放") -> {
                            elab.changHikVisionViewType(HikVisionViewType.IS_PLAYBACK)
                        }

                        msg.contains("实时") || msg.contains("关闭回放") -> {
                            elab.changHikVisionViewType(HikVisionViewType.IS_REAL)
                        }

                        // Checked after the compare-screen keyword, so only a message without that
                        // keyword reaches this video-compare branch.
                        msg.contains("视频对比") -> {
                            elab.getVideoFromHkView(StorageProfileManager.instance.eLabCompareVideoPath)
                        }

                        msg.contains("图片对比") -> {
                            // Voice picture-compare writes into eLabCapturePath with the final
                            // flag true. The menu's picture-compare button uses eLabComparePath
                            // and false instead.
                            elab.getPictureFromHkView(
                                StorageProfileManager.instance.eLabCapturePath, CapturePicMode.compare, true
                            )
                        }

                        msg.contains("截图") -> {
                            elab.getPictureFromHkView(
                                StorageProfileManager.instance.eLabCapturePath, CapturePicMode.capture, true
                            )
                        }

                        msg.contains("录像") -> {
                        }

                        msg.contains("电子放大") -> {
                            elab.electronicZoom()
                        }

                        msg.contains("快进") -> {
                            elab.fast()
                        }

                        msg.contains("慢进") -> {
                            elab.slow()
                        }

                        msg.contains("正常速度") -> {
                            elab.playNormal()
                        }

                        msg.contains("暂停") -> {
                            elab.pause()
                        }

                        msg.contains("向左转") -> {
                            elab.PTZControl(PTZDirCommand.PAN_LEFT)
                        }

                        msg.contains("向右转") -> {
                            elab.PTZControl(PTZDirCommand.PAN_RIGHT)
                        }

                        msg.contains("向上转") -> {
                            elab.PTZControl(PTZDirCommand.TILT_UP)
                        }

                        msg.contains("向下转") -> {
                            elab.PTZControl(PTZDirCommand.TILT_DOWN)
                        }

                        else -> {
                            // Fallback branch. If no shortcut name matches, buildDevice returns an
                            // empty list, which is passed to addDevices unchanged.
                            elab.addDevices(buildDevice(msg))
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the user's shortcuts in stored order and returns the devices of the first one whose
     * name occurs in msg. Example: with shortcuts "A" then "AB" and msg "AB", "A" matches first
     * and only its items are returned. Shortcuts with a null name are skipped. A null config or no
     * match gives an empty list.
     */
    private fun buildDevice(msg: String): MutableList<HikvisionDevice> {
        val list = mutableListOf<HikvisionDevice>()
        val userConfig = ELabProfileManager.instance.userConfig
        userConfig?.shortcuts?.forEach {
            it.name?.let { name ->
                if (msg.contains(name)) {
                    it.items.forEach {
                        list.add(it.device.toDevice())
                    }
                    // The non-local return ends the scan at the first matching shortcut, so later
                    // shortcuts whose names also occur in msg are ignored.
                    return list
                }
            }
        }
        return list
    }

    override fun init(root: View) {
        // The trailing lambda runs when the toolbar's clarity control is tapped and toggles the
        // stream clarity. The toolbar title is then updated by the stream-type listener below.
        setToolBar(null, "流畅", null, SdkR.drawable.icon_device_type_dp24, SdkR.drawable.icon_device_resolution_dp24, false,
            R.color.color_elab_toolbar, R.color.color_elab_toolbar_title, null, null, false, R.color.color_elab_toolbar, null, null) {
            mViewBinding?.elab?.changeClarity()
        }
        mViewBinding?.let { viewBinding ->
            viewBinding.ivStartConsulation.visibility = View.GONE
            viewBinding.ivStartConsulation.setOnClickListener(object : DraggableImageView.OnClickListener {
                override fun onDragging(v: View) {}
                override fun onClick(v: View) {
                    ORHelpActivity.start(requireActivity())
                }
            })

            // Second right icon toggles between layout types. Its selected state is kept in sync
            // by setOnELab7LayoutTypeChangedListener.
            viewBinding.includeToolbar.toolBarRightIcon2.onClick {
                viewBinding.elab.changeELabLayoutType()
            }

            // Navigation icon opens device selection, except while the view is still loading a
            // device, when it only shows a toast.
            viewBinding.includeToolbar.toolBar.setNavigationOnClickListener { view ->
                if (viewBinding.elab.isLoadingDevice) {
                    toast(getString(SdkR.string.elab_wait_please))
                    return@setNavigationOnClickListener
                }
                // Marks the coming pause as caused by device selection, so onPause passes true to
                // elab.onBackground.
                isAddingDevice = true
                val isRunning = viewBinding.elab.isRunning
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    false,
                    viewBinding.elab.defaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK,
                    false,
                    null,
                    false,
                    true
                )
            }
            // Initial selected state is derived from the view's default layout: selected only for
            // SIX. Later changes come through the layout listener.
            viewBinding.includeToolbar.toolBarRightIcon2.isSelected = viewBinding.elab.defaultELab7LayoutType == ELab7LayoutType.SIX
            // The view receives the fragment lifecycle and the menu before the menu is given its
            // activity and config. The watermark is set from the current global setting.
            viewBinding.elab.bindLifecycle(lifecycle)
            viewBinding.elab.attachMainMenu(viewBinding.elabMenu)
            viewBinding.elab.initWatermark(ELabProfileManager.instance.globalWaterMark)
            viewBinding.elabMenu.initActivity(requireActivity(), true)
            viewBinding.elabMenu.initMenuConfig(true, false)
            // Same launch as the navigation icon, with true instead of false as the third
            // argument.
            viewBinding.elab.setOnAddDeviceListener { _, _ ->
                isAddingDevice = true
                val isRunning = viewBinding.elab.isRunning
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    true,
                    viewBinding.elab.defaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK,
                    false,
                    null,
                    false,
                    true
                )
            }

            // Initial title reflects the default stream type: the HD string for MainStream and the
            // smooth string for anything else.
            viewBinding.includeToolbar.toolBarCenterTitle.text = if (viewBinding.elab.defaultHikVisionStreamType == HikVisionStreamType.MainStream) {
                getString(R.string.elab_main_elab_clarity_hd)
            } else {
                getString(R.string.elab_main_elab_clarity_smooth)
            }
            // Keeps the toolbar in step with the view mode. Real-time shows both right icons and
            // the device icon. Compare hides both icons and the navigation icon. Playback clears
            // the title and hides only the first icon, leaving the second icon's visibility as it
            // was. Other modes only refresh the title.
            viewBinding.elab.setOnHikVisionStreamTypeChangedListener { layoutType, currentStreamType ->
                when (layoutType) {
                    HikVisionViewType.IS_REAL -> {
                        viewBinding.includeToolbar.toolBarCenterTitle.text = if (currentStreamType == HikVisionStreamType.MainStream) {
                            getString(R.string.elab_main_elab_clarity_hd)
                        } else {
                            getString(R.string.elab_main_elab_clarity_smooth)
                        }
                        viewBinding.includeToolbar.toolBarRightIcon.visibility = View.VISIBLE
                        viewBinding.includeToolbar.toolBarRightIcon2.visibility = View.VISIBLE
                        viewBinding.includeToolbar.toolBar.setNavigationIcon(SdkR.drawable.icon_device_type_dp24)
                    }

                    HikVisionViewType.IS_COMPARE -> {
                        viewBinding.includeToolbar.toolBarCenterTitle.text = "对比屏"
                        viewBinding.includeToolbar.toolBarRightIcon.visibility = View.GONE
                        viewBinding.includeToolbar.toolBarRightIcon2.visibility = View.GONE
                        viewBinding.includeToolbar.toolBar.navigationIcon = null
                    }

                    HikVisionViewType.IS_PLAYBACK,
                    HikVisionViewType.IS_NEW_PLAYBACK -> {
                        viewBinding.includeToolbar.toolBarCenterTitle.text = ""
                        viewBinding.includeToolbar.toolBarRightIcon.visibility = View.GONE
                        viewBinding.includeToolbar.toolBar.setNavigationIcon(SdkR.drawable.icon_device_type_dp24)
                    }

                    else -> {
                        viewBinding.includeToolbar.toolBarCenterTitle.text = if (currentStreamType == HikVisionStreamType.MainStream) {
                            getString(R.string.elab_main_elab_clarity_hd)
                        } else {
                            getString(R.string.elab_main_elab_clarity_smooth)
                        }
                    }
                }
            }

            // Files the view asks to export are copied to the system gallery through
            // StorageProfileManager.saveToDCMI. The mime argument is not used.
            viewBinding.elab.setOnSaveToSystemListener { filePath, mine ->
                StorageProfileManager.instance.saveToDCMI(requireContext(), filePath)
            }
            viewBinding.elab.setOnELab7LayoutTypeChangedListener {
                viewBinding.includeToolbar.toolBarRightIcon2.isSelected = it == ELab7LayoutType.SIX
            }
            // Every voice-mode change is forwarded to changeAIStatus. Any mode other than STARTING
            // also ends the "adding device" state set by the voice button below.
            viewBinding.elabMenu.setOpenVoiceListener {
                changeAIStatus(it)
                if (it != OpenVoiceMode.STARTING) {
                    isAddingDevice = false
                }
            }
            // Dispatches menu clicks by the item's drawable id. The watermark is re-read from the
            // global profile before each click, so changes to that setting take effect at the next
            // menu action. Every path returns false.
            viewBinding.elabMenu.setOnMenuItemClickListener { menuItemBean, _ ->
                viewBinding.elab.initWatermark(ELabProfileManager.instance.globalWaterMark)
                when (menuItemBean.resId) {
                    SdkR.drawable.selector_device_shortcut -> {
                        createShortcut()
                    }

                    SdkR.drawable.selector_device_close -> {
                        viewBinding.elab.close(false)
                    }

                    SdkR.drawable.icon_device_voice_normal -> {
                    }


                    SdkR.drawable.selector_device_record -> {
                        // FLAG_SECURE blocks capture of the window content, so it is cleared
                        // before a recording starts or stops.
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        // The item's selected state shows whether a recording is running.
                        // isDialogShowing is raised before starting so the pause caused by the
                        // system capture prompt does not background the view.
                        if (menuItemBean.isSelected) {
                            stopScreenRecord()
                        } else {
                            isDialogShowing = true
                            startScreenRecord()
                        }
                    }

                    SdkR.drawable.icon_screen_six_dp24,
                    SdkR.drawable.icon_screen_for_dp24 -> {
                        viewBinding.elab.changeELabLayoutType()
                    }

                    SdkR.drawable.icon_device_close_normal -> {
                        viewBinding.elab.changHikVisionViewType(HikVisionViewType.IS_REAL)
                    }

                    SdkR.drawable.icon_clarity_24dp -> {
                        viewBinding.elab.changeClarity()
                    }

                    SdkR.drawable.selector_device_capture -> {
                        viewBinding.elab.getPictureFromHkView(
                            StorageProfileManager.instance.eLabCapturePath, CapturePicMode.capture, true
                        )
                    }

                    SdkR.drawable.selector_device_picture_compare -> {
                        viewBinding.elab.getPictureFromHkView(
                            StorageProfileManager.instance.eLabComparePath, CapturePicMode.compare, false
                        )
                    }

                    SdkR.drawable.icon_device_picture_compare_normal -> {
                        viewBinding.elab.getVideoFromHkView(StorageProfileManager.instance.eLabCompareVideoPath)
                    }

                    SdkR.drawable.selector_device_zoom -> {
                        // electronicZoom returns the new zoom state, which is mirrored into the
                        // menu so the button matches the view.
                        val isOpen = viewBinding.elab.electronicZoom()
                        viewBinding.elabMenu.toggleElectronicZoom(isOpen)
                    }

                    SdkR.drawable.icon_device_compare_normal -> {
                        viewBinding.elab.changHikVisionViewType(HikVisionViewType.IS_COMPARE)
                    }

                    SdkR.drawable.icon_device_play_back_normal -> {
                        viewBinding.elab.changHikVisionViewType(HikVisionViewType.IS_PLAYBACK)
                    }

                    SdkR.drawable.icon_device_play_back_normal_2 -> {
                        viewBinding.elab.changHikVisionViewType(HikVisionViewType.IS_NEW_PLAYBACK)
                    }

                    SdkR.drawable.selector_device_ptz -> {
                        viewBinding.elab.togglePTZPopWindow()
                    }

                    SdkR.drawable.icon_device_close_normal -> {
                        viewBinding.elab.changHikVisionViewType(HikVisionViewType.IS_REAL)
                    }

                    SdkR.drawable.selector_device_pre -> {
                        viewBinding.elab.toPre()
                    }

                    SdkR.drawable.selector_device_next -> {
                        viewBinding.elab.toNext()
                    }

                    SdkR.drawable.selector_device_compare_delete -> {
                        viewBinding.elab.removePicOrVideoFromCompare(false)
                    }

                    SdkR.drawable.selector_device_mark -> {
                        // Marking needs a selected compare item. With none, the click does
                        // nothing. The mark result comes back through handleMark.
                        viewBinding.elab.getCompareSelectedItemData()?.let {
                            MarkActivity.start(requireActivity(), it, false)
                        }
                    }

                    SdkR.drawable.selector_device_voice -> {
                        // Set before the permission flow so a pause caused by the permission
                        // dialogs or settings screen passes true to elab.onBackground.
                        isAddingDevice = true
                        // Requests microphone access, showing an explanation dialog before asking
                        // and a settings dialog for permanent denials. Voice talk is attached only
                        // when every requested permission is granted.
                        PermissionX.init(requireActivity())
                            .permissions(
                                Manifest.permission.RECORD_AUDIO
                            )
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason { scope, deniedList ->
                                val message = getString(TencentR.string.permission_permission_tips)
                                val positiveText = getString(TencentR.string.permission_agree)
                                val negativeText = getString(TencentR.string.permission_refuse)
                                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                            }
                            .onForwardToSettings { scope, deniedList ->
                                val message = getString(TencentR.string.permission__next_tips)
                                val positiveText = getString(TencentR.string.permission_agree)
                                val negativeText = getString(TencentR.string.permission_refuse)
                                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    // The callback's value is passed on to
                                    // buriedViewModel.intercom.
                                    viewBinding.elab.attachVoiceTalk(requireActivity()) {
                                        buriedViewModel.intercom(it)
                                    }
                                } else {
                                    // On denial the flag is cleared here, because voice talk was
                                    // never started and no voice mode change will clear it.
                                    isAddingDevice = false
                                    toast(getString(TencentR.string.permission_refuse_tips))
                                }
                            }
                    }

                    SdkR.drawable.selector_device_time_axis_switch -> {
                        viewBinding.elab.toggleTimeAxisContainer()
                    }

                    SdkR.drawable.selector_device_select_time -> {
                        viewBinding.elab.attachSelectTime(requireActivity())
                    }

                    SdkR.drawable.selector_device_play -> {
                        viewBinding.elab.play()
                    }

                    SdkR.drawable.selector_device_pause -> {
                        viewBinding.elab.pause()
                    }

                    SdkR.drawable.selector_device_play_normal_speed -> {
                        viewBinding.elab.playNormal()
                    }

                    SdkR.drawable.selector_device_play_fast -> {
                        viewBinding.elab.fast()
                    }

                    SdkR.drawable.selector_device_play_slow -> {
                        viewBinding.elab.slow()
                    }

                    SdkR.drawable.icon_device_sync_play_back_normal_dp24 -> {
                        viewBinding.elab.changePlayBackMode(PlayBackMode.SYNC)
                    }

                    SdkR.drawable.icon_device_async_play_back_dp24 -> {
                        viewBinding.elab.changePlayBackMode(PlayBackMode.ASYNC)
                    }

                    SdkR.drawable.icon_device_create_meeting_normal -> {
                        // Opens the conference screen by its registered name through TUICore, with
                        // no extra parameters.
                        TUICore.startActivity("CreateConferenceActivity", null)
                    }
                    else -> {
                    }
                }
                false
            }
        }
        // Runs after the menu and view listeners are set. The home link devices are added later by
        // a delayed task.
        initDicomView()
        handleHomeLinkDevice()
    }

    /**
     * Sets up the floating DICOM button. A tap looks up the selected room's DICOM configuration
     * and opens the viewer only when an endpoint is configured.
     */
    private fun initDicomView() {
        mViewBinding?.run {
            // Registers an empty selection listener. Selection events from the view are received
            // and ignored.
            elab.setOnSelectListener { index, data ->
            }
            ivDicomView.setOnClickListener(object : DraggableImageView.OnClickListener {
                override fun onClick(view: View) {
                    isAddingDevice = true
                    // -1 means no room is selected. The tap then does nothing, although
                    // isAddingDevice has already been set to true.
                    val catheterRoomId = elab.getSelectedCatheterRoomId()
                    if (catheterRoomId != -1) {
                        dicomViewModel.queryCatherDicomInfo(catheterRoomId, {
                            // A result with an empty endpoint is treated like a failed query: the
                            // same "no DICOM config" toast is shown and no screen is opened.
                            if (it.endpoint.isEmpty()) {
                                toast(getString(R.string.elab_dicom_no_dicom_config))
                                return@queryCatherDicomInfo
                            }
                            DicomViewActivity.start(requireContext(), catheterRoomId)
                        }, {
                            toast(getString(R.string.elab_dicom_no_dicom_config))
                        })
                    }
                }

                override fun onDragging(view: View) {}
            })
        }
    }

    /**
     * Hides the voice floating view whenever the fragment pauses. The view itself is backgrounded
     * only when no recording dialog or recording is active, and it is told whether the pause came
     * from one of this fragment's own launches.
     */
    override fun onPause() {
        super.onPause()
        OpenVoiceGlobalSwitch.canShowVoiceFloatView = false
        if (isDialogShowing) return
        mViewBinding?.elab?.onBackground(isAddingDevice)
    }

    /**
     * isAddingDevice is reset on every resume, so each launch must set it again before leaving.
     * The voice float is re-enabled before the early return, so it is restored even during
     * recording.
     */
    override fun onResume() {
        super.onResume()
        isAddingDevice = false
        OpenVoiceGlobalSwitch.canShowVoiceFloatView = true
        if (isDialogShowing) return
        mViewBinding?.elab?.onForeground()
    }

    /**
     * App-level background and foreground callbacks reach the view regardless of isDialogShowing.
     * The background call uses elab.onBackground with no argument, unlike onPause.
     */
    override fun onBackground(activity: Activity) {
        super.onBackground(activity)
        mViewBinding?.elab?.onBackground()
    }

    override fun onForeground(activity: Activity) {
        super.onForeground(activity)
        mViewBinding?.elab?.onForeground()
    }

    /**
     * Starts from a default config and replaces the save path and file name only when the storage
     * profile provides non-null values. Otherwise the defaults already in the new config are kept.
     */
    override fun onScreenRecordConfig(): ScreenRecordConfig {
        return ScreenRecordConfig().apply {
            this.savePath = StorageProfileManager.instance.eLabScreenRecordDir ?: savePath
            this.fileName = StorageProfileManager.instance.eLabScreenRecordName ?: fileName
        }
    }

    /**
     * isDialogShowing is deliberately left true here, so pauses during the recording keep the view
     * running. The watermark is enabled for the duration.
     */
    override fun onScreenRecordStarted() {
        super.onScreenRecordStarted()
        mViewBinding?.elabMenu?.refreshScreenRecord(true)
        enableWatermark()
        toast("开始录像")
    }

    /**
     * Cancelling clears the dialog flag and restores the menu and watermark, but saves no file.
     */
    override fun onScreenRecordCanceled() {
        super.onScreenRecordCanceled()
        isDialogShowing = false
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        disableWatermark()
        toast("录像取消")
    }

    /**
     * The finished file is copied to the system movies collection through
     * StorageProfileManager.saveToMovies before the watermark is removed.
     */
    override fun onScreenRecordStopped(filePath: String) {
        super.onScreenRecordStopped(filePath)
        isDialogShowing = false
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        StorageProfileManager.instance.saveToMovies(requireContext(), filePath)
        disableWatermark()
        toast("录像结束")
    }

    /**
     * Both menu and view adapt first. The toolbar is then hidden in landscape and shown in
     * portrait, and an undefined orientation leaves it unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logger("===============================")
        mViewBinding?.run {
            elabMenu.onScreenChanged(newConfig)
            elab.onScreenChanged(newConfig)
        }

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {//横屏
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.GONE
            }

            Configuration.ORIENTATION_PORTRAIT -> {//竖屏
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.VISIBLE
            }

            Configuration.ORIENTATION_UNDEFINED -> {//方向未定义
            }
        }
    }

    /**
     * Every result goes to both handlers, and each acts only on its own request code. resultCode
     * is not checked, so a cancelled selection is handled like any other result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleSelectDevice(requestCode, resultCode, data)
        handleMark(requestCode, resultCode, data)
    }

    /**
     * Shows a centred dialog that asks for a shortcut name and saves the view's current layout
     * under it. isAdding is captured by the click lambda and blocks repeat confirmations until the
     * request succeeds or fails.
     */
    private fun createShortcut() {
        val dialog = ViewHolder(R.layout.dialog_layout_create_shortcut)
        var isAdding = false
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.CENTER)
            .setExpanded(false)
            .setContentBackgroundResource(com.telnono.arch.R.drawable.shape_corner_ios)
            .setContentHolder(dialog)
            .setOnCancelListener {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            .setOnClickListener { dialogPlus, v ->
                val edit = dialog.inflatedView.findViewById<SuperAppCompatEditText>(R.id.et_content)
                when (v.id) {
                    R.id.tv_dialog_sure -> {
                        // Repeat taps of the confirm button are ignored while a create request is
                        // still pending.
                        if (isAdding) return@setOnClickListener
                        // An empty name is rejected with a toast, and the dialog stays open for
                        // input.
                        if (edit.content.isEmpty()) {
                            toast("请输入快捷方式名称!")
                            return@setOnClickListener
                        }
                        isAdding = true
                        KeyboardUtils.hideSoftInput(requireActivity())
                        // The dialog closes before the request is sent, so the success or error
                        // toast appears after it is gone. No request is sent if the binding is
                        // already null.
                        dialogPlus.dismiss()
                        mViewBinding?.let {
                            eLabRestViewModel.createShutCutInfo(edit.content, it.elab.getCurrentLayoutType(), {
                                toast("创建成功！")
                                isAdding = false
                            }, {
                                toast(it)
                                isAdding = false
                            })
                        }
                    }

                    R.id.tv_dialog_cancel -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        dialogPlus.dismiss()
                    }
                }
            }.create().show()
    }

    /**
     * Handles the mark screen's result. A MarkData extra, when present and of that type, has its
     * data added to the compare view. A missing intent or extra is ignored.
     */
    private fun handleMark(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.let { viewBinding ->
            if (requestCode == MarkActivity.compareMarkRequestCode) {
                data?.let { intent ->
                    (intent.getSerializableExtra(MarkActivity.compareMarkResultData) as? MarkData)?.let { markData ->
                        viewBinding.elab.addPicOrVideoToCompare(markData.data)
                    }
                }
            }
        }
    }

    /**
     * Handles device selection results. A non-empty HikvisionDevice array is added either as its
     * first element only (isSingleDevice, default true) or as a whole. A LinkUIModel extra is
     * added as location devices. Both extras are checked, so one intent can supply both.
     */
    private fun handleSelectDevice(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.let { viewBinding ->
            // 选择设备后的结果
            if (requestCode == DeviceSelectActivity.SELECT_DEVICE_REQUEST) {
                // The selection screen has returned, so the flag is cleared here as well as in
                // onResume.
                isAddingDevice = false
                data?.let { intent ->
                    val isSingle = intent.getBooleanExtra("isSingleDevice", true)
                    (intent.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as? Array<HikvisionDevice>)?.let { array ->
                        if (array.isNotEmpty()) {
                            if (isSingle) {
                                array[0].let {
                                    viewBinding.elab.addDevice(it)
                                }
                            } else {
                                viewBinding.elab.addDevices(array.toMutableList())
                            }
                            // The full selected array is passed to buriedViewModel.openDevice,
                            // whether one device or all were added to the view.
                            buriedViewModel.openDevice(array.toMutableList())
                        }
                    }
                    (intent.getSerializableExtra(DeviceSelectActivity.SELECTED_LINK_DEVICE) as? LinkUIModel)?.let { linkUIModel ->
                        viewBinding.elab.addLocationDevices(linkUIModel.toLocationDevices())
                        buriedViewModel.openDevice(linkUIModel.toDevices())
                    }
                }
            }
        }
    }

    /**
     * Adds location devices from a LinkUIModel passed in the fragment arguments. The argument is
     * read now, but the binding is read only when the task runs on the UI thread 800 ms later. If
     * the view is gone by then, or no model was passed, nothing happens.
     */
    private fun handleHomeLinkDevice() {
        val linkUIModel = arguments?.getSerializable(DeviceSelectActivity.SELECTED_LINK_DEVICE) as? LinkUIModel
        ThreadUtils.runOnUiThreadDelayed({
            mViewBinding?.let { viewBinding ->
                linkUIModel?.let {
                    viewBinding.elab.addLocationDevices(linkUIModel.toLocationDevices())
                    buriedViewModel.openDevice(linkUIModel.toDevices())
                }
            }
        }, 800L)
    }
}
