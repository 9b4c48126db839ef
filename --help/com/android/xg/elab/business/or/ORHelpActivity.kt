package com.android.xg.elab.business.or

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.databinding.ActivityHelpBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.utils.BaseUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint(ELabBaseActivity::class)
class ORHelpActivity : Hilt_ORHelpActivity<AccountViewModel, ActivityHelpBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // 防止过快点击
            if (BaseUtils.isFastDoubleClick()) {
                return
            }
            val intent = Intent(context, ORHelpActivity::class.java)
            // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP reuses an existing
            // instance and clears the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }


    override fun bindObserver() {

    }

    override fun init(root: View) {

        setToolBar(toolBarColor = R.color.color_toolbar, enableLeftBackListener = true)
    }

    override fun onBackPressed() {
        // Default back handling runs only when the or_layout fragment is found.
        val or_layout = supportFragmentManager.findFragmentById(R.id.or_layout)
        or_layout?.childFragmentManager?.fragments?.last()?.let {
            super.onBackPressed()
        }

    }
}
