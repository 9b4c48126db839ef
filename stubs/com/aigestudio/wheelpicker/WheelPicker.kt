// Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, served by no registry here): the app only places
// it in a layout and calls none of its members, so this is a plain view of that name.
package com.aigestudio.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
