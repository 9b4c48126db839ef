// Stand-in for MPAndroidChart's chart components (v3 API, not served here): description, legend and axes, with the
// settings the radar chart reads when it draws.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var textSize = 10f
}

class Description : ComponentBase() {
    var text = ""
}

class Legend : ComponentBase() {

    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    var orientation = LegendOrientation.HORIZONTAL
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    private var drawInside = false

    fun setDrawInside(value: Boolean) {
        drawInside = value
    }

    fun isDrawInsideEnabled() = drawInside
}

abstract class AxisBase : ComponentBase() {
    private var drawLabels = true
    private var customMinimum: Float? = null

    var valueFormatter: ValueFormatter = ValueFormatter.DEFAULT

    /** The value at the chart's centre; taken from the data unless set. */
    var axisMinimum: Float
        get() = customMinimum ?: 0f
        set(value) {
            customMinimum = value
        }

    fun hasCustomMinimum() = customMinimum != null

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }

    fun isDrawLabelsEnabled() = drawLabels
}

class XAxis : AxisBase()

class YAxis : AxisBase()
