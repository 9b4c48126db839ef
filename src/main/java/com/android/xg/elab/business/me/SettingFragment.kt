/*
 * Builds the settings screen: it wires each row to navigation, bottom dialogs or logout, and
 * writes app configuration changes through ELabProfileManager. init sets everything up and asks
 * AccountViewModel for the user profile; the answer comes back through _UserModelState, which
 * bindObserver turns into the protocol row's label and colour. The About row depends on flags,
 * which only leaves ILLEGAL once the ELabViewModel appManager request reports back. Several rows
 * (clear cache, theme, unregister, language, ratio, new voice) get their handlers and values but
 * are hidden right after.
 */
package com.android.xg.elab.business.me

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.business.protocol.ProtocolFragment
import com.android.xg.elab.databinding.FragmentSettingBinding
import com.android.xg.elab.model.bean.AppConfig
import com.android.xg.elab.model.bean.Language
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.play.HikVisionVideoViewSize
import com.android.xg.tencent.im.utils.FileUtils
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.click
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.base.origin.AppManager
import com.telnono.arch.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class SettingFragment : Hilt_SettingFragment<AccountViewModel, FragmentSettingBinding>() {

    /**
     * Created lazily on first use in init and scoped to this fragment through
     * ViewModelProvider(this), so it is separate from the fragment's own mViewModel.
     */
    private val eLabRestViewModel by lazy {
        ViewModelProvider(this)[ELabViewModel::class.java]
    }

    /**
     * Chooses the About page to open; while it is ILLEGAL, taps on the About row are ignored.
     */
    private var flags = AboutFlags.ILLEGAL

    override fun bindObserver() {
        // If the fragment is detached or has no binding, no observer is registered at all.
        val context = this.context ?: return
        val binding = mViewBinding ?: return
        // Tied to viewLifecycleOwner so updates stop with the view; agree true shows the agreed
        // text in the success colour, otherwise the not-agreed text in the warning colour.
        mViewModel?._UserModelState?.observe(viewLifecycleOwner) { model ->
            if (model.agree) {
                binding.stvUserProtocol.setRightString(context.getString(R.string.elab_protocol_agreed))
                binding.stvUserProtocol.setRightTextColor(context.resources.getColor(R.color.color_text_success))
            } else {
                binding.stvUserProtocol.setRightString(context.getString(R.string.elab_protocol_not_agreed))
                binding.stvUserProtocol.setRightTextColor(context.resources.getColor(R.color.color_text_warning))
            }
        }
    }

    override fun init(root: View) {
        this.setToolBar("", getString(R.string.elab_me_settings), null, R.drawable.icon_back, null, false, R.color.color_toolbar, R.color.color_toolbar_title, null, null, false, null, {
            findNavController().navigateUp()
        })
        val binding = mViewBinding ?: return

        // Starts the profile load whose result reaches the observer set up in bindObserver.
        mViewModel?.getUserProfileInfo()

        // Both the success and the error callback set SHOW_XG, so About becomes usable as soon as
        // the request finishes either way.
        eLabRestViewModel.appManager({
            flags = AboutFlags.SHOW_XG
        }, { code, msg ->
            flags = AboutFlags.SHOW_XG
        })

        binding.stvAbout.click {
            if (flags == AboutFlags.ILLEGAL) return@click
            val bundle = Bundle()
            // The enum is passed by name, so AboutFragment receives the string "SHOW_XG" under the
            // ABOUT key.
            bundle.putString(AboutFragment.ABOUT, flags.name)
            findNavController().navigate(R.id.action_settingFragment_to_aboutFragment, bundle)
        }
        binding.stvLogout.click {
            logout()
        }
        binding.stvUserProtocol.click {
            val fragment = ProtocolFragment()
            fragment.show(childFragmentManager, ProtocolFragment.PROTOCOL)
            // Agreeing stores agree = true and closes the dialog.
            fragment.setOnAgree {
                ELabProfileManager.getInstance().getUserInfo()
                mViewModel?.modifyUserProfileInfo(agree = true)
                fragment.dismiss()
            }
            // Declining stores agree = false and then logs out, which closes every activity
            // instead of dismissing the dialog.
            fragment.setOnNotAgree {
                mViewModel?.modifyUserProfileInfo(agree = false)
                logout()
            }
        }

        // With delete false this only measures the cache directory to fill the row's value.
        getCacheSize(false)
        binding.stvClearCache.visibility = View.GONE
        binding.stvClearCache.click {
            // Confirming deletes the cache and shows the new size; cancelling changes nothing;
            // both dismiss the dialog.
            DialogPlus.newDialog(requireActivity()).setGravity(Gravity.BOTTOM).setExpanded(false)
                .setContentBackgroundResource(R.drawable.shape_top_corner).setContentHolder(ViewHolder(R.layout.dialog_layout_clear_cache_tips))
                .setOnClickListener { dialog, view ->
                    when (view.id) {
                        R.id.tv_dialog_sure -> {
                            getCacheSize(true)
                        }

                        R.id.tv_dialog_cancel -> {

                        }
                    }
                    dialog.dismiss()
                }.create().show()

        }
        binding.stvRequest.click {
            findNavController().navigate(R.id.action_settingFragment_to_permissionGuideFragment)
        }

        binding.stvVersion.setRightString(AppUtils.getAppVersionName())
        binding.stvVersion.setOnClickListener {
            mViewModel?.updateApp(0L)
        }

        binding.stvTheme.visibility = View.GONE
        binding.stvTheme.onClick {
            findNavController().navigate(R.id.action_settingFragment_to_skinFragment)
        }

        binding.stvAbout.visibility = View.VISIBLE
        binding.stvUnregister.visibility = View.GONE
        binding.stvUnregister.click {
            // Confirming this dialog runs the same logout as the logout row; cancel only
            // dismisses.
            DialogPlus.newDialog(requireActivity()).setGravity(Gravity.BOTTOM).setExpanded(false)
                .setContentBackgroundResource(R.drawable.shape_top_corner).setContentHolder(ViewHolder(R.layout.dialog_layout_tips))
                .setOnClickListener { dialog, view ->
                    when (view.id) {
                        R.id.tv_dialog_sure -> {
                            logout()
                        }

                        R.id.tv_dialog_cancel -> {

                        }
                    }
                    dialog.dismiss()
                }.create().show()
        }

        binding.stvLang.visibility = View.GONE
        binding.stvLang.setRightString(Language.getSelectedLanguage().title)
        binding.stvLang.onClick {
            findNavController().navigate(R.id.action_settingFragment_to_langFragment)
        }

        binding.stvSolutionRatio.visibility = View.GONE
        // Read once here, so the ratio and voice rows show the configuration as it was when the
        // screen was set up.
        var appConfig = ELabProfileManager.getInstance().getAppConfig()
        binding.stvSolutionRatio.setRightString(appConfig.ratio)
        binding.stvSolutionRatio.setOnClickListener {
            showRatioDialog()
        }

        binding.stvSolutionNewVoice.switch.isChecked = appConfig.useTRTC
        binding.stvSolutionNewVoice.visibility = View.GONE
        // Each toggle saves a fresh AppConfig with only useTRTC given, so every other field takes
        // its constructor default.
        binding.stvSolutionNewVoice.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            ELabProfileManager.getInstance().setAppConfig(AppConfig(useTRTC = isChecked))
        }
    }

    /**
     * With delete true the cache folder is cleared first and then measured again, so the row shows
     * the size after clearing; filePath is null when the fragment has no context.
     */
    private fun getCacheSize(delete: Boolean) {
        mViewBinding?.also { vb ->
            var filePath = context?.cacheDir?.absolutePath
            if (delete) {
                FileUtils.deleteFolderFile(filePath, false)
            }
            // Size is read through a different FileUtils class than the one used for deleting.
            vb.stvClearCache.setRightString(com.telnono.arch.utils.FileUtils.getSize(filePath))
        }
    }

    /**
     * Lists the supported ratios in a bottom dialog; picking a row saves that ratio as a new
     * AppConfig and updates the ratio row, while the header buttons only close the dialog.
     */
    private fun showRatioDialog() {
        DialogPlus.newDialog(requireActivity()).setGravity(Gravity.BOTTOM).setExpanded(false)
            .setContentBackgroundResource(R.drawable.shape_top_corner)
            .setHeader(R.layout.dialog_layout_solution_ratio)
            .setAdapter(SimpleAdapter(requireContext(), HikVisionVideoViewSize.getSupportRatios()))
            .setOnItemClickListener { dialog, item, view, position ->
                ELabProfileManager.getInstance().setAppConfig(AppConfig(ratio = HikVisionVideoViewSize.getSupportRatios()[position]))
                dialog.dismiss()
                // The label is refreshed from what the manager returns rather than from the picked
                // list entry.
                val appConfig = ELabProfileManager.getInstance().getAppConfig()
                mViewBinding?.stvSolutionRatio?.setRightString(appConfig.ratio)
            }
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.tv_dialog_sure -> {
                        dialog.dismiss()
                    }

                    R.id.tv_dialog_cancel -> {
                        dialog.dismiss()
                    }
                }
            }.create().show()
    }

    /**
     * Order matters: the profile is cleared before every tracked activity is finished, then the
     * login screen is started; requireContext throws if the fragment is already detached.
     */
    private fun logout() {
        ELabProfileManager.getInstance().logout()
        AppManager.getInstance().finishAllActivity()
        LoginActivity.start(requireContext())
    }
}
