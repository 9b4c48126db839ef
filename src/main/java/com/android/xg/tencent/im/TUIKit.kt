package com.android.xg.tencent.im

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.android.xg.tencent.im.base.IUIKitCallBack
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the IM SDK once per app id and logs the user in; keeps the application context for the module's views.
 */
object TUIKit {
    private const val MODULE = "TUIKit"

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null
    private var sdkAppId = 0
    private val imEventListeners = CopyOnWriteArrayList<V2TIMSDKListener>()

    /** The SDK's listener: hands the end of this session (logged in elsewhere, userSig expired) on to the app's. */
    private val sdkListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() = imEventListeners.forEach { it.onKickedOffline() }
        override fun onUserSigExpired() = imEventListeners.forEach { it.onUserSigExpired() }
    }

    /** Told when the IM service ends this session: the account logged in elsewhere, or its userSig expired. */
    @JvmStatic
    fun addIMEventListener(listener: V2TIMSDKListener) {
        imEventListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun login(context: Context, sdkAppId: Int, configs: V2TIMSDKConfig, userId: String?, userSig: String?, callback: IUIKitCallBack) {
        appContext = context.applicationContext ?: context
        if (this.sdkAppId != sdkAppId) {
            if (!V2TIMManager.getInstance().initSDK(context, sdkAppId, configs, sdkListener)) {
                callback.onError(MODULE, -1, "init IM SDK failed, sdkAppId: $sdkAppId")
                return
            }
            this.sdkAppId = sdkAppId
        }
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() = callback.onSuccess(null)
            override fun onError(code: Int, desc: String?) = callback.onError(MODULE, code, desc)
        })
    }

    /** The context given at login, else the running Application. */
    @JvmStatic
    fun getAppContext(): Context {
        appContext?.let { return it }
        @SuppressLint("PrivateApi")
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        appContext = app
        return app
    }
}
