package com.android.xg.elab.business.login

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.protocol.ProtocolFragment
import com.android.xg.elab.databinding.FragmentLoginBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.androidx.dialog.ShowDirection
import com.telnono.androidx.dialog.SuperDialog
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.RegexUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录
 */
@AndroidEntryPoint(BaseVMFragment::class)
class LoginFragment : Hilt_LoginFragment<AccountViewModel, FragmentLoginBinding>() {

    /**
     * Starts false, and init calls loginInPassword, so the screen opens in password mode. The
     * login button checks only the field for the current mode.
     */
    private var isSmsMode = false             //短信登录 / 密码登录 风格切换
    /**
     * Set up by buildDialog, which init calls before the tvNoSms listener can fire.
     */
    private lateinit var mDialogNoSMS: SuperDialog

    override fun bindObserver() {
        //登录成功
        mViewModel?.success?.observe(this) {
            // Finishing the hosting activity keeps back navigation from returning to the login
            // screen.
            MainActivity.start(requireContext())
            requireActivity().finish()
        }
    }

    override fun init(root: View) {
        setToolBar(
            title = "",
            backgroundColor = com.telnono.arch.R.color.transparent,
            immersionBar = true
        )

        // dialog
        buildDialog()

        mViewBinding?.run {
            // When remembered info exists, it fills the phone and password fields and ticks the
            // remember box. This runs before the mode is set, so both fields keep their text in
            // either mode.
            val rememberInfo = ELabProfileManager.instance.getRememberInfo()
            if (rememberInfo != null) {
                cbLoginRemmberPassword.isChecked = true
                stvLoginPhone.inputEditText.setText(rememberInfo.account)
                stvLoginPwd.inputEditText.setText(rememberInfo.password)
            }

            loginInPassword()

            tvRemmberPassword.setOnClickListener {
                cbLoginRemmberPassword.isChecked = !cbLoginRemmberPassword.isChecked
            }
            tvLoginSmsTitle.setOnClickListener {
                loginInSms()
            }
            tvLoginPwdTitle.setOnClickListener {
                loginInPassword()
            }
            tvLoginMode.setOnClickListener {
                if (isSmsMode) {
                    loginInPassword()
                }
                else {
                    loginInSms()
                }
            }
            tvNoSms.setOnClickListener {
                mDialogNoSMS.show()
            }
            tvForgetPassword.setOnClickListener {
                findNavController().navigate(R.id.action_loginFragment_to_findPasswordFragment)
            }
            tvLoginRegister.setOnClickListener {
                findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
            }
            stvLoginSms.setSuperEditTextListener(object : SuperAppCompatEditText.SuperEditTextListener {
                override fun onChanged(editText: View?, isStandard: Boolean, content: String?) {
                }

                override fun getImgVerificationCode(editText: View?) {
                    editText?.let { hideKeyboard(it.windowToken) }
                    val phone = stvLoginPhone.content
                    // A code is requested only for a phone that passes the simple mobile check.
                    // The timer starts only from the view model's callback.
                    if (!RegexUtils.isMobileSimple(phone)) {
                        toast(getString(R.string.elab_login_enter_correct_phone))
                        return
                    }
                    mViewModel?.getVerificationCode(phone, AccountViewModel.VerificationCodeMode.LOGIN) {
                        //用户正确输入了手机号
                        stvLoginSms.startTimer()
                    }
                }
            })
            tvLoginButton.setOnClickListener {
                val phone = stvLoginPhone.content
                val password = stvLoginPwd.content
                // All three fields are read in both modes. isSmsMode decides which one was
                // validated, and login gets both.
                val imgCode = stvLoginSms.content
                if (!RegexUtils.isMobileSimple(phone)) {
                    toast(getString(R.string.elab_login_enter_correct_phone))
                    return@setOnClickListener
                }
                if (isSmsMode) {
                    if (imgCode.isEmpty()) {
                        //不能为空
                        toast(getString(R.string.elab_login_smscode_not_empty))
                        return@setOnClickListener
                    }
                }
                else {
                    if (password.isEmpty()) {
                        //不能为空
                        toast(getString(R.string.elab_login_password_not_empty))
                        return@setOnClickListener
                    }
                }
                // The agreement check runs after the input checks, so input errors are shown
                // first.
                if (!cbLoginAgree.isChecked()) {
                    //阅读协议
                    toast(getString(R.string.elab_login_accept_protocols))
                    return@setOnClickListener
                }
                // The remember flag is the checkbox state at click time. In SMS mode the box is
                // hidden, but its state is still sent.
                mViewModel?.login(phone, password, imgCode, isSmsMode, cbLoginRemmberPassword.isChecked())
            }

        }

        initProtocol()
    }

