package com.android.xg.elab.model.ui

import com.android.xg.elab.R
import com.telnono.arch.base.extend.getColor

/**
 * Default colours are fetched through getColor whenever an instance omits them.
 */
data class UIModelDataAnalysis constructor(
    var title: String = "病例数量",
    var shortTitle: String = "病例",
    var count: Int = 0,
    var backgroundColor: Int = getColor(R.color.color_green),
    var viewBackgroundColor: Int = getColor(com.telnono.arch.R.color.color_red)
)
