/*
 * Runs a consultation screen that shows live or playback camera feeds in one panel (elab) with a
 * menu bar (elabMenu), and routes menu taps, device picking and marking back into that panel. At
 * init it reads the sponsor model and a custom message from the activity intent and asks the view
 * model for devices by id; bindObserver then forwards the view model's device lists into the
 * panel. The ids field holds the consultation device ids: it is set at init, replaced on each
 * signal update, and passed at its current value to every device-selection launch. Results from
 * the selection and mark screens come back through onActivityResult, and the screen-record
 * callbacks keep the record menu state and watermark in step with recording.
 */
package com.android.xg.elab.business.consultation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.android.xg.elab.R
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.business.device.toDevices
import com.android.xg.elab.business.device.toScreenType
import com.android.xg.elab.business.ELabBaseFragment
import com.android.xg.elab.business.exitConsultation
import com.android.xg.elab.business.mark.MarkActivity
import com.android.xg.elab.databinding.FragmentElabVm2Binding
import com.android.xg.elab.model.bean.MarkData
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.R as SdkR
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.manager.CapturePicMode
import com.android.xg.sdk.manager.ELab7LayoutType
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.model.TencentUserModel
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.screenrecorder.ScreenRecordConfig
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * The annotation names ELabBaseFragment as the real superclass, and the Hilt_ base in the extends
 * clause sits between them, typed with this screen's view model and binding.
 */
@AndroidEntryPoint(ELabBaseFragment::class)
class VMELab2Fragment : Hilt_VMELab2Fragment<ELabViewModel, FragmentElabVm2Binding>() {
    private var ids: IntArray = intArrayOf()

    /**
     * Both observers use the fragment as lifecycle owner and do nothing if the binding or view
     * model is still null when this runs. Live lists go to addDevices, and playback lists go to
     * addPlayBackDevice.
     */
    override fun bindObserver() {
        mViewBinding?.also { viewBinding ->
            mViewModel?.also { viewModel ->
                viewModel.vM2Devices.observe(this@VMELab2Fragment) {
                    viewBinding.elab.addDevices(it)
                }
                viewModel.playBackDevices.observe(this@VMELab2Fragment) {
                    viewBinding.elab.addPlayBackDevice(it)
                }
            }
        }
    }

