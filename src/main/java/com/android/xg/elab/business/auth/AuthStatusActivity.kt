/*
 * Shows the outcome of a doctor authentication request, chosen by the Authen value that start
 * passes as an extra. RUNNING shows the running panel, whose OK button just closes the screen. Any
 * other value, including a missing extra, shows the failure panel with a customer phone number and
 * a retry button that opens AuthActivity and closes this screen.
 */
package com.android.xg.elab.business.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityAuthStatusBinding
import com.android.xg.elab.model.bean.Authen
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVMActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMActivity::class)
class AuthStatusActivity : Hilt_AuthStatusActivity<ELabViewModel, ActivityAuthStatusBinding>() {

    companion object {
        /**
         * Extra key shared by start and init for the serialized Authen.
         */
        val AUTHEN = "Authen"
        fun start(context: Context, authen: Authen) {
            val starter = Intent(context, AuthStatusActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(AUTHEN, authen)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }


    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_ebs_auth_doctor_title),
            backgroundColorRes = R.color.color_toolbar,
            isWhiteColor = true
        )
        val viewBinding = mViewBinding ?: return
        val authen = intent?.getSerializableExtra(AUTHEN) as Authen?

        viewBinding.apply {
            // The phone comes from the loaded user config; if any link in that chain is null, the
            // literal fallback is shown.
            includeAuthStatusFailure.tvServicePhone.text =
                ELabProfileManager.getInstance().userConfig?.elabConfig?.customerPhone ?: "112"
            // The failure panel is set as the default here; the branch below then sets the final
            // visibility for either status.
            includeAuthStatusRuning.rlAuthStatusRuning.visibility = View.GONE
            includeAuthStatusFailure.includeAuthStatusFailure.visibility = View.VISIBLE
        }
        if (authen == Authen.RUNNING) viewBinding.apply {
            includeAuthStatusRuning.rlAuthStatusRuning.visibility = View.VISIBLE
            includeAuthStatusFailure.includeAuthStatusFailure.visibility = View.GONE
            includeAuthStatusRuning.tvOk.setOnClickListener {
                finish()
            }
        } else viewBinding.apply {
            includeAuthStatusRuning.rlAuthStatusRuning.visibility = View.GONE
            includeAuthStatusFailure.includeAuthStatusFailure.visibility = View.VISIBLE
            includeAuthStatusFailure.tvRetry.setOnClickListener {
                AuthActivity.start(this@AuthStatusActivity)
                finish()
            }
        }

    }

    override fun bindObserver() {

    }
}
