package com.android.xg.elab.business.ebs.community.praise

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.xg.elab.business.ebs.community.bean.PraiseBean
import com.android.xg.elab.databinding.LayoutPraiseWidgetBinding

/**
 * The names of those who praised a moment, in praise order, joined by commas
 * (layout_praise_widget).
 */
class PraiseWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutPraiseWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun addPraises(praises: List<PraiseBean>?) {
        binding.tvPraiseContent.text =
            praises.orEmpty().mapNotNull { it.praiseUserName?.takeIf(String::isNotEmpty) }.joinToString(", ")
    }
}
