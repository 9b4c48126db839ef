/*
 * Runs a consultation screen: it reads the CustomMessage passed in the hosting activity's intent,
 * asks the view model to load the devices whose ids it carries, and feeds the observed device list
 * into the elab view. Toolbar and elabMenu clicks are routed into calls on the elab view, and the
 * elab view's own callbacks update toolbar labels, icons and visibility to match the current view
 * type and layout. Device selection and marking run in separate activities whose results come back
 * through onActivityResult and are added to the elab view. Screen-record callbacks keep the menu's
 * record state and a watermark in step. ids is shared state: init sets it from the intent,
 * onSingleUpdate replaces it, and the single-device picker receives it.
 */
package com.android.xg.elab.business.consultation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import com.android.xg.elab.R
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.business.device.toDevices
import com.android.xg.elab.business.device.toScreenType
import com.android.xg.elab.business.dicom.DicomViewActivity
import com.android.xg.elab.business.ELabBaseFragment
import com.android.xg.elab.business.exitConsultation
import com.android.xg.elab.business.mark.MarkActivity
import com.android.xg.elab.databinding.FragmentElabVmBinding
import com.android.xg.elab.model.bean.MarkData
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.manager.CapturePicMode
import com.android.xg.sdk.manager.ELab7LayoutType
import com.android.xg.sdk.manager.PlayBackMode
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.telnono.androidx.widget.DraggableImageView
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.screenrecorder.ScreenRecordConfig
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_VMELab3Fragment as a subclass of ELabBaseFragment, so this class extends the
 * generated type instead of ELabBaseFragment directly; the type arguments fix the types of
 * mViewModel and mViewBinding.
 */
@AndroidEntryPoint(ELabBaseFragment::class)
class VMELab3Fragment : Hilt_VMELab3Fragment<ELabViewModel, FragmentElabVmBinding>() {

    /**
     * Consultation device ids: empty until init reads them from the intent message, replaced
     * whenever onSingleUpdate delivers a new message, and passed to the single-device picker as
     * consultationIds.
     */
    private var ids = IntArray(0)


    /**
     * Each new vMDevices value is passed whole to addDevices; if the binding or view model is
     * still null when this runs, no observer is registered at all.
     */
    override fun bindObserver() {
        mViewBinding?.let { binding ->
            mViewModel?.let { viewModel ->
                viewModel.vMDevices.observe(this) {
                    binding.elab.addDevices(it)
                }
            }
        }
    }


    override fun init(root: View) {
        super.init(root)
        // The trailing lambda handles the right icon and toggles clarity, while a tap on the
        // center text asks for confirmation through exitConsultation, which calls exitRoom only
        // from its callback.
        setToolBar(
            centerTxt = getString(R.string.elab_consulation_exit),
            rightIcon = com.android.xg.sdk.R.drawable.icon_device_resolution_dp24,
            toolBarBgColorResId = R.color.color_toolbar,
            titleTextColorResId = R.color.color_toolbar_title,
            leftIcon2 = null,
            centerTxt2 = "流畅",
            centerTxtOnclick = {
                exitConsultation(requireContext()) {
                    exitRoom()
                }
            }
        ) {
            mViewBinding?.elab?.changeClarity()
        }


        // The cast to CustomMessage is not null-safe, so a missing or differently typed
        // custom_message extra throws here; the devices requested for these ids arrive later
        // through vMDevices, observed in bindObserver.
        mViewBinding?.let { binding ->
            //自定音视频协商消息
            val message =
                requireActivity().intent.getSerializableExtra("custom_message") as CustomMessage
            ids = message.devices
            mViewModel?.getDeviceFromServerByIds(ids)

            binding.includeToolbar.toolBarRightIcon2.onClick {
                binding.elab.changeELabLayoutType()
            }
            // Opens the multi-device picker, but only once the elab view has finished loading
            // devices; isPlayBack is true only while the view type is IS_PLAYBACK, and the picked
            // devices return through handleSelectDevice.
            binding.includeToolbar.toolBar.setNavigationOnClickListener {
                if (binding.elab.isLoadingDevice){
                    getString(com.android.xg.sdk.R.string.elab_wait_please).toast()
                    return@setNavigationOnClickListener
                }
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity() as Activity,
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    isSingleMode = false,
                    isPlayBack = binding.elab.defaultHikVisionViewType == HikVisionViewType.IS_PLAYBACK)
            }

            // The selected state stands for the six-pane layout; it starts from the view's default
            // and is kept current by the layout listener registered further down.
            binding.includeToolbar.toolBarRightIcon2.isSelected =
                binding.elab.defaultELab7LayoutType == ELab7LayoutType.SIX


            // The title view starts hidden even though its text is set below; the stream-type
            // listener keeps rewriting that text in case it is shown.
            binding.includeToolbar.toolBarCenterTitle.visibility = View.GONE
            binding.elab.initConsultation()
            binding.elab.attachMainMenu(binding.elabMenu)
            binding.elabMenu.initActivity(requireActivity() as Activity, true)



            // Opens the picker in single mode and passes the current ids, so it always sees the
            // ids most recently set by init or onSingleUpdate.
            binding.elab.setOnAddDeviceListener { _, _ ->
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity() as Activity, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    isSingleMode = true,
                    consultationIds = ids
                )
            }

