package com.telnono.arch.base.viewmodel

/**
 * Switches for the request helpers in BaseViewModelExt.kt.
 */
object HttpConfig {
    /** When true, [parseError] (the helpers' default error handler) toasts the error message. */
    @JvmStatic
    var enableHttpErrorToast: Boolean = false
}
