package com.android.xg.elab.business.status

import android.content.Context
import android.content.Intent
import android.view.View

import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityConsulationStatusBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.utils.FragmentUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVBActivity::class)
class ConsultationStatusActivity: Hilt_ConsultationStatusActivity<ELabViewModel, ActivityConsulationStatusBinding>() {

    companion object{
        const val StatusIntentParams = "StatusIntentParams"
        fun start(context: Context, params: StatusIntentParams){
            val intent = Intent(context,ConsultationStatusActivity::class.java)
            // Readers must fetch the params with this same StatusIntentParams key.
            intent.putExtra(StatusIntentParams,params)
            context.startActivity(intent)
        }
    }


    override fun init(root: View?) {

        // The fragment is chosen once, from the stored bind flag. Since the login fragment closes
        // the activity after binding, the status fragment shows only on the next launch.
        if (ELabProfileManager.getInstance().isBindOR){
            FragmentUtils.replace(this.supportFragmentManager,ConsultationStatusFragment(),R.id.fl_container)
        }else{
            FragmentUtils.replace(this.supportFragmentManager,ConsultationLoginFragment(),R.id.fl_container)
        }


    }

    override fun bindObserver() {

    }
}
