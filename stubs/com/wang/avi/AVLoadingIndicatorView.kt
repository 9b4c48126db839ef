// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, served by no registry here): a loading indicator of
// three pulsing balls, shown by show() and hidden by hide().
package com.wang.avi

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * None of the XML attributes, such as indicatorName or indicatorColor, are read here, unlike the
 * library. The look is always these three balls, white unless setIndicatorColor changes it.
 */
open class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 750
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun setIndicatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
        if (isAttachedToWindow && !animator.isStarted) animator.start()
    }

    fun hide() {
        animator.cancel()
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val spacing = 4 * resources.displayMetrics.density
        val radius = (min(width, height) - spacing * 2) / 6f
        val cy = height / 2f
        for (i in 0 until 3) {
            // Each ball's size follows the phase, a third of a cycle after the one before.
            val t = (phase + i / 3f) % 1f
            val s = 0.3f + 0.7f * abs(1f - 2f * t)
            val cx = width / 2f + (i - 1) * (radius * 2 + spacing)
            canvas.drawCircle(cx, cy, radius * s, paint)
        }
    }
}
