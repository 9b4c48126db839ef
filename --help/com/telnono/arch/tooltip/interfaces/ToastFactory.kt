package com.telnono.arch.tooltip.interfaces

import android.content.Context
import android.widget.Toast

/**
 * Makes the [Toast] that [com.telnono.arch.tooltip.toast] shows; set once through
 * [com.telnono.arch.tooltip.ToastConfig.initialize].
 */
interface ToastFactory {

    /**
     * @param duration [Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG]
     * @param tag what the caller passed with the message, e.g. to pick a style
     * @return the toast to show, or null to show nothing
     */
    fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast?
}