            // MainStream selects one label; any other stream type selects the other.
            binding.includeToolbar.toolBarCenterTitle.text =
                if (binding.elab.defaultHikVisionStreamType == HikVisionStreamType.MainStream) "高清" else "流畅"
            // IS_REAL shows the stream label and both right icons; IS_PLAYBACK clears the title
            // and hides only toolBarRightIcon, leaving toolBarRightIcon2 as it was; IS_COMPARE
            // sets a fixed title, hides both icons and removes the navigation icon, so the toolbar
            // shows no button to open the picker; any other type only updates the label.
            binding.elab.setOnHikVisionStreamTypeChangedListener { layoutType, type ->
                when (layoutType) {
                    HikVisionViewType.IS_REAL -> {
                        binding.includeToolbar.toolBarCenterTitle.text =
                            if (type == HikVisionStreamType.MainStream) "高清" else "流畅"
                        binding.includeToolbar.toolBarRightIcon.visibility = View.VISIBLE
                        binding.includeToolbar.toolBarRightIcon2.visibility = View.VISIBLE
                        binding.includeToolbar.toolBar.setNavigationIcon(com.android.xg.sdk.R.drawable.icon_device_type_dp24)
                    }
                    HikVisionViewType.IS_PLAYBACK -> {
                        binding.includeToolbar.toolBarCenterTitle.text = ""
                        binding.includeToolbar.toolBarRightIcon.visibility = View.GONE
                        binding.includeToolbar.toolBar.setNavigationIcon(com.android.xg.sdk.R.drawable.icon_device_type_dp24)
                    }
                    HikVisionViewType.IS_COMPARE -> {
                        binding.includeToolbar.toolBarCenterTitle.text = "对比屏"
                        binding.includeToolbar.toolBarRightIcon.visibility = View.GONE
                        binding.includeToolbar.toolBarRightIcon2.visibility = View.GONE
                        binding.includeToolbar.toolBar.setNavigationIcon(null)
                    }
                    else -> {
                        binding.includeToolbar.toolBarCenterTitle.text =
                            if (type == HikVisionStreamType.MainStream) "高清" else "流畅"
                    }
                }
            }
            // Files reported by the elab view go to saveToDCMI with this fragment's context; the
            // listener's second argument is ignored.
            binding.elab.setOnSaveToSystemListener { filePath, _ ->
                StorageProfileManager.instance.saveToDCMI(requireContext(), filePath)
            }

            binding.elab.setOnELab7LayoutTypeChangedListener {
                binding.includeToolbar.toolBarRightIcon2.isSelected = (it == ELab7LayoutType.SIX)
            }

