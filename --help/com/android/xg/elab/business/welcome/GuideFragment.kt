package com.android.xg.elab.business.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentGuideBinding
import com.android.xg.elab.profile.ELabProfileManager

/**
 * 新手引导：逐页显示引导图，最后一页后记为已引导
 */
class GuideFragment : DialogFragment() {

    private val pages = intArrayOf(R.drawable.icon_guide_one, R.drawable.icon_guide_two, R.drawable.icon_guide_three)
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGuideBinding.inflate(inflater, container, false)
        binding.ivGuide.setImageResource(pages[page])
        binding.tvGuide.setOnClickListener {
            if (++page < pages.size) {
                binding.ivGuide.setImageResource(pages[page])
            } else {
                ELabProfileManager.getInstance().setGuide(true)
                dismiss()
            }
        }
        return binding.root
    }
}
