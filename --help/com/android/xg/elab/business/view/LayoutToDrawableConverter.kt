package com.android.xg.elab.business.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

/**
 * Turns a small layout (a badge such as layout_certified_yes) into a Drawable at the layout's own size, through
 * ViewDrawable.
 */
object LayoutToDrawableConverter {
    fun convertLayoutToDrawable(context: Context, layoutRes: Int): Drawable {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        return ViewDrawable(view).apply { setBounds(0, 0, view.measuredWidth, view.measuredHeight) }
    }
}
