package com.android.xg.elab.business.me

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityPermissionGuideBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.extend.onClick

/**
 * Permission guide (Settings → permission guide): tells which permissions the app needs and why, and opens the
 * system's settings page of this app, where a user grants what a phone maker switched off.
 */
class PermissionGuideFragment : BaseVBFragment<ELabViewModel, ActivityPermissionGuideBinding>() {

    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_settings_permissions),
            leftIcon = R.drawable.icon_back,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            leftClick = { findNavController().navigateUp() }
        )
        mViewBinding?.let { showPermissionGuide(requireContext(), it) }
    }

    override fun bindObserver() {
    }

    companion object {
        private const val GUIDE = "<html><body><h3>Permissions E-Lab needs</h3>" +
            "<p>Camera and microphone: consultations, meetings and voice talk.</p>" +
            "<p>Phone: calling customer service.</p>" +
            "<p>Storage: avatars, captures and case material.</p>" +
            "<p>Notifications and running in the background: consultation invitations while the app is closed. " +
            "Some phone makers switch these off; allow them on the app's settings page.</p></body></html>"

        /** Fills the guide's page and lets its button open the app's settings page. */
        fun showPermissionGuide(context: Context, binding: ActivityPermissionGuideBinding) {
            binding.webPermissionGuide.loadDataWithBaseURL(null, GUIDE, "text/html", "utf-8", null)
            binding.stvPermissionGuide.onClick {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
