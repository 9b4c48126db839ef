package com.android.xg.tencent.im.component.input

import android.view.View

/**
 * InputLayout reads only iconResId and titleId; clicks are reported by position.
 */
data class InputMoreActionUnit(
    val iconResId: Int = 0,
    var titleId: Int = 0,
    var action: String? = null,
    var onClickListener: View.OnClickListener? = null
)
