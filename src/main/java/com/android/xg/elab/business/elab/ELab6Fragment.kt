/*
 * Hosts a device viewing screen: init connects the tab bar, toolbar and bottom menu to the elab
 * view, and turns each menu item's resource id into a call on that view. Device selection and mark
 * editing run in other activities started from here. Their results come back through
 * onActivityResult into handleSelectDevice and handleMark. Two flags carry state across callbacks.
 * isAddingDevice is raised before leaving for device selection or voice talk and is passed to
 * elab.onBackground on pause. isDialogShowing is raised when a recording is started and cleared by
 * the cancel or stop callbacks; while it is set, pause and resume are not forwarded.
 */
package com.android.xg.elab.business.elab

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabAIFragment
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.device.LinkUIModel
import com.android.xg.elab.business.device.toDevices
import com.android.xg.elab.business.mark.MarkActivity
import com.android.xg.elab.business.or.ORHelpActivity
import com.android.xg.elab.databinding.FragmentElab6Binding
import com.android.xg.elab.model.bean.AuthManager
import com.android.xg.elab.model.bean.MarkData
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.device.ELabType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.manager.CapturePicMode
import com.android.xg.sdk.manager.OpenVoiceMode
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.tencent.widget.CallFloatView
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.androidx.widget.DraggableImageView
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.screenrecorder.ScreenRecordConfig
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint(ELabAIFragment::class)
class ELab6Fragment :
    Hilt_ELab6Fragment<AccountViewModel, FragmentElab6Binding>() {

    /**
     * Set to true before launching device selection or requesting the voice permission. Cleared by
     * any device-selection result, by a voice mode other than STARTING, or by a denied permission.
     * onPause passes its current value to elab.onBackground.
     */
    private var isAddingDevice = false
    /**
     * True from the moment the record menu item starts a recording until onScreenRecordCanceled or
     * onScreenRecordStopped runs. While it is true, onPause and onResume return before reaching
     * the elab view.
     */
    private var isDialogShowing = false

    /**
     * Scoped to this fragment and created on first use. In this file it serves only the TRTC voice
     * item, to look up catheter info.
     */
    private val eLabRestViewModel by lazy { ViewModelProvider(this).get(ELabViewModel::class.java) }

    /**
     * Lazy, so requireActivity is called only on first use, after the fragment is attached. That
     * first use is a successful catheter info lookup.
     */
    private val callFloatView by lazy {
        CallFloatView(requireActivity())
    }

    override fun bindObserver() = mViewBinding.let {
    }

    /**
     * Shows the home logo and loads it with Glide only when appAuth is true; otherwise hides it.
     * ivHomeLogo is nullable in the binding, so nothing happens when the current layout has no
     * such view.
     */
    private fun onAuthResult(
        binding: FragmentElab6Binding,
        fragment: ELab6Fragment,
        auth: AuthManager
    ) {
        if (auth.appAuth) {
            binding.ivHomeLogo?.let {
                it.visibility = View.VISIBLE
                Glide.with(fragment)
                    .load("http://cdn.example/logo/logo.png")
                    .into(it)
            }
        } else {
            binding.ivHomeLogo?.visibility = View.GONE
        }
    }


    /**
     * Hides the logo whatever code and msg are.
     */
    private fun onAuthError(binding: FragmentElab6Binding, code: String, msg: String) {
        binding.ivHomeLogo?.visibility = View.GONE
    }

    // 选项卡
    private val mTitles = arrayOf(
        getStringById(com.android.xg.sdk.R.string.elab_screen_mode_holographic_mode),
        getStringById(com.android.xg.sdk.R.string.elab_screen_mode_real_mode)
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun init(root: View) {
        // Empty title with a device-type icon. The navigation click set below uses this icon to
        // open device selection.
        setToolBar(
            title = "",
            drawableRes = com.android.xg.sdk.R.drawable.icon_device_type_dp24,
            backgroundColor = R.color.color_elab_toolbar,
            titleTextColor = R.color.color_elab_toolbar_title
        )
        // When the binding is null, none of the listeners or menu setup below are installed.
        mViewBinding?.apply {
            tabLayout.setTabData(mTitles)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {

                override fun onTabSelect(position: Int) {
                    // The tapped position is ignored; elab decides the new type. The tab index is
                    // then set from elab's type listener further down.
                    elab.changeELabType()
                }

                override fun onTabReselect(position: Int) {

                }

            })
            // Both the second right toolbar icon and the consultation button start hidden. The
            // button's click listener is still attached below.
            includeToolbar.toolBarRightIcon2.visibility = View.GONE
            ivStartConsulation.visibility = View.GONE

            includeToolbar.toolBar.setNavigationOnClickListener {
                // Device selection is refused with a toast while elab is still loading devices.
                // The landscape flag passed on is taken from the current orientation.
                if (elab.isLoadingDevice) {
                    toast(getString(com.android.xg.sdk.R.string.elab_wait_please))
                    return@setNavigationOnClickListener
                }
                isAddingDevice = true
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    false,
                    false
                )
            }

            // A tap opens the help activity; dragging does nothing extra.
            ivStartConsulation.setOnClickListener(object : DraggableImageView.OnClickListener {
                override fun onClick(v: View) {
                    ORHelpActivity.start(requireActivity())
                }

                override fun onDragging(v: View) {
                }
            })

            elab.attachMainMenu(elabMenu)
            elab.initWatermark(ELabProfileManager.instance.globalWaterMark)
            elabMenu.initActivity(requireActivity(), false)
            // Keeps the tabs in step with elab's type. REAL_SCREEN selects tab 1 and every other
            // type selects tab 0, matching the order of mTitles.
            elab.setOnELabTypeListener {
                when (it) {
                    ELabType.REAL_SCREEN -> {
                        tabLayout.currentTab = 1
                    }
                    else -> {
                        tabLayout.currentTab = 0
                    }
                }
            }
            // eLabType and position are not used. The third argument is true here, unlike the
            // toolbar entry point. The last two arguments both depend on whether elab's default
            // view type is IS_PLAYBACK.
            elab.setOnAddDeviceListener { eLabType, position ->
                isAddingDevice = true
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    true,
                    elab.getDefaultHikVisionViewType() == HikVisionViewType.IS_PLAYBACK,
                    elab.getDefaultHikVisionViewType() == HikVisionViewType.IS_PLAYBACK
                )
            }
            // Files that elab reports are copied through saveToDCMI; isPicture is not used.
            elab.setOnSaveToSystemListener { filePath, isPicture ->
                StorageProfileManager.instance.saveToDCMI(requireContext(), filePath)
            }

            // 设置监听器
            elabMenu.setOpenVoiceListener { openVoiceMode: OpenVoiceMode ->
                changeAIStatus(openVoiceMode)
                // While the mode is STARTING, isAddingDevice keeps the value set by the voice
                // item; any other mode clears it.
                if (openVoiceMode != OpenVoiceMode.STARTING) {
                    isAddingDevice = false
                }
            }

            // Dispatches on the item's resource id. Every path, including the early returns, gives
            // false back to the menu.
            elabMenu.setOnMenuItemClickListener { menuBean, isSelected ->
                when (menuBean.resId) {
                    com.android.xg.sdk.R.drawable.selector_device_close -> {
                        elab.close(false)
                    }
                    com.android.xg.sdk.R.drawable.selector_device_record -> {
                        // menuBean.isSelected decides the action, not the isSelected parameter. A
                        // selected item means a recording is running, so it is stopped. Otherwise
                        // isDialogShowing is raised before startScreenRecord so that the pause and
                        // resume around it are not forwarded.
                        if (menuBean.isSelected) stopScreenRecord()
                        else {
                            isDialogShowing = true
                            startScreenRecord()
                        }
                    }
                    // All three ids, the four-screen, six-screen and window-switch icons, lead to
                    // the same layout change.
                    com.android.xg.sdk.R.drawable.icon_screen_for_dp24,
                    com.android.xg.sdk.R.drawable.icon_screen_six_dp24,
                    com.android.xg.sdk.R.drawable.selector_device_window_switch -> {
                        elab.changeELabLayoutType()
                    }
                    com.android.xg.sdk.R.drawable.icon_clarity_24dp,
                    com.android.xg.sdk.R.drawable.selector_device_clarity_old -> {
                        elab.changeClarity()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_capture -> {
                        // A null capture path makes the elvis return false from the lambda, so no
                        // capture is attempted. Captures are inserted into the gallery; compare
                        // shots below are not.
                        elab.getPictureFromHkView(
                            StorageProfileManager.instance.eLabCapturePath ?: return@setOnMenuItemClickListener false,
                            mode = CapturePicMode.capture, isInsertGallery = true
                        )
                    }
                    com.android.xg.sdk.R.drawable.selector_device_picture_compare -> {
                        elab.getPictureFromHkView(
                            StorageProfileManager.instance.eLabComparePath ?: return@setOnMenuItemClickListener false,
                            mode = CapturePicMode.compare, isInsertGallery = false
                        )
                    }
                    com.android.xg.sdk.R.drawable.icon_device_picture_compare_normal -> {
                        // Records into the compare video path; a null path skips the call, as
                        // above.
                        elab.getVideoFromHkView(StorageProfileManager.instance.eLabCompareVideoPath ?: return@setOnMenuItemClickListener false)
                    }
                    com.android.xg.sdk.R.drawable.selector_device_zoom -> {
                        // The value electronicZoom returns is handed to the menu so its zoom state
                        // follows elab.
                        elabMenu.toggleElectronicZoom(elab.electronicZoom())
                    }
                    com.android.xg.sdk.R.drawable.selector_device_ptz -> {
                        elab.togglePTZPopWindow()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_pre -> {
                        elab.toPre()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_next -> {
                        elab.toNext()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_compare_delete -> {
                        elab.removePicOrVideoFromCompare(false)
                    }
                    com.android.xg.sdk.R.drawable.selector_device_mark -> {
                        // Opens marking only when a compare item is selected. The marked result is
                        // read back in handleMark.
                        elab.getCompareSelectedItemData()?.let {
                            MarkActivity.start(requireActivity(), it, false)
                        }
                    }
                    com.android.xg.sdk.R.drawable.selector_device_voice -> {
                        // Set before the permission flow so that pausing during the permission
                        // dialogs reports a deliberate leave. It is cleared on denial here, or
                        // later by the voice mode listener.
                        isAddingDevice = true
                        val deviceLine = mutableListOf<String>()
                        deviceLine.add(Manifest.permission.RECORD_AUDIO)
                        // Shows an explanation before asking and offers a settings dialog for
                        // permissions that can no longer be requested. Voice talk is attached only
                        // when RECORD_AUDIO is granted.
                        PermissionX.init(requireActivity())
                            .permissions(deviceLine)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason { scope, deniedList ->
                                val message =
                                    getString(com.android.xg.tencent.R.string.permission_permission_tips)
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    message,
                                    getString(com.android.xg.tencent.R.string.permission_agree),
                                    getString(com.android.xg.tencent.R.string.permission_refuse)
                                )
                            }
                            .onForwardToSettings { scope, deniedList ->
                                val message =
                                    getString(com.android.xg.tencent.R.string.permission__next_tips)
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    message,
                                    getString(com.android.xg.tencent.R.string.permission_agree),
                                    getString(com.android.xg.tencent.R.string.permission_refuse)
                                )
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    elab.attachVoiceTalk(requireActivity())
                                } else {
                                    isAddingDevice = false
                                    toast(
                                        getString(com.android.xg.tencent.R.string.permission_refuse_tips)
                                    )
                                }
                            }
                        return@setOnMenuItemClickListener false
                    }
                    com.android.xg.sdk.R.drawable.selector_device_trtc_voice -> {
                        // The value returned by attachTRTCVoiceTalk is both the lookup argument
                        // and the error-toast guard.
                        val param = elab.attachTRTCVoiceTalk()
                        // Success calls userPhone through the floating call view. An error shows
                        // its message, unless attachTRTCVoiceTalk has already told why (-1).
                        eLabRestViewModel.getCatheterInfo(param, {
                            callFloatView.call(it.userPhone)
                        }, { code: String, msg: String ->
                            if (param != -1) toast(msg)
                        })
                        return@setOnMenuItemClickListener false
                    }

                    com.android.xg.sdk.R.drawable.selector_device_time_axis_switch -> {
                        // This item and the ones below map one-to-one onto elab's playback
                        // controls: time axis, time selection, play, pause, normal, fast and slow
                        // speed.
                        elab.toggleTimeAxisContainer()
                    }

                    com.android.xg.sdk.R.drawable.selector_device_select_time -> {
                        elab.attachSelectTime(requireActivity())
                    }
                    com.android.xg.sdk.R.drawable.selector_device_play -> {
                        elab.play()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_pause -> {
                        elab.pause()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_play_normal_speed -> {
                        elab.playNormal()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_play_fast -> {
                        elab.fast()
                    }
                    com.android.xg.sdk.R.drawable.selector_device_play_slow -> {
                        elab.slow()
                    }
                }
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped while a recording is being set up or running, so elab is not sent to background
        // then.
        if (isDialogShowing) return
        mViewBinding?.elab?.onBackground(isAddingDevice)
    }

    override fun onResume() {
        super.onResume()
        if (isDialogShowing) return
        mViewBinding?.elab?.onForeground()
    }

    override fun onBackground(activity: Activity?) {
        super.onBackground(activity)
        // Unlike onPause, this is not gated by isDialogShowing and does not pass isAddingDevice.
        mViewBinding?.elab?.onBackground()
    }

    override fun onForeground(activity: Activity?) {
        super.onForeground(activity)
        mViewBinding?.elab?.onForeground()
    }

    /**
     * Each field keeps the ScreenRecordConfig default when the storage manager has no value for
     * it.
     */
    override fun onScreenRecordConfig() = ScreenRecordConfig().apply {
        savePath = StorageProfileManager.instance.eLabScreenRecordDir ?: savePath
        fileName = StorageProfileManager.instance.eLabScreenRecordName ?: fileName
    }

    override fun onScreenRecordStarted() {
        super.onScreenRecordStarted()
        // isDialogShowing stays true for the whole recording; the menu shows the recording state
        // and the watermark is turned on.
        mViewBinding?.elabMenu?.refreshScreenRecord(true)
        enableWatermark()
    }

    override fun onScreenRecordCanceled() {
        // Clears the flag so that pause and resume are forwarded again, resets the menu, and
        // removes the watermark.
        super.onScreenRecordCanceled()
        isDialogShowing = false
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        disableWatermark()
    }

    override fun onScreenRecordStopped(filePath: String?) {
        super.onScreenRecordStopped(filePath)
        isDialogShowing = false
        mViewBinding?.elabMenu?.refreshScreenRecord(false)
        // filePath may be null; it is passed to saveToMovies as it is.
        StorageProfileManager.instance.saveToMovies(requireContext(), filePath)
        disableWatermark()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads resources.configuration, not newConfig. Portrait shows the toolbar and tabs,
        // landscape hides them, and any other orientation value leaves them unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.VISIBLE
                mViewBinding?.tabLayout?.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                mViewBinding?.includeToolbar?.toolBar?.visibility = View.GONE
                mViewBinding?.tabLayout?.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Every result goes to both handlers; each acts only on its own request code and neither
        // reads resultCode.
        super.onActivityResult(requestCode, resultCode, data)
        handleSelectDevice(requestCode, resultCode, data)
        handleMark(requestCode, resultCode, data)
    }

    private fun handleMark(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        mViewBinding?.apply {
            if (requestCode == MarkActivity.compareMarkRequestCode) {
                data?.let {
                    val markData =
                        it.getSerializableExtra(MarkActivity.compareMarkResultData) as MarkData?
                    if (markData != null) {
                        // The mark's data is copied into a mutable list before being added to the
                        // compare area.
                        elab.addPicOrVideoToCompare(markData.data.toMutableList())
                    }
                }
            }
        }
    }

    private fun handleSelectDevice(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        mViewBinding?.apply {
            if (requestCode == DeviceSelectActivity.SELECT_DEVICE_REQUEST) {
                // Cleared for any select-device result, even one with no data intent.
                isAddingDevice = false
                data?.let {
                    // When the extra is missing it defaults to true, so only the first selected
                    // device is added.
                    val isSingleDevice = it.getBooleanExtra("isSingleDevice", true)
                    val hikvisionDevices =
                        it.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>?

                    val playBackTime = it.getLongExtra(
                        "SELECT_PLAY_BACK_TIME",
                        0
                    )
                    Log.i("YYYYYYYYYYYYYYYYYYYYYYYYY","==========================>" + Date(playBackTime))
                    if (playBackTime != 0L) {
                        if (hikvisionDevices.isNullOrEmpty()) return
                        elab.addPlayBackDevice(hikvisionDevices[0],Date(playBackTime))
                        return
                    }

                    if (!hikvisionDevices.isNullOrEmpty()) {
                        // For example, [A, B] with isSingleDevice true adds only A, while false
                        // adds both through addDevices.
                        if (isSingleDevice) {
                            elab.addDevice(hikvisionDevices[0])
                        } else {
                            elab.addDevices(hikvisionDevices.toMutableList())
                        }
                    }

                    // Handled separately from the device array, so one result can add both the
                    // selected devices and the devices from the link model.
                    val linkUIModel =
                        it.getSerializableExtra(DeviceSelectActivity.SELECTED_LINK_DEVICE) as LinkUIModel?
                    if (linkUIModel != null) {
                        elab.addDevices(linkUIModel.toDevices())
                    }
                }
            }
        }
    }
}
