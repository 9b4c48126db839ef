package com.android.xg.elab.business.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityInputHospitalBinding
import com.android.xg.elab.model.bean.CitiesBean
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVBActivity

class InputHospitalActivity : BaseVBActivity<ELabViewModel, ActivityInputHospitalBinding>() {

    companion object {
        var INPUT_RESULT_OK = 2000
        var HOSPITAL_NAME = "HOSPITAL_NAME"
        var CITY_NAME = "CITY_NAME"

        fun start(context: Activity, cityDataBean: CitiesBean) {
            val intent = Intent(context, InputHospitalActivity::class.java)
            intent.putExtra(CITY_NAME, cityDataBean)
            // INPUT_RESULT_OK is passed as the request code, so the caller matches its result
            // against this value.
            context.startActivityForResult(intent, INPUT_RESULT_OK)
        }
    }

    private var cityDataBean: CitiesBean? = null

    override fun init(root: View) {
        // The nullable cast yields null instead of throwing when no city extra was passed.
        cityDataBean = intent.getSerializableExtra(CITY_NAME) as CitiesBean?
        setToolBar(
            title = getString(R.string.elab_ebs_auth_title),
            rightText =getString(R.string.elab_ebs_suth_sure),
            isReturn = true,
            containerColor = R.color.color_toolbar,
            rightTextClick = {
                mViewBinding?.apply {
                    val intent = Intent()
                    intent.putExtra(HOSPITAL_NAME, etInputHospital.getContent())
                    // The received city is sent back unchanged, so the caller gets the typed
                    // hospital name together with its city.
                    intent.putExtra(CITY_NAME, cityDataBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    override fun bindObserver() {

    }
}
