package com.android.xg.elab.business.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.elab.databinding.ActivityLoginBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.BaseVBActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页：承载 navigation_login（登录、注册、找回密码）
 */
@AndroidEntryPoint(BaseVBActivity::class)
class LoginActivity : Hilt_LoginActivity<AccountViewModel, ActivityLoginBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Callers outside an activity (the 401 interceptor, the application context) need a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun init(root: View?) {
    }

    override fun bindObserver() {
    }
}