    /**
     * Wires the toolbar, the picker launchers, the save listener and the menu dispatcher, and
     * starts both device requests. Everything except the toolbar setup sits inside
     * mViewBinding?.apply, so none of it happens without a binding.
     */
    override fun init(root: View) {
        super.init(root)
        setToolBar(
            title = getString(R.string.elab_consulation_exit),
            subTitle = "流畅",
            titleColor = R.color.color_toolbar_title,
            subTitleColor = R.color.color_toolbar,
            rightIcon1 = null,
            rightIcon2 = null,
            onLeftButtonClicked = {
                exitConsultation(requireContext()) {
                    // exitRoom runs only from the confirmation callback handed to
                    // exitConsultation, not directly on the left-button press.
                    exitRoom()
                }
            },
            onSettingsItemClickListener = {
                mViewBinding?.elab?.changeClarity()
            }
        )
        mViewBinding?.apply {
            // The sponsor model is optional. When it is absent, the V2 request is skipped and
            // later add-device launches pass a null sponsor id.
            val tencentUserModel: TencentUserModel? = requireActivity().intent?.getSerializableExtra("sponsor_user_model") as TencentUserModel?
            if(tencentUserModel != null) {
                mViewModel?.getDeviceFromServerByIdsV2(tencentUserModel.userId, null, true)
            }
            includeToolbar.toolBarRightIcon2.visibility = View.GONE
            // Unlike the sponsor model, this extra is cast as non-null; its devices array becomes
            // the consultation ids used for the first fetch.
            val message = requireActivity().intent.getSerializableExtra("custom_message") as CustomMessage
            ids = message.devices
            mViewModel?.getDeviceFromServerByIds(ids)
            includeToolbar.toolBarRightIcon2.onClick {
                elab.changeELabLayoutType()
            }
            // Pressing navigation while the panel is still loading a device only shows a wait
            // toast. Otherwise it opens the picker in single, non-consultation mode, with no time
            // picker and with playback matching the panel's default view type.
            includeToolbar.toolBar.setNavigationOnClickListener {
                if (elab.isLoadingDevice) {
                    toast(getString(SdkR.string.elab_wait_please))
                    return@setNavigationOnClickListener
                }
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    isConsultation = false,
                    isPlayBack = elab.getDefaultHikVisionViewType() == HikVisionViewType.IS_PLAYBACK,
                    consultationIds = ids,
                    isSingleMode = true,
                    isShowTimePicker = false
                )
            }
            // The icon's selected state mirrors whether the panel's default layout is the
            // six-window one, and it is read once here.
            includeToolbar.toolBarRightIcon2.isSelected = elab.getDefaultELab7LayoutType() == ELab7LayoutType.SIX
            includeToolbar.toolBarCenterTitle.visibility = View.GONE
            // The panel is initialised for consultation and given its menu before any listener is
            // attached, so the menu exists when taps start arriving.
            elab.initConsultation()
            elab.attachMainMenu(elabMenu)
            elabMenu.initActivity(requireActivity())
            // Adding a device opens the picker in consultation mode with the sponsor id. The time
            // picker is shown only when the panel defaults to playback, e.g. playback on gives
            // isPlayBack=true and isShowTimePicker=true.
            elab.setOnAddDeviceListener { _, _ ->
                DeviceSelectActivity.startDeviceSelectActivity(
                    context = requireActivity(),
                    isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    isConsultation = true,
                    sponerId = tencentUserModel?.userId,
                    isPlayBack = elab.getDefaultHikVisionViewType() == HikVisionViewType.IS_PLAYBACK,
                    isShowTimePicker = elab.getDefaultHikVisionViewType() == HikVisionViewType.IS_PLAYBACK,
                    consultationIds = this@VMELab2Fragment.ids
                )
            }
            // Only path is used: each saved file is copied to DCIM through the storage profile.
            elab.setOnSaveToSystemListener { path, dcim ->
                StorageProfileManager.instance
                    .saveToDCMI(
                        context = requireContext(),
                        filePath = path
                    )
            }
            // Menu items are matched by their drawable resource id, so the same icon always maps
            // to the same action.
            elabMenu.setOnMenuItemClickListener { menuItemBean, isSelected ->
                when (menuItemBean.resId) {
                    SdkR.drawable.selector_device_close -> {
                        elab.close(false)
                    }

                    SdkR.drawable.icon_device_voice_normal -> {

                    }

                    // FLAG_SECURE is cleared on both start and stop, so the platform no longer
                    // blocks capture of this window; nothing here sets it again. The item's
                    // selected state decides the direction, and the record callbacks below refresh
                    // that state.
                    SdkR.drawable.selector_device_record -> {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        if (menuItemBean.isSelected) {
                            stopScreenRecord()
                        } else {
                            startScreenRecord()
                        }
                    }

                    SdkR.drawable.selector_device_capture -> {
                        // Captures are written to the capture path and also inserted into the
                        // gallery.
                        elab.getPictureFromHkView(
                            savePath = StorageProfileManager.instance.eLabCapturePath!!,
                            mode = CapturePicMode.capture,
                            isInsertGallery = true
                        )
                    }

                    SdkR.drawable.selector_device_picture_compare -> {
                        // Compare pictures go to the compare path and stay out of the gallery.
                        elab.getPictureFromHkView(
                            savePath = StorageProfileManager.instance.eLabComparePath!!,
                            mode = CapturePicMode.compare,
                            isInsertGallery = false
                        )
                    }

                    SdkR.drawable.icon_device_picture_compare_normal -> {
                        elab.getVideoFromHkView(savePath = StorageProfileManager.instance.eLabCompareVideoPath!!)
                    }

                    SdkR.drawable.selector_device_zoom -> {
                        // The zoom call's return value is passed to the menu so its zoom toggle
                        // follows the panel's actual zoom state.
                        elabMenu.toggleElectronicZoom(elab.electronicZoom())
                    }

                    SdkR.drawable.selector_device_ptz -> {
                        elab.togglePTZPopWindow()
                    }

                    // Three different icons share one action, cycling the panel layout.
                    SdkR.drawable.selector_device_window_switch, SdkR.drawable.icon_screen_for_dp24, SdkR.drawable.icon_screen_six_dp24 -> {
                        elab.changeELabLayoutType()
                    }

                    SdkR.drawable.icon_clarity_24dp -> {
                        elab.changeClarity()
                    }

                    SdkR.drawable.selector_device_time_axis_switch -> {
                        elab.toggleTimeAxisContainer()
                    }

                    SdkR.drawable.selector_device_select_time -> {
                        elab.attachSelectTime(requireActivity())
                    }

                    SdkR.drawable.selector_device_pre -> {
                        elab.toPre()
                    }

                    SdkR.drawable.selector_device_next -> {
                        elab.toNext()
                    }

                    SdkR.drawable.selector_device_voice -> {
                        // This is the only branch whose own result is returned to the menu; every
                        // other branch falls through to false.
                        return@setOnMenuItemClickListener elab.attachVoiceTalk(requireActivity())
                    }

                    SdkR.drawable.selector_device_compare_delete -> {
                        elab.removePicOrVideoFromCompare(false)
                    }

                    SdkR.drawable.selector_device_mark -> {
                        // Marking needs a selected compare item. With none selected nothing opens,
                        // and the marked result comes back through handleMark.
                        val selectedItemData = elab.getCompareSelectedItemData()
                        selectedItemData?.apply {
                            MarkActivity.start(requireActivity(), this, true)
                        }
                    }

                    SdkR.drawable.selector_device_play -> {
                        elab.play()
                    }

                    SdkR.drawable.selector_device_pause -> {
                        elab.pause()
                    }

                    SdkR.drawable.selector_device_play_normal_speed -> {
                        elab.playNormal()
                    }

                    SdkR.drawable.selector_device_play_fast -> {
                        elab.fast()
                    }

                    SdkR.drawable.selector_device_play_slow -> {
                        elab.slow()
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }
    }

    /**
     * Pausing and resuming the panel follow the app going to background and foreground; a null
     * binding skips both.
     */
    override fun onBackground(activity: Activity) {
        super.onBackground(activity)
        mViewBinding?.apply {
            elab?.onBackground()
        }
    }

    override fun onForeground(activity: Activity) {
        super.onForeground(activity)
        mViewBinding?.apply {
            elab?.onForeground()
        }
    }

    /**
     * Each profile value falls back to the config's own default when the profile returns null.
     */
    override fun onScreenRecordConfig(): ScreenRecordConfig {
        return ScreenRecordConfig().apply {
            savePath = StorageProfileManager.instance.eLabScreenRecordDir ?: savePath
            this.fileName = StorageProfileManager.instance.eLabScreenRecordName ?: fileName
        }
    }

    /**
     * Recording start marks the menu item as recording and turns the watermark on; both cancel and
     * stop undo these two steps.
     */
    override fun onScreenRecordStarted() {
        super.onScreenRecordStarted()
        mViewBinding?.apply {
            elabMenu?.refreshScreenRecord(true)
        }
        enableWatermark()
    }

    override fun onScreenRecordCanceled() {
        super.onScreenRecordCanceled()
        mViewBinding?.apply {
            elabMenu?.refreshScreenRecord(false)
        }
        disableWatermark()
    }

    override fun onScreenRecordStopped(outputFilePath: String?) {
        super.onScreenRecordStopped(outputFilePath)
        mViewBinding?.apply {
            elabMenu?.refreshScreenRecord(false)
        }
        // Only a completed recording is saved to Movies; a cancelled one is not.
        StorageProfileManager.instance
            .saveToMovies(
                context = requireContext(),
                filePath = outputFilePath
            )
        disableWatermark()
    }

    override fun onInCallDuration(duration: Long) {

    }

    /**
     * Only portrait and landscape are handled. Landscape hides the toolbar and portrait shows it,
     * while any other orientation leaves it as it was.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                mViewBinding?.apply {
                    includeToolbar?.toolBar?.visibility = View.VISIBLE
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                mViewBinding?.apply {
                    includeToolbar?.toolBar?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both handlers see every result, and each acts only on its own request code.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleSelectDevice(requestCode, resultCode, data)
        handleMark(requestCode, resultCode, data)
    }

    /**
     * The mark result code is ignored. The marked data, when present, is added back to the compare
     * list.
     */
    private fun handleMark(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.also { viewBinding ->
            when (requestCode) {
                MarkActivity.compareMarkRequestCode -> {
                    if (data != null) {
                        val markData =
                            data.getSerializableExtra(MarkActivity.compareMarkResultData) as MarkData?
                        markData?.also {
                            viewBinding.elab.addPicOrVideoToCompare(it.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the request code and the presence of data decide what happens. A non-zero playback time
     * takes priority: for example, a time of 1700000000000 adds just the first picked device as
     * playback at that moment and returns, skipping live and linked devices.
     */
    private fun handleSelectDevice(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.apply {
            when (requestCode) {
                DeviceSelectActivity.SELECT_DEVICE_REQUEST -> {
                    if (data != null) {
                        // The flag defaults to true, so a result without it adds only the first
                        // picked device even when several were returned.
                        val isSingleDevice = data.getBooleanExtra("isSingleDevice", true)
                        val hikvisionDevices =
                            data.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>?
                        val time =
                            data.getLongExtra("SELECT_PLAY_BACK_TIME", 0)
                        // getLongExtra returns 0 when the time extra is absent, so 0 means live
                        // selection.
                        if (time != 0L) {
                            Log.i(
                                "YYYYYYYYYYYYYYYYYYYYYYYYY",
                                "==========================>" + Date(time)
                            )
                            if (hikvisionDevices.isNullOrEmpty()) {
                                return
                            }
                            elab.addPlayBackDevice(hikvisionDevices[0], Date(time))
                            return
                        }
                        if (hikvisionDevices != null && hikvisionDevices.isNotEmpty()) {
                            if (isSingleDevice) {
                                elab.addDevice(hikvisionDevices[0])
                            } else {
                                elab.addDevices(hikvisionDevices.toMutableList())
                            }
                        }

                        // A linked selection first switches the layout to its screen type, so its
                        // devices are then added into that layout.
                        val linkUIModel =
                            data.getSerializableExtra(DeviceSelectActivity.SELECTED_LINK_DEVICE) as LinkUIModel?
                        if (linkUIModel != null) {
                            elab.changeELabLayoutType(linkUIModel.toScreenType())
                            elab.addDevices(linkUIModel.toDevices())
                        }
                    }
                }
            }
        }
    }

    /**
     * The call hangup is skipped if the shared call instance is null, but the activity still
     * finishes.
     */
    private fun exitRoom() {
        toast(getString(R.string.elab_consulation_meeting_ended))
        TRTCCallImpl.sharedInstance(requireContext())?.hangup()
        requireActivity().finish()
    }

    /**
     * A signal update replaces ids with the message's devices. Pickers opened later use the new
     * list, and nothing in this method refetches devices.
     */
    override fun onSingleUpdate(sponner: String?, custom: CustomMessage) {
        super.onSingleUpdate(sponner, custom)
        toast(message = getString(R.string.elab_consulation_signal_update))
        ids = custom.devices
    }
}
