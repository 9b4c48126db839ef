package com.android.xg.elab.business.ebss

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentAddPatientBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.sdk.ebs.EbsMode
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.R.color as CR
import com.telnono.arch.base.BaseVMFragment

@AndroidEntryPoint(BaseVMFragment::class)
class AddPatientFragment : Hilt_AddPatientFragment<EbsViewModel, FragmentAddPatientBinding>() {

    private val TAG = "AddPatientFragment"

    /**
     * 生命周期回调函数：将fragment绑定到activity的回调函数
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Log.i(TAG, "===========>onAttach")
    }

    /**
     * 生命周期回调函数：当Fragment初始化时会调用此方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "===========>onCreate")
    }

    /**
     * The right toolbar button, titled 确定, submits the case name; the left one only navigates
     * back.
     */
    override fun init(root: View) {
        setToolBar(
            title = "新建病例",
            toolbarTit             = "确定",
            leftRes                = R.drawable.icon_back,
            toolbarTitleColor      = CR.color_whitesmoke,
            toolbarTitleRightColor = CR.color_black,
            toolbarLeftClick       = { findNavController().navigateUp() },
            toolbarRightClick      = {
                mViewBinding?.apply {
                    // Only an empty string is rejected; a name of spaces alone passes through to
                    // createPatientCase.
                    if (etContent.editableText.toString().isEmpty()) {
                        com.telnono.arch.tooltip.toast("请输入病例名称")
                        // Leaves just the right-click lambda, so no case is created and the page
                        // stays open.
                        return@setToolBar
                    }
                    // On success this page is popped first, then EbsActivity opens the new case by
                    // its id in edit mode.
                    mViewModel?.createPatientCase(caseName = etContent.editableText.toString(), success = {
                        findNavController().navigateUp()
                        EbsActivity.start(requireActivity(), it.id, EbsMode.EDIT)
                    })
                }
            },
            rootColor              = CR.color_whitesmoke)
    }

    override fun bindObserver() {
    }

}