            // Items are told apart by their drawable resource id, so items sharing an icon run the
            // same branch; the listener returns false for every item except voice talk, whose
            // branch returns what attachVoiceTalk gives.
            binding.elabMenu.setOnMenuItemClickListener { menuModel, isMenuMore ->
                when (menuModel.resId) {

                    //close
                    com.android.xg.sdk.R.drawable.selector_device_close -> {
                        binding.elab.close(false)
                    }
                    com.android.xg.sdk.R.drawable.icon_device_voice_normal -> {
                    }
                    //clarity
                    com.android.xg.sdk.R.drawable.icon_clarity_24dp -> {
                        binding.elab.changeClarity()
                    }
                    com.android.xg.sdk.R.drawable.icon_screen_for_dp24, com.android.xg.sdk.R.drawable.icon_screen_six_dp24 -> {
                        binding.elab.changeELabLayoutType()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_zoom -> {
                        // The menu's zoom state is set from whatever electronicZoom returns, so
                        // menu and view stay in step.
                        binding.elabMenu.toggleElectronicZoom(binding.elab.electronicZoom())
                    }
                    com.android.xg.sdk.R.drawable.selector_device_voice -> {
                        //voice talk
                        return@setOnMenuItemClickListener binding.elab.attachVoiceTalk(requireActivity())
                    }
                    com.android.xg.sdk.R.drawable.selector_device_pause -> binding.elab.pause()

                    // FLAG_SECURE is cleared before either action because content in a secure
                    // window does not appear in screen captures; menuModel.isSelected, which
                    // refreshScreenRecord updates in the record callbacks, decides between stop
                    // and start.
                    com.android.xg.sdk.R.drawable.selector_device_record -> {
                        activity?.window?.apply {
                            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                        if (menuModel.isSelected) {
                            stopScreenRecord()
                        } else {
                            startScreenRecord()
                        }
                    }


                    // Switches back to the live view; the view-type listener above then restores
                    // the toolbar icons.
                    com.android.xg.sdk.R.drawable.icon_device_close_normal -> binding.elab.changHikVisionViewType(HikVisionViewType.IS_REAL)
                    //ptz
                    com.android.xg.sdk.R.drawable.selector_device_ptz -> binding.elab.togglePTZPopWindow()

                    com.android.xg.sdk.R.drawable.icon_device_close_normal -> binding.elab.changHikVisionViewType(HikVisionViewType.IS_REAL)


                    // Sync and async playback differ only in the PlayBackMode passed to
                    // changePlayBackMode.
                    com.android.xg.sdk.R.drawable.icon_device_sync_play_back_normal_dp24 -> binding.elab.changePlayBackMode(
                        PlayBackMode.SYNC
                    )


                    //异步回放
                    com.android.xg.sdk.R.drawable.icon_device_async_play_back_dp24 -> binding.elab.changePlayBackMode(
                        PlayBackMode.ASYNC
                    )

                    //时间轴
                    com.android.xg.sdk.R.drawable.selector_device_time_axis_switch -> binding.elab.toggleTimeAxisContainer()
                    com.android.xg.sdk.R.drawable.selector_device_select_time -> binding.elab.attachSelectTime(requireActivity() as Activity)

                    com.android.xg.sdk.R.drawable.selector_device_play -> binding.elab.play()

                    com.android.xg.sdk.R.drawable.selector_device_play_normal_speed -> binding.elab.playNormal()

                    com.android.xg.sdk.R.drawable.selector_device_play_slow -> binding.elab.slow()

                    com.android.xg.sdk.R.drawable.selector_device_play_fast -> binding.elab.fast()

                    com.android.xg.sdk.R.drawable.selector_device_pre -> binding.elab.toPre()

                    com.android.xg.sdk.R.drawable.selector_device_next -> binding.elab.toNext()

                    //对比屏
                    com.android.xg.sdk.R.drawable.icon_device_compare_normal -> binding.elab.changHikVisionViewType(
                        HikVisionViewType.IS_COMPARE
                    )
                    com.android.xg.sdk.R.drawable.icon_device_play_back_normal -> binding.elab.changHikVisionViewType(
                        HikVisionViewType.IS_PLAYBACK
                    )
                    com.android.xg.sdk.R.drawable.selector_device_compare_delete -> binding.elab.removePicOrVideoFromCompare(
                        false
                    )
                    // Nothing happens when no compare item is selected; otherwise MarkActivity
                    // opens, and its result comes back through handleMark under
                    // compareMarkRequestCode.
                    com.android.xg.sdk.R.drawable.selector_device_mark -> {
                        binding.elab.getCompareSelectedItemData()?.also {
                            MarkActivity.start(
                                requireActivity() as Activity, it, true
                            )
                        }
                    }


                    //获取到BitmapFile 和 VideoFile
                    com.android.xg.sdk.R.drawable.selector_device_capture -> {
                        // Capture and picture-compare both call getPictureFromHkView but differ in
                        // path, mode and clear flag: capture passes clear = true, compare passes
                        // clear = false.
                        val compareFile = StorageProfileManager.instance.getELabCapturePath()
                        binding.elab.getPictureFromHkView(
                            compareFile,
                            CapturePicMode.capture,
                            clear = true
                        )
                    }

                    com.android.xg.sdk.R.drawable.selector_device_picture_compare -> {
                        val compareFile = StorageProfileManager.instance.getELabComparePath()
                        binding.elab.getPictureFromHkView(compareFile, CapturePicMode.compare, clear = false)
                    }

                    com.android.xg.sdk.R.drawable.icon_device_picture_compare_normal -> {
                        // Video compare writes to its own path, separate from the two picture
                        // paths above.
                        val compareFile = StorageProfileManager.instance.getELabCompareVideoPath()
                        binding.elab.getVideoFromHkView(compareFile)
                    }
                }
                false
            }
        }
        // Runs after the binding block and does nothing if the binding is null.
        initDicomView()
    }

    /**
     * The DICOM image starts hidden; a click opens DicomViewActivity for the currently selected
     * catheter room, and dragging triggers nothing.
     */
    private fun initDicomView() {
        mViewBinding?.let { mViewBinding ->

            mViewBinding.ivDicomView.visibility = View.GONE

            mViewBinding.elab.setOnSelectListener { position, isMainScreen ->

            }

            mViewBinding.ivDicomView.setOnClickListener(object : DraggableImageView.OnClickListener {
                override fun onDragging(view: View) {}
                override fun onClick(view: View) {
                    DicomViewActivity.start(
                        requireContext(),
                        mViewBinding.elab.getSelectedCatheterRoomId()
                    )
                }
            })
        }
    }


