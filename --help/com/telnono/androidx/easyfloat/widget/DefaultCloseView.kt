package com.telnono.androidx.easyfloat.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The drop target shown while a float is dragged (default_close_layout): it reports whether a screen point is over
 * it and shows itself as active while one is.
 */
class DefaultCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bounds = Rect()

    /** Whether the screen point (rawX, rawY) is over this view; marks the view activated accordingly. */
    fun isOver(rawX: Float, rawY: Float): Boolean {
        getGlobalVisibleRect(bounds)
        val over = bounds.contains(rawX.toInt(), rawY.toInt())
        isActivated = over
        return over
    }
}
