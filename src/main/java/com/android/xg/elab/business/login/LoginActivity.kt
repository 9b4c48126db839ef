package com.android.xg.elab.business.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.xg.elab.databinding.ActivityLoginBinding
import com.telnono.arch.base.origin.AppManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页宿主：承载 navigation_login（登录、注册、找回密码、协议）
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the top activity, as the app's other screens are: dialogs (an expired login's) show over it
        AppManager.getInstance().addActivity(this)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
    }

    companion object {
        /** Opens the login screens as the only task (after logout or an expired login). */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
