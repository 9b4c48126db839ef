package com.android.xg.tencent.im.component.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The square that marks where the camera focuses (layout layout_chat_input_camera_view): [showAt] centres it on a
 * point of its parent for a moment.
 */
class FoucsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val size = (60 * resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0xEE, 0x16, 0x16)
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        visibility = INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    fun showAt(x: Float, y: Float) {
        translationX = x - left - size / 2f
        translationY = y - top - size / 2f
        visibility = VISIBLE
        removeCallbacks(hide)
        postDelayed(hide, 1000)
    }

    private val hide = Runnable { visibility = INVISIBLE }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        canvas.drawRect(inset, inset, width - inset, height - inset, paint)
    }
}
