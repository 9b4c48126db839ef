@file:JvmName("ContextExtendKt")

package com.telnono.arch.base.extend

import android.app.Application
import com.telnono.arch.utils.Utils

/**
 * Returns the Application, never an Activity, so holding it outlives no screen.
 */
fun getAppContext(): Application = Utils.getApp()
