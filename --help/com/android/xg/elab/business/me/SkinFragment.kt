package com.android.xg.elab.business.me

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentSkinBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.extend.onClick

class SkinFragment : BaseVBFragment<ELabViewModel, FragmentSkinBinding>() {

    override fun init(root: View) {
        // The toolbar colour comes from a theme attribute, so it follows the theme active when
        // this screen is created.
        this.setToolBar("", "切换皮肤", null, R.drawable.icon_back, null, false, TUIThemeManager.getAttrResId(requireContext(), R.attr.theme_color_tool_bar_background), R.color.color_toolbar_title, null, null, false, null, {
            findNavController().navigateUp()
        })
        val binding = mViewBinding ?: return
        binding.stvDay.onClick {
            TUIThemeManager.getInstance().changeTheme(requireContext(), 0)
            refresh()
        }
        binding.stvNight.onClick {
            TUIThemeManager.getInstance().changeTheme(requireContext(), 2)
            refresh()
        }
    }

    // Re-creates the current destination so the new theme is applied.
    fun refresh() {
        val nav = findNavController()
        // Throws if the controller has no current destination.
        val id = nav.currentDestination?.id!!
        // Pops this destination inclusively, then opens it again, so it is rebuilt under the new
        // theme rather than stacked twice.
        nav.popBackStack(id, true)
        nav.navigate(id)
    }

    override fun bindObserver() {
        
    }

}
