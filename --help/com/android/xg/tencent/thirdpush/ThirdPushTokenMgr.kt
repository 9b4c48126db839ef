package com.android.xg.tencent.thirdpush

import android.util.Log
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

/**
 * Keeps the push token that a vendor push service (Xiaomi, Huawei, ...) handed out and registers it with IM, so
 * messages for this account can reach the device while the app is in the background.
 */
class ThirdPushTokenMgr private constructor() {
    companion object {
        const val TAG = "ThirdPushTokenMgr"

        /** The certificate id of the vendor push service in the IM console; none is registered for this app. */
        private const val BUSINESS_ID = 0L

        private val sInstance by lazy { ThirdPushTokenMgr() }

        @JvmStatic
        fun getInstance(): ThirdPushTokenMgr = sInstance
    }

    @Volatile
    private var thirdPushToken: String? = null

    fun setThirdPushToken(token: String?) {
        thirdPushToken = token
    }

    /** Registers the token with IM; without a token or an IM login there is nothing to do yet. */
    fun setPushTokenToTIM() {
        val token = thirdPushToken
        if (token.isNullOrEmpty()) {
            Log.i(TAG, "setPushTokenToTIM: no token")
            return
        }
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            Log.i(TAG, "setPushTokenToTIM: IM not logged in")
            return
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(BUSINESS_ID, token),
            object : V2TIMCallback {
                override fun onSuccess() {
                    Log.i(TAG, "setOfflinePushToken success")
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e(TAG, "setOfflinePushToken failed, code: $code, desc: $desc")
                }
            })
    }
}
