package com.android.xg.elab.business.login

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentFindPasswordBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class FindPasswordFragment : Hilt_FindPasswordFragment<AccountViewModel, FragmentFindPasswordBinding>() {

    override fun bindObserver() {
        // Each success emission shows the tip and pops this page, landing back where the user came
        // from.
        mViewModel?.success?.observe(this) {
            toast(getString(R.string.elab_login_modify_success_tips))
            findNavController().navigateUp()
        }
    }

    override fun init(root: View) {
        setToolBar(
            mTitle = "",
            navigationIcon = R.drawable.icon_back,
            titleColor = com.telnono.androidx.R.color.color_black,
            background = com.telnono.arch.R.color.transparent,
            isOverlap = true
        ) {
            findNavController().navigateUp()
        }
        mViewBinding?.apply {

            stvForgetPasswordSms.exchangeVerificationStatus(true)
            stvForgetPasswordSms.setSuperEditTextListener(object :
                SuperAppCompatEditText.SuperEditTextListener {
                override fun onChanged(view: View?, isStandard: Boolean, message: String) {

                }

                // The keyboard is hidden first so the toast stays visible. The countdown starts
                // only from the request's callback, so an empty phone never starts the timer.
                override fun getImgVerificationCode(v: View?) {
                    v?.let { hideKeyboard(it.windowToken) }
                    val phone = stvForgetPasswordPhone.getContent()
                    // getContent() must not return null here, because the !! throws instead of
                    // showing the toast.
                    if (phone!!.isEmpty()) {
                        toast(getString(R.string.elab_login_phone_not_empty))
                        return
                    }

                    mViewModel?.getVerificationCode(
                        phone,
                        AccountViewModel.VerificationCodeMode.FORGET_PASSWORD
                    ) {
                        stvForgetPasswordSms.startTimer()
                    }
                }
            })

            tvChangePasswordButton.setOnClickListener {
                val phone = stvForgetPasswordPhone.getContent()
                val newPassword = stvForgetPasswordNewPassword.getContent()
                val newPasswordAgain = stvForgetPasswordNewPasswordAgain.getContent()
                val smsCode = stvForgetPasswordSms.getContent()

                // The checks run in order: phone, new password, repeat, then match. The first
                // failure toasts and stops, so only one message shows per tap.
                if (phone!!.isEmpty()) {
                    toast(getString(R.string.elab_login_phone_not_empty))
                    return@setOnClickListener
                }
                if (newPassword!!.isEmpty()) {
                    toast(getString(R.string.elab_login_password_not_empty))
                    return@setOnClickListener
                }
                if (newPasswordAgain!!.isEmpty()) {
                    toast(getString(R.string.elab_login_password_not_empty))
                    return@setOnClickListener
                }

                // This runs only after both fields are non-empty, so the mismatch message never
                // covers a blank field.
                if (newPasswordAgain != newPassword) {
                    toast(getString(R.string.elab_login_password_not_same))
                    return@setOnClickListener
                }

                // The SMS code only has to be non-null. The result is handled by the success
                // observer in bindObserver.
                mViewModel?.findPassword(phone, smsCode!!, newPassword)
            }
        }
    }
}
