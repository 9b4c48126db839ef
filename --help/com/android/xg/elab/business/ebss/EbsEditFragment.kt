package com.android.xg.elab.business.ebss

import android.content.Intent
import android.net.Uri
import android.view.View
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.databinding.FragmentEbsEditBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.sdk.ebs.EbsMode
import com.android.xg.sdk.ebs.bean.MaterialPick
import com.android.xg.sdk.model.HikvisionDevice
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.androidx.showEditViewDialog
import com.telnono.androidx.showTipsDialog
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMFragment

@AndroidEntryPoint(BaseVMFragment::class)
class EbsEditFragment : Hilt_EbsEditFragment<EbsViewModel, FragmentEbsEditBinding>() {

    companion object {
        val EBS_PATIENT_CASE_ID = "PATIENT_CASE_ID"
        val EBS_MODE = "EBS_MODE"
    }

    override fun init(root: View) {
        val caseId = arguments?.getString(EBS_PATIENT_CASE_ID)
        // Anything other than the VIEW ordinal opens in EDIT, including the case where arguments
        // are null.
        val mode: EbsMode = if (arguments?.getInt(EBS_MODE) == EbsMode.VIEW.ordinal) {
            EbsMode.VIEW
        } else {
            EbsMode.EDIT
        }
        mViewBinding?.apply {
            widgetContainer.attach(
                ebsActionThumbMaterialPanel,
                ebsTimeAxisContainer
            )
            page.setOnClickListener {
                ebsActionPanel.show()
                ebsActionThumbMaterialPanel.show()
                ebsTimeAxisContainer.show()
            }
            // A null case id skips loading entirely. The default "" from EbsActivity.start is
            // non-null and still triggers a fetch.
            caseId?.let {
                page.onRefresh {
                    // The binding is re-read inside the callback because the view may have been
                    // destroyed before the details arrive.
                    mViewModel?.getPatientCaseDetails(it) { case ->
                        mViewBinding?.apply {
                            widgetContainer.setPatientInfo(case)
                            page.showContent()
                        }
                    }
                }.showLoading()
            }
            // All four widgets get the same mode so their behaviour stays consistent.
            ebsActionPanel.setEbsMode(mode)
            ebsActionThumbMaterialPanel.setEbsMode(mode)
            ebsTimeAxisContainer.setEbsMode(mode)
            widgetContainer.setEbsMode(mode)
            ELabProfileManager.getInstance().userInfo

            ebsActionPanel.binding.llEbsActionPanelChangeBackground.onClick {
                ImagePicker.getInstance()
                    .startGallery(this@EbsEditFragment, false, object : PickCallback() {
                        override fun onPickImage(imageUri: Uri?) {
                            super.onPickImage(imageUri)
                            imageUri?.let { widgetContainer.changeBackground(it) }
                        }
                    })
            }
            ebsActionPanel.binding.llEbsActionPanelOpenMaterial.onClick {
                // This is started from the activity with SELECT_MATERIAL_ITEM_REQUEST, the code
                // handleMaterials matches, and mode 1.
                EbsMaterialActivity.start(requireActivity(), "", 1)
            }
            ebsActionPanel.binding.llEbsActionPanelPatientExit.onClick {
                // In EDIT mode the screen finishes only after a successful save, so a failed save
                // keeps the user here. VIEW mode exits at once.
                showTipsDialog(title = "提示", content = "是否退出?", action = {
                    if (mode == EbsMode.EDIT) {
                        mViewModel?.updatePatientCaseDetails(
                            bean = widgetContainer.getPatientCaseDetails(),
                            success = {
                                requireActivity().finish()
                            }
                        )
                    } else {
                        requireActivity().finish()
                    }
                })
            }
            ebsActionPanel.binding.llEbsActionPanelSavePatient.onClick {
                // Saving is offered regardless of mode.
                mViewModel?.updatePatientCaseDetails(
                    bean = widgetContainer.getPatientCaseDetails(),
                    success = {
                        toast("保存成功")
                    }
                )
            }

            ebsActionPanel.binding.llEbsActionPanelAddThumbTack.onClick {
                showEditViewDialog(
                    title = "提示",
                    hint = "请输入图钉名称",
                    action = {
                        if (it.isEmpty()) {
                            toast("不能为空")
                            return@showEditViewDialog false
                        }
                        widgetContainer.addThumbTack(it)
                        return@showEditViewDialog true
                    }
                )
            }
            ebsActionPanel.binding.llEbsActionPanelSelectDevice.onClick {
                DeviceSelectActivity.startDeviceSelectActivity(
                    requireActivity(),
                    true,
                    true,
                    true,
                    true,
                    null
                )
            }
        }
    }

    /**
     * Both handlers see every result and filter by request code. The result code is never checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleSelectDevice(requestCode, resultCode, data)
        handleMaterials(requestCode, resultCode, data)
    }

    private fun handleMaterials(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewBinding?.let { binding ->
            if (requestCode == EbsMaterialActivity.SELECT_MATERIAL_ITEM_REQUEST && null != data) {
                val result: Any? =
                    data.getSerializableExtra(EbsMaterialActivity.SELECTED_MATERIAL_ITEM)
                if (result is MaterialPick) {
                    binding.widgetContainer.addMaterial(result)
                }
            }
        }
    }

    private fun handleSelectDevice(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mViewBinding == null)
            return
        if (requestCode == DeviceSelectActivity.SELECT_DEVICE_REQUEST && null != data) {
            // A missing flag counts as single-device. Multi-device results are not applied.
            val isSingleDevice = data.getBooleanExtra("isSingleDevice", true)
            val result: Array<HikvisionDevice>? =
                data.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>?
            val playbackTimestamp = data.getLongExtra(
                "SELECT_PLAY_BACK_TIME",
                0L
            )
            // first() needs a non-empty array. A null array passes a null device. The playback
            // time is 0 when the extra is absent.
            if (isSingleDevice)
                mViewBinding?.widgetContainer?.addPlayBackHikVisionMaterial(
                    device = result?.first(),
                    selectTime = playbackTimestamp
                )
        }
    }


    override fun bindObserver() {

    }


}
