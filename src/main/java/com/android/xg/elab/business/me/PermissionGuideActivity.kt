/*
 * Hosts the permission guide as a screen of its own, with a toolbar that returns.
 */
package com.android.xg.elab.business.me

import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityPermissionGuideBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVBActivity

/** The permission guide as a screen of its own (the graph's permissionGuideActivity destination). */
class PermissionGuideActivity : BaseVBActivity<ELabViewModel, ActivityPermissionGuideBinding>() {

    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_settings_permissions),
            isReturn = true,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title
        )
        // Filling the page and wiring the settings button is shared with PermissionGuideFragment's
        // companion. This activity is passed as the Context that starts the settings intent.
        mViewBinding?.let { PermissionGuideFragment.showPermissionGuide(this, it) }
    }

    override fun bindObserver() {
    }
}
