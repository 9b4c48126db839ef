package com.android.xg.elab.business.login

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentRegisterBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注册
 */
@AndroidEntryPoint(BaseVMFragment::class)
class RegisterFragment : Hilt_RegisterFragment<AccountViewModel, FragmentRegisterBinding>() {

    /**
     * Observed with this fragment as the lifecycle owner.
     */
    override fun bindObserver() {
        //注册成功
        mViewModel?.success?.observe(this) {
            toast(getString(R.string.elab_login_register_success_tips))
            // After the success tip, it returns to the previous destination.
            findNavController().navigateUp()
        }
    }

    override fun init(root: View) {
        setToolBar(
            backgroundColor = com.telnono.arch.R.color.transparent,
            title = "",
            titleColor = com.telnono.androidx.R.color.color_black,
            startDrawable = R.drawable.icon_back,
            immersionBar = true,
            startClickListener = {
                findNavController().navigateUp()
            }
        )

        mViewBinding?.run {
            // The code field is put in verification mode once and never switched back.
            stvForgetPasswordSms.exchangeVerificationStatus(true)
            stvForgetPasswordSms.setSuperEditTextListener(object : SuperAppCompatEditText.SuperEditTextListener {
                override fun onChanged(editText: View?, isStandard: Boolean, content: String?) {

                }

                override fun getImgVerificationCode(editText: View?) {
                    editText?.let { hideKeyboard(it.windowToken) }
                    val phone = stvForgetPasswordPhone.content
                    // Only emptiness is checked here, with no mobile format check as on the login
                    // screen.
                    if (phone.isEmpty()) {
                        toast(getString(R.string.elab_login_phone_not_empty))
                        return
                    }
                    mViewModel?.getVerificationCode(phone, AccountViewModel.VerificationCodeMode.REGISTER) {
                        //用户正确输入了手机号
                        stvForgetPasswordSms.startTimer()
                    }
                }
            })
            tvLoginRegister.setOnClickListener {
                val phone = stvForgetPasswordPhone.content
                val newPassword = stvForgetPasswordNewPassword.content
                val newPasswordAgain = stvForgetPasswordNewPasswordAgain.content
                val imgCode = stvForgetPasswordSms.content
                // The checks run in order: phone, password, confirmation, then match. The first
                // failure shows its toast and ends the click, because the toast call is the
                // lambda's return value.
                if (phone.isEmpty()) return@setOnClickListener toast(getString(R.string.elab_login_phone_not_empty))
                if (newPassword.isEmpty()) return@setOnClickListener toast(getString(R.string.elab_login_password_not_empty))
                if (newPasswordAgain.isEmpty()) return@setOnClickListener toast(getString(R.string.elab_login_password_not_empty))
                if (newPasswordAgain != newPassword) return@setOnClickListener toast(getString(R.string.elab_login_password_not_same))
                // The code is sent as entered, with autoLogin fixed to false.
                mViewModel?.register(
                    account = phone,
                    smsCode = imgCode,
                    password = newPassword,
                    autoLogin = false
                )
            }
        }
    }
}
