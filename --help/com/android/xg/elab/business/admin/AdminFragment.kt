package com.android.xg.elab.business.admin

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentAdminBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import dagger.hilt.android.AndroidEntryPoint

/**
 * Admin settings screen: each settings row opens its own destination. There is no state to
 * observe, so bindObserver is left empty.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class AdminFragment : Hilt_AdminFragment<AccountViewModel, FragmentAdminBinding>() {

    override fun init(root: View) {
        setToolBar(title = R.string.elab_me_admin_settings, toolbarColor = R.color.color_toolbar, titleColor = R.color.color_toolbar_title, leftImageId = R.drawable.icon_back, leftImageClick = {
            findNavController().navigateUp()
        })
        initListener()
    }

    private fun initListener() {
        // If the binding is null, no row gets a click listener. Each action id must be declared
        // from this fragment in the navigation graph.
        mViewBinding?.let {
            // 设备授权
            it.stvDeviceAuthorization.onClick {
                findNavController().navigate(R.id.action_adminFragment_to_deviceListAuthorizationFragment)
            }
            // 音频管理
            it.stvTrtcAudioManager.onClick {
                findNavController().navigate(R.id.action_adminFragment_to_audioManagerFragment)
            }
            // 音频操作记录
            it.stvTrtcAudioManagerOpRecord.onClick {
                findNavController().navigate(R.id.action_adminFragment_to_audioOpRecordFragment)
            }
            // 操作记录
            it.stvDeviceOpRecord.onClick {
                findNavController().navigate(R.id.action_adminFragment_to_deviceOpRecordFragment)
            }
        }
    }

    override fun bindObserver() {

    }
}
