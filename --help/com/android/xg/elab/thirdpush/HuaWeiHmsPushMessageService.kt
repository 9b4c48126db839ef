package com.android.xg.elab.thirdpush

import android.util.Log
import com.android.xg.tencent.thirdpush.ThirdPushTokenMgr
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaWeiHmsPushMessageService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        super.onSendError(msgId, exception)
    }

    /**
     * The token is stored before setPushTokenToTIM, so the upload sees the new value. A null token
     * is still passed on; only the log line is skipped.
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        token?.let { Log.i("ThirdPush", it) }
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
    }

    override fun onTokenError(exception: Exception?) {
        super.onTokenError(exception)
        Log.i("ThirdPush", exception.toString())
    }

}
