/*
 * Shows the form that binds the account, pre-filled with the account stored in the profile
 * manager. A tap on the login button checks the phone number format and that the password is not
 * empty, then passes both to the view model's bindOR. On success it shows a toast and closes the
 * host activity.
 */
package com.android.xg.elab.business.status

import android.content.Context
import android.content.Intent
import android.view.View

import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentConsulationLoginBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.StatusViewModel
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.RegexUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class ConsultationLoginFragment:
    Hilt_ConsultationLoginFragment<StatusViewModel, FragmentConsulationLoginBinding>() {

    companion object{
        /**
         * Starts the host activity, not this fragment, and adds no extras; the activity then
         * chooses which fragment to show.
         */
        fun start(context: Context){
            context.startActivity(
                // The activity that hosts this fragment
                Intent(context,ConsultationStatusActivity::class.java)
            )
        }
    }

    override fun init(root: View?) {

        setToolBar(
            title = "绑定导管室账号",
            rightText = "",
            leftIcon = R.drawable.icon_back,
            leftColor = R.color.color_toolbar_title,
            background = R.color.color_toolbar
        )
        mViewBinding?.apply {
            // The field shows the account already stored in the profile, so the user can edit it
            // rather than retype it.
            stvLoginPhone.inputEditText.setText(ELabProfileManager.getInstance().bindORAccount)
            tvLoginButton.setOnClickListener {
                val account = stvLoginPhone.content
                val password = stvLoginPwd.content

                // The phone format is checked before the password. Each failed check shows a toast
                // and returns from the click listener without calling the view model.
                if (!RegexUtils.isMobileSimple(account)){
                    toast(getString(R.string.elab_login_enter_correct_phone))
                    return@setOnClickListener
                }
                if (password!!.isEmpty()){
                    toast(getString(R.string.elab_login_password_not_empty))
                    return@setOnClickListener
                }

                // The success callback finishes the whole host activity, not just this fragment.
                mViewModel?.bindOR(account!!,password){
                    toast("绑定成功！")
                    requireActivity().finish()
                }
            }
        }

    }




    override fun bindObserver() {

    }


}
