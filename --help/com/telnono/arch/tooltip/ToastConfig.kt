package com.telnono.arch.tooltip

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.telnono.arch.tooltip.interfaces.ToastFactory

/**
 * Where [toast] gets its context and its [ToastFactory]. Set from `Application.onCreate`; a later call
 * replaces the earlier one.
 */
object ToastConfig {

    /** Shows the message as the system's plain toast. */
    private val defaultFactory = object : ToastFactory {
        override fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast =
            Toast.makeText(context, message, duration)
    }

    internal var application: Application? = null
        private set

    internal var toastFactory: ToastFactory = defaultFactory
        private set

    /** The toast on screen now; cancelled when the next one is shown. */
    internal var currentToast: Toast? = null

    /**
     * @param factory makes each toast; null for the system's plain toast
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(application: Application, factory: ToastFactory? = null) {
        this.application = application
        this.toastFactory = factory ?: defaultFactory
    }
}
