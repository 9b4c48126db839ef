/*
 * Builds the about screen with a toolbar whose back arrow navigates up, shows the app version, and
 * makes one of two included layouts visible based on the ABOUT argument. Both layouts get the same
 * handlers. Tapping the phone row asks for the call permission through PermissionX before starting
 * a call. Tapping the website row opens a browser through jumpUriToBrowser. Long-pressing the logo
 * toasts a base URL and the TIM SDK app id.
 */
package com.android.xg.elab.business.me

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentAboutBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.tencent.R as TencentR
import com.telnono.androidx.widget.SuperTextView
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.AppUtils
import com.telnono.arch.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class AboutFragment : Hilt_AboutFragment<ELabViewModel, FragmentAboutBinding>() {

    /**
     * Wires up both layouts fully, whichever one ends up visible, so changing visibility alone is
     * enough to switch modes.
     */
    override fun init(root: View) {
        // Keeps the fragment reference for the navigation, permission and call calls made inside
        // listener lambdas.
        val tto = this
        setToolBar(
            layoutTitleBar = null,
            titleString = R.string.string_setting_about_e_lab,
            menuId = null,
            navigationIcon = R.drawable.icon_back,
            navigationIsImageButton = false,
            backgroundColorId = R.color.color_toolbar,
            titleTextColorId = R.color.color_toolbar_title,
            navigationClick = {
                tto.findNavController().navigateUp()
            }
        )
        // Stops setup when the binding is not there, since every step below reads views from it.
        val mViewBinding = mViewBinding ?: return
        // Both layouts show the installed version under the logo.
        mViewBinding.includeAboutVersion2.root.findViewById<SuperTextView>(R.id.stv_version).setRightString(AppUtils.getAppVersionName())
        mViewBinding.includeAboutVersion3.root.findViewById<SuperTextView>(R.id.stv_version).setRightString(AppUtils.getAppVersionName())
        // 设置界面显示
        val info = arguments?.getString(ABOUT)
        if (info != null) {
            // The argument must be an exact constant name such as SHOW_XG_2, because valueOf
            // throws IllegalArgumentException for any other string.
            when (AboutFlags.valueOf(info)) {
                // SHOW_XG and SHOW_MANUFACTOR share includeAboutVersion3, and every branch leaves
                // exactly one of the two layouts visible.
                AboutFlags.SHOW_XG, AboutFlags.SHOW_MANUFACTOR -> {
                    mViewBinding.includeAboutVersion3.root.visibility = View.VISIBLE
                    mViewBinding.includeAboutVersion2.root.visibility = View.GONE
                }
                AboutFlags.SHOW_XG_2 -> {
                    mViewBinding.includeAboutVersion3.root.visibility = View.GONE
                    mViewBinding.includeAboutVersion2.root.visibility = View.VISIBLE
                }
                else -> {
                    mViewBinding.includeAboutVersion3.root.visibility = View.VISIBLE
                    mViewBinding.includeAboutVersion2.root.visibility = View.GONE
                }
            }
        }
        val versionBinding1 = mViewBinding.includeAboutVersion3
        versionBinding1.stvBusinessPhone.onClick {
            val phone = versionBinding1.stvBusinessPhone.getRightString()
            // A null or empty number shows an error toast instead of requesting the permission.
            if (phone.isNullOrEmpty()) {
                toast(getString(R.string.elab_me_phone_error))
            } else {
                // With explainReasonBeforeRequest, the reason dialog is shown before the system
                // prompt, and onForwardToSettings runs when the permission can only be granted
                // from system settings.
                PermissionX.init(tto).permissions(Manifest.permission.CALL_PHONE).
                explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList,
                        getString(TencentR.string.permission_call_system_contact_permission_tips),
                        getString(TencentR.string.permission_agree),
                        getString(TencentR.string.permission_refuse)
                    )
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList,
                        getString(TencentR.string.permission__next_tips),
                        getString(TencentR.string.permission_agree),
                        getString(TencentR.string.permission_refuse)
                    )
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        // The call starts only when CALL_PHONE was granted, and a refusal ends
                        // without any message.
                        tto.startActivity(IntentUtils.getCallIntent(phone))
                    }
                }
            }
        }
        versionBinding1.stvBusinessUrl.onClick {
            // The row's right-hand text is the URL passed to the browser helper.
            jumpUriToBrowser(requireContext(), versionBinding1.stvBusinessUrl.getRightString()!!)
        }
        versionBinding1.ivLogoAbout.setOnLongClickListener {
            val p = ELabProfileManager.instance.getTimProfile()
            if (p != null)
                toast("BaseUrl: https://produceapi.example\nTIM: ${p.sdkAppId}")
            // Returning false reports the long press as not consumed.
            false
        }

        // These are the same phone, website and logo handlers as for includeAboutVersion3, bound
        // to the includeAboutVersion2 views.
        val versionBinding2 = mViewBinding.includeAboutVersion2
        versionBinding2.stvBusinessPhone.onClick {
            val phone = versionBinding2.stvBusinessPhone.getRightString()
            if (phone.isNullOrEmpty()) {
                toast(getString(R.string.elab_me_phone_error))
            } else {
                PermissionX.init(tto).permissions(Manifest.permission.CALL_PHONE).
                explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList,
                        getString(TencentR.string.permission_call_system_contact_permission_tips),
                        getString(TencentR.string.permission_agree),
                        getString(TencentR.string.permission_refuse)
                    )
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList,
                        getString(TencentR.string.permission__next_tips),
                        getString(TencentR.string.permission_agree),
                        getString(TencentR.string.permission_refuse)
                    )
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        tto.startActivity(IntentUtils.getCallIntent(phone))
                    }
                }
            }
        }
        versionBinding2.stvBusinessUrl.onClick {
            jumpUriToBrowser(requireContext(), versionBinding2.stvBusinessUrl.getRightString()!!)
        }
        versionBinding2.ivLogoAbout.setOnLongClickListener {
            val p = ELabProfileManager.instance.getTimProfile()
            if (p != null) toast("BaseUrl: https://produceapi.example\nTIM: ${p.sdkAppId}")
            false
        }
    }

    override fun bindObserver() {

    }

    fun jumpUriToBrowser(context: Context, url: String) {
        var targetUrl = url
        if (targetUrl.startsWith("www.")) {
            targetUrl = "http://$targetUrl"
        }
        if (targetUrl.startsWith("http://") || targetUrl.startsWith("https://")) {
            // 跳转到浏览器
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse(targetUrl)
            intent.data = content_url
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context, getString(R.string.elab_me_network_url_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {

        /**
         * This is the argument key under which callers pass an AboutFlags name as a String.
         */
        val ABOUT = "About"
    }
}
