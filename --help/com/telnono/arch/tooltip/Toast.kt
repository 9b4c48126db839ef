@file:JvmName("ToastKt")

package com.telnono.arch.tooltip

import android.widget.Toast
import androidx.annotation.StringRes
import com.telnono.arch.tooltip.internal.ThreadUtils
import com.telnono.arch.utils.Utils

/**
 * Shows [message] as a short toast made by the configured [ToastConfig] factory, replacing the toast
 * shown before. Callable from any thread; a null or empty message shows nothing.
 *
 * @param tag handed to the factory with the message
 */
@JvmOverloads
fun toast(message: CharSequence?, tag: Any? = null) {
    if (message.isNullOrEmpty()) return
    ThreadUtils.runMain {
        val context = ToastConfig.application ?: Utils.getApp()
        ToastConfig.currentToast?.cancel()
        val toast = ToastConfig.toastFactory.onCreate(context, message, Toast.LENGTH_SHORT, tag)
        ToastConfig.currentToast = toast
        toast?.show()
    }
}

/** Shows the string resource [message]; see [toast]. */
@JvmOverloads
fun toast(@StringRes message: Int, tag: Any? = null) {
    val context = ToastConfig.application ?: Utils.getApp()
    toast(context.getString(message), tag)
}

/** Shows this text; see [toast]. */
@JvmName("toastText")
fun CharSequence?.toast(tag: Any? = null) = toast(this, tag)

/** Shows this string resource; see [toast]. */
@JvmName("toastRes")
fun @receiver:StringRes Int.toast(tag: Any? = null) = toast(this, tag)
