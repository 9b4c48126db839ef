// Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, served by no registry here): a plain view that
// holds the picker's data and the selected position (setData, setSelectedItemPosition, getCurrentItemPosition),
// draws the selected item and steps to the next one on a tap; no wheel scrolling.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var data: List<*> = emptyList<Any>()

    var currentItemPosition: Int = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
    }

    init {
        setOnClickListener {
            if (data.isNotEmpty()) setSelectedItemPosition((currentItemPosition + 1) % data.size)
        }
    }

    fun setData(data: List<*>) {
        this.data = data
        currentItemPosition = currentItemPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setSelectedItemPosition(position: Int) {
        currentItemPosition = position.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = data.getOrNull(currentItemPosition) ?: return
        canvas.drawText(item.toString(), width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
