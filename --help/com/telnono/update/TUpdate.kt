package com.telnono.update

import android.app.Application
import android.content.Context
import android.util.Log
import com.telnono.update.entity.UpdateError
import com.telnono.update.listener.OnUpdateFailureListener
import com.telnono.update.proxy.IUpdateHttpService
import com.telnono.update.proxy.IUpdateParser

/**
 * App update: the settings every check shares, set once from `Application.onCreate` through [get] ...
 * [init], and [newBuild] for one check of an update url.
 */
class TUpdate private constructor() {

    internal var application: Application? = null
        private set
    internal var wifiOnly = false
        private set
    internal var get = false
        private set
    internal var autoMode = false
        private set
    internal var debug = false
        private set
    internal var silentInstall = false
        private set

    /** Sent with every check request. */
    internal val params = LinkedHashMap<String, Any>()
    internal var httpService: IUpdateHttpService? = null
        private set
    internal var parser: IUpdateParser? = null
        private set
    private var failureListener: OnUpdateFailureListener? = null

    /** Checks only on Wi-Fi; elsewhere the check ends with [UpdateError.CHECK_NO_WIFI]. */
    fun isWifiOnly(wifiOnly: Boolean) = apply { this.wifiOnly = wifiOnly }

    /** GET instead of POST for the check request. */
    fun isGet(get: Boolean) = apply { this.get = get }

    /** A new version is downloaded and installed without asking first. */
    fun isAutoMode(autoMode: Boolean) = apply { this.autoMode = autoMode }

    /** Logs each step of the flow. */
    fun debug(debug: Boolean) = apply { this.debug = debug }

    fun param(key: String, value: Any) = apply { params[key] = value }

    fun setOnUpdateFailureListener(listener: OnUpdateFailureListener?) = apply { failureListener = listener }

    /** Kept for the installer; the system installer always asks the user. */
    fun supportSilentInstall(silentInstall: Boolean) = apply { this.silentInstall = silentInstall }

    fun setIUpdateHttpService(service: IUpdateHttpService) = apply { httpService = service }

    fun setIUpdateParser(parser: IUpdateParser) = apply { this.parser = parser }

    fun init(application: Application) {
        this.application = application
        log("initialised, params=$params")
    }

    internal fun onFailure(error: UpdateError) {
        log("failed: ${error.code} ${error.message}")
        failureListener?.onFailure(error)
    }

    internal fun log(message: String) {
        if (debug) Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "TUpdate"
        private val instance by lazy { TUpdate() }

        @JvmStatic
        fun get(): TUpdate = instance

        /** One check; the shared settings come from [get]. */
        @JvmStatic
        fun newBuild(context: Context): UpdateManager.Builder = UpdateManager.Builder(context)
    }
}
