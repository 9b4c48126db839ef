// Stand-in for MPAndroidChart's ValueFormatter (v3 API, not served here): turns values into the axis label texts.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {

    open fun getFormattedValue(value: Float): String = if (value % 1f == 0f) value.toInt().toString() else value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)

    internal companion object {
        val DEFAULT = object : ValueFormatter() {}
    }
}
