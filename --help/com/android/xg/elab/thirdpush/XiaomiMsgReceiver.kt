package com.android.xg.elab.thirdpush

import android.content.Context
import android.util.Log
import com.android.xg.tencent.thirdpush.ThirdPushTokenMgr
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Only the register command result is used. mRegId belongs to this receiver instance alone.
 */
class XiaomiMsgReceiver : PushMessageReceiver() {
    private var mRegId: String? = null

    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        Log.d(ThirdPushTokenMgr.TAG, "onReceiveRegisterResult is called. $miPushCommandMessage")
        // A null message throws here.
        val command = miPushCommandMessage!!.command
        val arguments = miPushCommandMessage.commandArguments
        // The first command argument carries the registration id. With no arguments it is null.
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        Log.d(ThirdPushTokenMgr.TAG, "cmd: $command | arg: $cmdArg1 | result: ${miPushCommandMessage.resultCode} | reason: ${miPushCommandMessage.reason}")
        if ("register" == command) {
            miPushCommandMessage.let {
                // Only result code 0 records the id; any other code leaves the stored token as it
                // was. Unlike the HMS service, nothing calls setPushTokenToTIM here.
                if (it.resultCode == 0L) {
                    mRegId = cmdArg1
                    Log.d(ThirdPushTokenMgr.TAG, "===>regId: $mRegId")
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId)
                }
            }
        }
    }

    override fun onNotificationMessageArrived(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageArrived(context, miPushMessage)
    }

    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageClicked(context, miPushMessage)
    }
}
