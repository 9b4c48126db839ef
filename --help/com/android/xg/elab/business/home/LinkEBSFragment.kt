package com.android.xg.elab.business.home

import android.view.View

import androidx.navigation.fragment.findNavController

import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.business.ebss.EbsMaterialActivity
import com.android.xg.elab.databinding.FragmentLinkEbsBinding
import com.android.xg.elab.viewmodel.AccountViewModel

/**
 * EBS Fragment
 */
class LinkEBSFragment : ELabRootFragment<AccountViewModel, FragmentLinkEbsBinding>() {

    override fun init(root: View) {
        mViewBinding?.run {

            // These entries navigate inside the home navigation graph. The material entry starts a
            // separate activity instead.
            llEbsAddPatient.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_addPatientFragment)
            }
            llEbsPatientDir.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_ebsPatientFragment)
            }
            llEbsPatientSucai.setOnClickListener {
                // This activity is outside the navigation graph, so it is not added to this
                // fragment's back stack.
                EbsMaterialActivity.start(requireContext())
            }
            llEbsPatientDataAnalysis.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_dataAnalysisFragment)
            }
        }

    }

    override fun bindObserver() {

    }

}
