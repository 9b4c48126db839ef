package com.android.xg.elab.business.admin

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.databinding.FragmentAdminDeviceAuthorizationRecordBinding
import com.android.xg.elab.databinding.ItemDeviceAuthorizedOpRecordBinding
import com.android.xg.elab.model.ui.UIModelDeviceAuthorizedOpRecord
import com.android.xg.elab.viewmodel.ELabViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ELabRootFragment::class)
class DeviceOpRecordFragment :
    Hilt_DeviceOpRecordFragment<ELabViewModel, FragmentAdminDeviceAuthorizationRecordBinding>() {

    override fun init(root: View) {
        setToolBar(
            titleStr = "信号授权记录",
            leftIconId = R.drawable.icon_back,
            toolBarBackgroundColorId = R.color.color_toolbar,
            toolBarTitleTextColor = R.color.color_toolbar_title,
            onLeftBackClickListener = { findNavController().navigateUp() }
        )
        initView()
    }

    private fun initView() {
        mViewBinding?.apply {
            rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModelDeviceAuthorizedOpRecord> { R.layout.item_device_authorized_op_record }
                onBind {
                    // Both lookups may be null on rows of another type; those rows are left
                    // unbound.
                    val itemBinding = getBindingOrNull<ItemDeviceAuthorizedOpRecordBinding>()
                    val model = getModelOrNull<UIModelDeviceAuthorizedOpRecord>()
                    if (itemBinding != null && model != null) {
                        itemBinding.apply {
                            tvDeviceAuthorizedUseUser.text = model.useUser
                            tvDeviceAuthorizedOpUser.text = model.opUser
                            tvDeviceAuthorizedCatherRoom.text = model.catherRoom
                            tvDeviceAuthorizedDevice.text = model.device
                            tvDeviceAuthorizedTime.text = model.time
                        }
                    }
                }
            }
            // autoRefresh() at the end of this chain runs this block once on first display, so the
            // first query needs no extra call.
            page.onRefresh {
                buriedViewModel.queryOpenDeviceRecord({
                    // The callback can arrive after the view is gone, so the binding is read again
                    // here; when it is null the result is dropped.
                    mViewBinding?.apply {
                        // An empty result shows the empty state without replacing the rows already
                        // in the list.
                        if (it.isEmpty()) {
                            page.showEmpty()
                        } else {
                            rv.setModels(it)
                            page.showContent()
                        }
                    }
                },{
                    page.showError()
                })
            }.autoRefresh()
        }
    }

    override fun bindObserver() {

    }
}
