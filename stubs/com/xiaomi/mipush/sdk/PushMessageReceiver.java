// Stand-in for Xiaomi MiPush's PushMessageReceiver (vendor SDK, not served here): a broadcast receiver that hands
// command results and messages sent to it (by this stand-in's MiPushClient) to the overridable callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_TYPE = "mipush_type";
    static final String EXTRA_COMMAND = "mipush_command";
    static final String EXTRA_ARGUMENTS = "mipush_arguments";
    static final String EXTRA_RESULT_CODE = "mipush_result_code";
    static final String EXTRA_REASON = "mipush_reason";
    static final String EXTRA_CONTENT = "mipush_content";
    static final String EXTRA_TITLE = "mipush_title";
    static final String EXTRA_DESCRIPTION = "mipush_description";
    static final String TYPE_COMMAND = "command";
    static final String TYPE_ARRIVED = "arrived";
    static final String TYPE_CLICKED = "clicked";
    static final String TYPE_PASS_THROUGH = "pass_through";

    /**
     * Here every callback runs inside onReceive, on the broadcast's thread, which is the main
     * thread for a manifest receiver. MiPush runs these callbacks off the UI thread.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_COMMAND.equals(type)) {
            MiPushCommandMessage message = new MiPushCommandMessage(
                    intent.getStringExtra(EXTRA_COMMAND),
                    intent.getStringArrayListExtra(EXTRA_ARGUMENTS),
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0L),
                    intent.getStringExtra(EXTRA_REASON));
            onCommandResult(context, message);
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) onReceiveRegisterResult(context, message);
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION));
        if (TYPE_ARRIVED.equals(type)) onNotificationMessageArrived(context, message);
        else if (TYPE_CLICKED.equals(type)) onNotificationMessageClicked(context, message);
        else if (TYPE_PASS_THROUGH.equals(type)) onReceivePassThroughMessage(context, message);
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
