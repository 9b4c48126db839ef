package com.android.xg.elab.business.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.xg.elab.BuildConfig
import com.android.xg.elab.R
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.databinding.ActivityWelcomeBinding
import com.android.xg.elab.domain.BackendHost
import com.android.xg.elab.profile.ELabProfileManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 欢迎页：显示 logo，welcomeDuration 秒后进入主页（已登录）或登录页
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(BackendHost.url(BuildConfig.logoUrl)).placeholder(R.drawable.icon_welcome_logo)
            .error(R.drawable.icon_welcome_logo).into(binding.ivWelcomeLogo)
        lifecycleScope.launch {
            delay(BuildConfig.welcomeDuration * 1000L)
            if (ELabProfileManager.getInstance().isLogin()) {
                MainActivity.start(this@WelcomeActivity)
            } else {
                LoginActivity.start(this@WelcomeActivity)
            }
            finish()
        }
    }
}
