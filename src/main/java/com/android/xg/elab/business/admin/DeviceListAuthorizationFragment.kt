/*
 * Shows a refreshable list of user entries (phone, nick name, action label) loaded through the
 * view model's queryGrantCatheterUserList, with a header row at the top. init sets up the toolbar,
 * whose back icon navigates up and whose search icon opens the query screen, then calls initView.
 * initView sets up the list adapter and pull-to-refresh, and its auto-refresh calls initData.
 * initData rebuilds the shared data list, which the text watcher also reads to fill temp with
 * matches. Tapping an entry's action text opens the authorization screen, passing that entry's
 * userId.
 */
package com.android.xg.elab.business.admin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentAdminDeviceListAuthorizationBinding
import com.android.xg.elab.databinding.ItemDeviceAuthorizedBinding
import com.android.xg.elab.model.ui.UIModelDeviceAuthorized
import com.android.xg.elab.viewmodel.ELabViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class DeviceListAuthorizationFragment :
    Hilt_DeviceListAuthorizationFragment<ELabViewModel, FragmentAdminDeviceListAuthorizationBinding>() {

    /**
     * Holds the header followed by the fetched entries; it is what the list shows after a load,
     * and the source the search filter reads.
     */
    private val data: MutableList<Any> = mutableListOf(HoverHeaderModel())

    /**
     * Receives filtered matches; afterTextChanged clears it first, so filtered results contain no
     * header row.
     */
    private val temp: MutableList<Any> = mutableListOf(HoverHeaderModel())

    override fun bindObserver() {

    }

    override fun init(root: View) {
        setToolBar(
            titleStr = "信号授权",
            navigationIcon = R.drawable.icon_back,
            navigationListener = {
                findNavController().navigateUp()
            },
            rightImage1 = com.android.xg.sdk.R.drawable.icon_admin_search,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            right1Listener = {
                findNavController().navigate(R.id.action_deviceListAuthorizationFragment_to_queryFragment)
            }
        )

        initView()
    }

    private fun initView() {
        val binding = mViewBinding ?: return

        // The search field is hidden here and again on every load.
        binding.atvSearch.visibility = View.GONE

        binding.rv.linear().divider(R.drawable.divider_drawable).setup {
            addType<UIModelDeviceAuthorized>(R.layout.item_device_authorized)
            addType<HoverHeaderModel>(R.layout.item_device_authorized_title)

            onBind {
                // Only rows inflated with the item layout get this binding, so header rows are
                // left as inflated.
                getBindingOrNull<ItemDeviceAuthorizedBinding>()?.let { mBinding ->
                    getModelOrNull<UIModelDeviceAuthorized>()?.let {
                        mBinding.tvDeviceAuthorizedPhone.text = it.phone

                        mBinding.tvDeviceAuthorizedNickName.text = it.nickName

                        mBinding.tvDeviceAuthorizedOp.text = it.opTitle
                        mBinding.tvDeviceAuthorizedOp.setTextColor(getColor(com.telnono.arch.R.color.color_green))
                    }
                }
            }

            onClick(
                *intArrayOf(R.id.tv_device_authorized_op)
            ) {
                // Reads the model at the clicked adapter position and passes its userId under the
                // "userId" argument key.
                val userId = this@setup.getModel<UIModelDeviceAuthorized>(position).userId
                val bundle = Bundle().apply {
                    putString("userId", userId)
                }
                findNavController().navigate(
                    R.id.action_deviceListAuthorizationFragment_to_deviceAuthorizationFragment,
                    bundle
                )
            }
        }

        // autoRefresh fires the onRefresh callback, so initData runs without a manual pull.
        binding.page.onRefresh {
            initData()
        }.autoRefresh()

        binding.atvSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                temp.clear()

                // Matching is a case-sensitive substring test on phone or nick name: typing "138"
                // keeps entries whose phone contains "138", and empty text keeps every entry,
                // since contains("") is true.
                data.forEach { item ->
                    if (item is UIModelDeviceAuthorized && (item.phone.contains(s.toString()) || item.nickName.contains(
                            s.toString()
                        ))
                    ) {
                        temp.add(item)
                    }
                }

                mViewBinding?.rv?.setModels(temp)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initData() {
        val binding = mViewBinding ?: return

        binding.atvSearch.visibility = View.GONE

        // Resetting to a single header keeps repeated refreshes from stacking duplicate entries.
        data.clear()
        data.add(HoverHeaderModel())

        mViewModel?.queryGrantCatheterUserList(
            success = { result ->
                if (result.list.isEmpty()) {
                    // On an empty result setModels is not called, so the adapter keeps whatever
                    // models it had before.
                    binding.page.showEmpty()
                } else {
                    binding.page.showContent()

                    // Entries are appended after the header, so the header stays at index 0.
                    data.addAll(result.list)

                    binding.rv.setModels(data)
                }

            }
        )
    }
}
