package com.telnono.arch.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telnono.arch.R
import com.telnono.arch.tooltip.interfaces.ToastFactory

open class ToastGravityFactory @JvmOverloads constructor(
    val gravity: Int = Gravity.CENTER,
    val layout: Int = R.layout.layout_toast_gravity,
    val xOffset: Int = 0,
    val yOffset: Int = 0
) : ToastFactory {

    override fun onCreate(
        context: Context,
        message: CharSequence,
        duration: Int,
        tag: Any?,
    ): Toast {
        val toast = Toast.makeText(context, message, duration)
        val contentView = View.inflate(context, layout, null)
        // The layout must contain a TextView with id android.R.id.message; otherwise findViewById
        // returns null and this line throws.
        contentView.findViewById<TextView>(android.R.id.message).text = message
        toast.view = contentView
        // Offsets are measured from the gravity edge; the defaults centre the toast.
        toast.setGravity(gravity, xOffset, yOffset)
        return toast
    }
}
