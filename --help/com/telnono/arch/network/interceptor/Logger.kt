package com.telnono.arch.network.interceptor

import android.util.Log
import okhttp3.internal.platform.Platform

/**
 *     自定义log输出
 */
interface Logger {
    fun log(level:Int = Log.INFO,tag:String?=null,msg: String?=null)

    companion object {
        val DEFAULT: Logger = object : Logger {
            override fun log(level:Int, tag:String?, msg: String?) {
                // The tag is ignored, and a null msg is logged as the text "null".
                Platform.get().log(msg.toString(), level,null)
            }
        }
    }

}
