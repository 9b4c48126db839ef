/*
 * Lists linked devices in a vertical list. Items arrive through the constructor, are kept in the
 * fragment arguments and are read back lazily in init. Each row shows an item's title, and tapping
 * a row passes that item's linkUIModel to the E-Lab destination. An empty list switches the page
 * to its empty state.
 */
package com.android.xg.elab.business.home

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.databinding.FragmentLinkElabBinding
import com.android.xg.elab.databinding.ItemHomeDeviceLinkBinding
import com.android.xg.elab.model.ui.UIModelHomeLinkItem
import com.android.xg.elab.viewmodel.AccountViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * E-Lab
 */
class LinkELabFragment() :
    ELabRootFragment<AccountViewModel, FragmentLinkElabBinding>() {

    // The list travels in the arguments, so the fragment that the system re-creates after a
    // rotation or a process restore (through the no-argument constructor) still has it.
    constructor(data: List<UIModelHomeLinkItem>) : this() {
        // The list is copied into an ArrayList so the stored value is Serializable, whatever List
        // implementation the caller passed.
        arguments = Bundle().apply { putSerializable(DATA, ArrayList(data)) }
    }

    @Suppress("UNCHECKED_CAST")
    val data: List<UIModelHomeLinkItem> by lazy { requireArguments().getSerializable(DATA) as List<UIModelHomeLinkItem> }

    override fun init(root: View) {
        mViewBinding?.run {
            rv.linear()
                .setup {
                    addType<UIModelHomeLinkItem>(R.layout.item_home_device_link)
                    onBind {
                        getBinding<ItemHomeDeviceLinkBinding>()?.run {
                            getModel<UIModelHomeLinkItem>()?.run {
                                tvLinkName.text = title

                            }
                        }
                    }
                    onFastClick(R.id.parent_home_device_link) {
                        getModel<UIModelHomeLinkItem>()?.run {
                            val bundle = Bundle().apply {
                                // Stored under the key DeviceSelectActivity defines, in the bundle
                                // handed to the navigation action.
                                putSerializable(DeviceSelectActivity.SELECTED_LINK_DEVICE, linkUIModel)
                            }
                            findNavController().navigate(R.id.action_navigation_home_to_navigation_elab, bundle)
                        }
                    }
                }.setModels(data)
            // An empty list still gets an adapter with no rows; only the page state changes.
            if (data.isEmpty()) {
                page.showEmpty()
            }
        }
    }

    override fun bindObserver() {

    }

    companion object {
        private const val DATA = "data"
    }
}
