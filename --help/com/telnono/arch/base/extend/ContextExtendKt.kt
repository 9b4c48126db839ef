@file:JvmName("ContextExtendKt")

package com.telnono.arch.base.extend

import android.app.Application
import com.telnono.arch.utils.Utils

/**
 * Returns the Application, never an Activity, so holding it outlives no screen.
 */
fun getAppContext(): Application = Utils.getApp()

/** The Application, as a property: same as [getAppContext]. */
val appContext: Application
    @JvmName("appContext") get() = getAppContext()
