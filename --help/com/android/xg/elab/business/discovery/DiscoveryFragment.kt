package com.android.xg.elab.business.discovery

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentDiscoveryBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.BaseVMFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class DiscoveryFragment : Hilt_DiscoveryFragment<AccountViewModel, FragmentDiscoveryBinding>() {
    override fun init(root: View) {
        // Null right title and listener leave the toolbar without a right-side action.
        setToolBar(
            title = getString(R.string.elab_discovery_title),
            rightTitle = null,
            rightListener = null,
            titleColor = R.color.color_toolbar_title,
            backgroundResId = R.color.color_toolbar
        )
        // If the binding is null here, none of the four click listeners are attached.
        mViewBinding?.run {
            // All four entries use the same action, and navigate throws IllegalArgumentException
            // when the current destination does not define it.
            includeFuntion1.tvToUse1.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_discovery_to_navigation_home)
            }
            includeFuntion2.tvToUse2.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_discovery_to_navigation_home)
            }
            includeFuntion3.tvToUse3.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_discovery_to_navigation_home)
            }
            includeFuntion4.tvToUse4.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_discovery_to_navigation_home)
            }
        }
    }

    override fun bindObserver() {
    }
}
