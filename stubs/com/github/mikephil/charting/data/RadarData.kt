// Stand-in for MPAndroidChart's radar data classes (v3 API, not served here): entries, a data set with its drawing
// settings, and the data handed to the chart.
package com.github.mikephil.charting.data

import android.graphics.Color

class RadarEntry(val value: Float)

class RadarDataSet(val entries: List<RadarEntry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
    var fillColor = Color.rgb(140, 234, 255)
    var fillAlpha = 85
    var lineWidth = 2.5f
    var valueTextSize = 17f
    var valueTextColor = Color.BLACK
    var isDrawHighlightCircleEnabled = false
    private var drawValues = true
    private var drawFilled = false

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun isDrawValuesEnabled() = drawValues

    fun setDrawFilled(filled: Boolean) {
        drawFilled = filled
    }

    fun isDrawFilledEnabled() = drawFilled
}

class RadarData(vararg dataSets: RadarDataSet) {
    val dataSets: List<RadarDataSet> = dataSets.toList()

    /** The most entries of any set: the number of axes. */
    val entryCount: Int get() = dataSets.maxOfOrNull { it.entries.size } ?: 0

    val yMin: Float get() = dataSets.flatMap { it.entries }.minOfOrNull { it.value } ?: 0f

    val yMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.value } ?: 0f
}