    /**
     * Both lifecycle hooks call super first and then forward the state change to the elab view.
     */
    override fun onBackground(activity: Activity?) {
        super.onBackground(activity)
        mViewBinding?.let { binding ->
            binding.elab?.onBackground()
        }
    }

    override fun onForeground(activity: Activity?) {
        super.onForeground(activity)
        mViewBinding?.let { binding ->
            binding.elab?.onForeground()
        }
    }


    override fun onInCallDuration(duration: Long) {

    }


    override fun onScreenRecordConfig(): ScreenRecordConfig {
        return ScreenRecordConfig().apply {
            // Each profile value is used only when non-null; otherwise ScreenRecordConfig's own
            // default stays.
            savePath = StorageProfileManager.instance.getELabScreenRecordDir() ?: savePath
            fileName = StorageProfileManager.instance.getELabScreenRecordName() ?: fileName
        }
    }

    /**
     * Start, cancel and stop keep the menu's record state and the watermark in step; only a
     * finished recording is also passed to saveToMovies.
     */
    override fun onScreenRecordStarted() {
        super.onScreenRecordStarted()
        mViewBinding?.elabMenu?.refreshScreenRecord(true)
        enableWatermark()
        "开始录像".toast()
    }

    override fun onScreenRecordCanceled() {
        super.onScreenRecordCanceled()
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        disableWatermark()
        "录像取消".toast()
    }

    override fun onScreenRecordStopped(filePath: String) {
        super.onScreenRecordStopped(filePath)
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        StorageProfileManager.instance.saveToMovies(requireContext(), filePath)
        disableWatermark()
        "录像结束".toast()
    }


    /**
     * The menu and the elab view get the new configuration first; then the toolbar is hidden in
     * landscape and shown in portrait, and any other orientation value leaves it unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mViewBinding?.let { binding ->
            binding.elabMenu.onScreenChanged(newConfig)
            binding.elab.onScreenChanged(newConfig)
        }
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.GONE

            }
            Configuration.ORIENTATION_PORTRAIT -> {
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both handlers run for every result and each checks its own request code, so at most one
     * acts; neither reads resultCode, and a null data intent makes both do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleSelectDevice(requestCode, resultCode, data)
        handleMark(requestCode, resultCode, data)
    }

    private fun handleMark(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.let { binding ->
            if (requestCode == MarkActivity.compareMarkRequestCode) {
                data?.also {
                    // The nullable cast turns a missing extra into null, which is skipped; an
                    // extra of another type would throw.
                    val markData = data.getSerializableExtra(MarkActivity.compareMarkResultData) as MarkData?
                    markData?.also {
                        binding.elab.addPicOrVideoToCompare(it.data)
                    }
                }
            }
        }
    }

    private fun handleSelectDevice(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.let { binding ->
            if (requestCode == DeviceSelectActivity.SELECT_DEVICE_REQUEST) {
                data?.also {
                    // isSingleDevice defaults to true when absent; for example, a three-device
                    // array with that flag adds only it[0], without it adds all three, and an
                    // empty array adds nothing.
                    val isSingleDevice = data.getBooleanExtra("isSingleDevice", true)
                    val singleDevice = data.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>?
                    singleDevice?.also {
                        if (it.isNotEmpty()) {
                            if (isSingleDevice) {
                                binding.elab.addDevice(it[0])
                            } else {
                                binding.elab.addDevices(it.toMutableList())
                            }
                        }
                    }

                    // The link extra is read independently of the device array, so one result can
                    // apply both; the layout switches to the link's screen type before its devices
                    // are added, so they fill the new layout.
                    data.getSerializableExtra(DeviceSelectActivity.SELECTED_LINK_DEVICE)?.also { linkUiModel ->
                        linkUiModel as LinkUIModel
                        binding.elab.changeELabLayoutType(linkUiModel.toScreenType())
                        binding.elab.addDevices(linkUiModel.toDevices())
                    }

                }
            }
        }
    }


    /**
     * Shows the ended message, hangs up through the shared call instance only if one is returned,
     * then finishes the hosting activity.
     */
    private fun exitRoom() {
        getString(R.string.elab_consulation_meeting_ended).toast()
        TRTCCallImpl.sharedInstance(requireContext())?.hangup()
        requireActivity().finish()
    }

    /**
     * Only ids is replaced: devices already on screen stay, and the new ids take effect the next
     * time the single-device picker opens.
     */
    override fun onSingleUpdate(sponner: String?, custom: CustomMessage) {
        super.onSingleUpdate(sponner, custom)
        getString(R.string.elab_consulation_signal_update).toast()
        ids = custom.devices
    }
}