    /**
     * 初始化协议
     */
    private fun initProtocol() {
        mViewBinding?.run {
            // One protocol dialog is created per init and shown again on every tap.
            val protocolFragment = ProtocolFragment()
            // Agreeing or declining closes the dialog and sets the agreement box to match.
            protocolFragment.setOnAgree {
                protocolFragment.dismiss()
                cbLoginAgree.setChecked(true, true)
            }
            protocolFragment.setOnNotAgree {
                protocolFragment.dismiss()
                cbLoginAgree.setChecked(false, true)
            }
            tvProtocol.onClick {
                // The dialog is attached to the child fragment manager, so it belongs to this
                // fragment.
                protocolFragment.show(childFragmentManager, "")
            }
        }
    }

    /**
     * 账户密码登录
     */
    private fun loginInPassword() {
        mViewBinding?.run {
            stvLoginPwd.visibility = View.VISIBLE
            stvLoginSms.visibility = View.GONE
            tvNoSms.visibility = View.GONE
            tvForgetPassword.visibility = View.VISIBLE
            tvLoginTips.visibility = View.GONE
            tvRemmberPassword.visibility = View.VISIBLE
            cbLoginRemmberPassword.visibility = View.VISIBLE
            tvLoginRegister.visibility = View.VISIBLE
            //
            tvLoginSmsTitle.setTextColor(resources.getColor(R.color.color_text_normal_2))
            tvLoginPwdTitle.setTextColor(resources.getColor(R.color.color_text_normal))
            stvLoginSms.exchangeVerificationStatus(false)
            tvLoginMode.text = getText(R.string.elab_login_account_password_login_title)
        }
        isSmsMode = false
        adjust()
    }

    /**
     * 手机+验证码登录（未注册的手机号验证成功后自动注册）
     */
    private fun loginInSms() {
        mViewBinding?.run {
            stvLoginPwd.visibility = View.GONE
            stvLoginSms.visibility = View.VISIBLE
            tvNoSms.visibility = View.VISIBLE
            tvForgetPassword.visibility = View.GONE
            tvRemmberPassword.visibility = View.GONE
            tvLoginTips.visibility = View.GONE
            // INVISIBLE keeps the box's layout space, unlike GONE.
            cbLoginRemmberPassword.visibility = View.INVISIBLE
            tvLoginRegister.visibility = View.VISIBLE
            //
            tvLoginSmsTitle.setTextColor(resources.getColor(R.color.color_text_normal))
            tvLoginPwdTitle.setTextColor(resources.getColor(R.color.color_text_normal_2))
            stvLoginSms.exchangeVerificationStatus(true)
            tvLoginMode.text = getText(R.string.elab_login_phone_smscode_login_title)
        }
        isSmsMode = true
        adjust()
    }

    /**
     * Runs last in each mode switch. It always shows both titles and hides tvLoginMode, overriding
     * any visibility set earlier.
     */
    private fun adjust() {
        mViewBinding?.run {
            tvLoginPwdTitle.visibility = View.VISIBLE
            tvLoginSmsTitle.visibility = View.VISIBLE
            tvLoginMode.visibility = View.GONE
        }
    }

    /**
     * 收不到验证码
     */
    private fun buildDialog() {
        mDialogNoSMS = SuperDialog.CommonBuilder(context)
            .setContentView(R.layout.dialog_no_sms)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .setDefaultAnim()
            .setFullWidth()
            .setHeightRatio(0.5)
            .setShowDirection(ShowDirection.BOTTOM)
            .build()

        // The dialog_no_sms layout must contain iv_dialog_close, because this looks the view up in
        // it.
        val view = mDialogNoSMS.viewHelper.getView<AppCompatImageView>(R.id.iv_dialog_close)
        view.setOnClickListener {
            mDialogNoSMS.dismiss()
        }
    }
}
