package com.android.xg.elab.business.ebss

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityEbsBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.sdk.ebs.EbsMode
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import com.telnono.arch.base.BaseVMActivity

/**
 * Hosts EbsEditFragment and forwards the case id and mode from the launching intent as fragment
 * arguments.
 */
@AndroidEntryPoint(BaseVMActivity::class)
class EbsActivity : Hilt_EbsActivity<EbsViewModel, ActivityEbsBinding>() {


    companion object {
        @JvmStatic
        fun start(
            context: Context,
            caseId: String? = "",
            ebsMode: EbsMode = EbsMode.VIEW
        ) {
            // The mode travels as an ordinal int, and EbsEditFragment decodes it by comparing it
            // with EbsMode.VIEW.ordinal.
            context.startActivity(Intent(context, EbsActivity::class.java).apply {
                putExtra(
                    EbsEditFragment.EBS_PATIENT_CASE_ID,
                    caseId
                )
                putExtra(
                    EbsEditFragment.EBS_MODE,
                    ebsMode.ordinal
                )
            })
        }
    }


    override fun init(root: View) {
        setFullScreen()
        keepScreenOn()
        hideBottomUIMenu()

        // A missing EBS_MODE extra falls back to VIEW. A null case id is passed through, so the
        // fragment skips loading case details.
        supportFragmentManager.beginTransaction().also { transaction ->
            transaction.add(R.id.framelayout_container, EbsEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        EbsEditFragment.EBS_PATIENT_CASE_ID,
                        intent.getStringExtra(EbsEditFragment.EBS_PATIENT_CASE_ID) as Serializable?
                    )
                    putInt(
                        EbsEditFragment.EBS_MODE,
                        intent.getIntExtra(
                            EbsEditFragment.EBS_MODE,
                            EbsMode.VIEW.ordinal
                        )
                    )
                }
            })
        }.commit()
    }


    override fun bindObserver() {
    }
}
