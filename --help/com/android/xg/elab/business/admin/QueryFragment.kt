package com.android.xg.elab.business.admin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentQueryBinding
import com.android.xg.elab.databinding.ItemDeviceAuthorizedBinding
import com.android.xg.elab.model.ui.UIModelDeviceAuthorized
import com.android.xg.elab.viewmodel.AccountViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.RegexUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class QueryFragment : Hilt_QueryFragment<AccountViewModel, FragmentQueryBinding>() {

    /**
     * This one list is reused across searches and handed to setModels each time.
     */
    private var data = ArrayList<Any>()

    override fun init(root: View) {
        setToolBar(
            titleStr = "",
            leftIconId = R.drawable.icon_back,
            onLeftBackClickListener = { findNavController().navigateUp() },
            rightStr = "取消",
            onRightClickListener = { findNavController().navigateUp() },
            toolBarBackgroundColorId = R.color.color_toolbar,
            toolBarTitleTextColor = R.color.color_toolbar_title
        )
        mViewBinding?.apply {
            atvSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The list is reset to just the header on every search, before the number is
                    // checked. The RecyclerView only sees it once a lookup succeeds, so an invalid
                    // number leaves the old rows showing.
                    data.clear()
                    data.add(HoverHeaderModel())
                    val phone = atvSearch.text.toString()
                    if (RegexUtils.isMobileExact(phone)) {
                        // If the view model is null, nothing is queried and no feedback is shown.
                        mViewModel?.getUserProfileInfoByPhone(phone) {
                            data.add(
                                UIModelDeviceAuthorized(
                                    phone = it.mobile,
                                    nickName = it.nickName,
                                    userId = it.userId
                                )
                            )
                            rv.setModels(data)
                        }
                    } else {
                        "请输入正确手机号！".toast()
                    }
                }
                // Returning true consumes every editor action, not only search.
                return@setOnEditorActionListener true
            }
            rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModelDeviceAuthorized> { R.layout.item_device_authorized }
                addType<HoverHeaderModel> { R.layout.item_device_authorized_title }
                onBind {
                    val itemBinding = getBindingOrNull<ItemDeviceAuthorizedBinding>()
                    // Header rows carry no UIModelDeviceAuthorized, so the null check skips them.
                    val model = getModelOrNull<UIModelDeviceAuthorized>()
                    if (itemBinding != null && model != null) {
                        itemBinding.apply {
                            tvDeviceAuthorizedPhone.text = model.phone
                            tvDeviceAuthorizedNickName.text = model.nickName
                            tvDeviceAuthorizedOp.text = model.opTitle
                            tvDeviceAuthorizedOp.setTextColor(getColor(com.telnono.arch.R.color.color_green))
                        }
                    }
                }

                onClick(R.id.tv_device_authorized_op){
                    val model = getModel<UIModelDeviceAuthorized>(position)
                    val bundle = Bundle().apply {
                        putString("userId",model.userId)
                    }
                    // The pop runs first, so navigate() resolves the action from the destination
                    // below this screen, and Back from the target skips this query screen.
                    findNavController().apply {
                        popBackStack()
                        navigate(R.id.action_deviceListAuthorizationFragment_to_deviceAuthorizationFragment,bundle)
                    }
                }
            }

        }
    }

    override fun bindObserver() {

    }
}
