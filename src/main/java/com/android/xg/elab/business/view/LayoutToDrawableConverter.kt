package com.android.xg.elab.business.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Draws a small layout (such as a certification badge) into a bitmap drawable of the layout's own
 * measured size, for places that take a Drawable (a view background, a compound drawable).
 * Unlike [ViewDrawable] the result has an intrinsic size and keeps no view.
 */
object LayoutToDrawableConverter {

    @JvmStatic
    fun convertLayoutToDrawable(context: Context, @LayoutRes id: Int): Drawable {
        val view = LayoutInflater.from(context).inflate(id, null)
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDrawable(context.resources, bitmap).apply { setBounds(0, 0, width, height) }
    }
}
