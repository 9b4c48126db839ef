// Stand-in for MPAndroidChart's RadarChart (com.github.PhilJay:MPAndroidChart v3, served by no registry here): draws
// the web, each data set as a (filled) polygon, the x-axis labels, values and legend, and animates the polygon in.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.RadarData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val yAxis = YAxis()

    var webLineWidth = 2.5f
    var webLineWidthInner = 1.5f
    var webColor = 0xFF7A7A7A.toInt()
    var webColorInner = 0xFF7A7A7A.toInt()

    /** Angle in degrees of the first axis, clockwise from 3 o'clock. */
    var rotationAngle = 270f

    private var drawWeb = true
    private var phaseX = 1f
    private var phaseY = 1f

    /**
     * Setting data repaints the chart at once in this stub; MPAndroidChart's setData leaves the
     * repaint to a call of invalidate().
     */
    var data: RadarData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    fun setDrawWeb(enabled: Boolean) {
        drawWeb = enabled
    }

    /** Draws the data growing in over the given times (ms) with [easing]. */
    fun animateXY(durationMillisX: Int, durationMillisY: Int, easing: Easing.EasingFunction) {
        animate(durationMillisX) { phaseX = easing.getInterpolation(it) }
        animate(durationMillisY) { phaseY = easing.getInterpolation(it) }
    }

    private fun animate(duration: Int, apply: (Float) -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                apply(it.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    private fun point(cx: Float, cy: Float, radius: Float, angle: Float): PointF {
        val rad = Math.toRadians(angle.toDouble())
        return PointF(cx + radius * cos(rad).toFloat(), cy + radius * sin(rad).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data this stub draws nothing; MPAndroidChart draws its no-data text instead, by
        // default "No chart data available."
        val data = data ?: return
        val count = data.entryCount
        if (count == 0) return

        val labelSpace = if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled()) xAxis.textSize * density * 2.5f else 0f
        val legendSpace = if (legend.isEnabled) legend.textSize * density * 2f else 0f
        val cx = width / 2f
        val cy = (height - legendSpace) / 2f
        val radius = min(width / 2f, (height - legendSpace) / 2f) - labelSpace
        if (radius <= 0f) return
        val slice = 360f / count

        val min = if (yAxis.hasCustomMinimum()) yAxis.axisMinimum else data.yMin
        val max = maxOf(data.yMax, min + 1f)
        // The web always has five rings here; MPAndroidChart takes the number of rings from the y
        // axis's label count.
        val levels = 5

        if (drawWeb) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = webLineWidth * density / 2
            paint.color = webColor
            for (i in 0 until count) {
                val p = point(cx, cy, radius, rotationAngle + i * slice)
                canvas.drawLine(cx, cy, p.x, p.y, paint)
            }
            paint.strokeWidth = webLineWidthInner * density / 2
            paint.color = webColorInner
            for (level in 1..levels) {
                val r = radius * level / levels
                path.reset()
                for (i in 0 until count) {
                    val p = point(cx, cy, r, rotationAngle + i * slice)
                    if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
                }
                path.close()
                canvas.drawPath(path, paint)
            }
        }

        for (set in data.dataSets) {
            if (set.entries.isEmpty()) continue
            path.reset()
            val points = set.entries.mapIndexed { i, entry ->
                val r = radius * ((entry.value - min) / (max - min)).coerceIn(0f, 1f) * phaseY
                point(cx, cy, r, rotationAngle + i * slice * phaseX)
            }
            points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            path.close()
            if (set.isDrawFilledEnabled()) {
                paint.style = Paint.Style.FILL
                paint.color = set.fillColor
                paint.alpha = set.fillAlpha
                canvas.drawPath(path, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth * density / 2
            paint.color = set.color
            canvas.drawPath(path, paint)
            // Values use the y axis's formatter in this stub; MPAndroidChart formats them with
            // each data set's own formatter.
            if (set.isDrawValuesEnabled()) {
                paint.style = Paint.Style.FILL
                paint.color = set.valueTextColor
                paint.textSize = set.valueTextSize * density
                paint.textAlign = Paint.Align.CENTER
                points.forEachIndexed { i, p ->
                    canvas.drawText(yAxis.valueFormatter.getFormattedValue(set.entries[i].value), p.x, p.y - paint.textSize / 2, paint)
                }
            }
        }

        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        if (yAxis.isEnabled && yAxis.isDrawLabelsEnabled()) {
            paint.color = yAxis.textColor
            paint.textSize = yAxis.textSize * density
            for (level in 0..levels) {
                val value = min + (max - min) * level / levels
                canvas.drawText(yAxis.valueFormatter.getAxisLabel(value, yAxis), cx, cy - radius * level / levels, paint)
            }
        }
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled()) {
            paint.color = xAxis.textColor
            paint.textSize = xAxis.textSize * density
            for (i in 0 until count) {
                val p = point(cx, cy, radius + labelSpace / 2, rotationAngle + i * slice)
                canvas.drawText(xAxis.valueFormatter.getAxisLabel(i.toFloat(), xAxis), p.x, p.y + paint.textSize / 2, paint)
            }
        }
        if (legend.isEnabled) drawLegend(canvas, data, legendSpace)
        // The description text is empty unless set in this stub, so nothing is drawn by default;
        // MPAndroidChart's description starts as "Description Label" and is drawn while enabled.
        if (description.isEnabled && description.text.isNotEmpty()) {
            paint.color = description.textColor
            paint.textSize = description.textSize * density
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(description.text, width - 8 * density, height - 8 * density, paint)
        }
    }

    private fun drawLegend(canvas: Canvas, data: RadarData, space: Float) {
        paint.textSize = legend.textSize * density
        paint.textAlign = Paint.Align.LEFT
        val box = paint.textSize
        val gap = box / 2
        val vertical = legend.orientation == Legend.LegendOrientation.VERTICAL
        val widths = data.dataSets.map { box + gap + paint.measureText(it.label) + gap * 2 }
        val total = if (vertical) widths.maxOrNull() ?: 0f else widths.sum()
        var x = when (legend.horizontalAlignment) {
            Legend.LegendHorizontalAlignment.LEFT -> gap
            Legend.LegendHorizontalAlignment.CENTER -> (width - total) / 2
            Legend.LegendHorizontalAlignment.RIGHT -> width - total - gap
        }
        val startX = x
        var y = if (legend.isDrawInsideEnabled()) box + gap else height - space / 2 - box / 2
        data.dataSets.forEachIndexed { i, set ->
            paint.color = set.color
            canvas.drawRect(x, y, x + box, y + box, paint)
            paint.color = legend.textColor
            canvas.drawText(set.label, x + box + gap, y + box, paint)
            if (vertical) {
                x = startX
                y += box + gap
            } else {
                x += widths[i]
            }
        }
    }
}
