package com.telnono.arch.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.telnono.arch.R
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.databinding.ActivityHostBinding
import com.telnono.arch.utils.FragmentUtils

class HostActivity : BaseVBActivity<BaseViewModel, ActivityHostBinding>() {

    companion object {

        /**
         * Single shared slot: start() overwrites it, and init() adds whatever it holds when the
         * activity is created.
         */
        var fragment: Fragment? = null

        fun start(context: Context, fragment: Fragment) {
            this.fragment = fragment
            val intent = Intent(context, HostActivity::class.java)
            // NEW_TASK lets a non-activity context start this; CLEAR_TOP reuses an instance
            // already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun init(root: View) {
        // Nothing is added if start() was never called.
        fragment?.let {
            FragmentUtils.add(supportFragmentManager, it, R.id.fl_container)
        }
    }

    override fun bindObserver() {

    }

}
