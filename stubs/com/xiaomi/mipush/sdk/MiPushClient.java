// Stand-in for Xiaomi MiPush's MiPushClient (vendor SDK, served by no registry here): registerPush makes a
// registration id (kept in the app's preferences) and sends the "register" command result to the app's
// PushMessageReceiver as the SDK would; nothing else is delivered here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ACCOUNT = "set-account";

    private static final String PREFS = "mipush_client";

    /**
     * The stub ignores appKey, contacts no server, and always broadcasts result code 0. MiPush
     * registers with its servers and can report a failure.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).putString("app_id", appId).apply();
        }
        sendCommandResult(context, COMMAND_REGISTER, Collections.singletonList(regId));
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    /**
     * Here this only stores a flag that this class never reads. In MiPush it turns push delivery
     * back on.
     */
    public static void enablePush(Context context) {
        prefs(context).edit().putBoolean("enabled", true).apply();
    }

    public static void disablePush(Context context) {
        prefs(context).edit().putBoolean("enabled", false).apply();
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        prefs(context).edit().putString("account", userAccount).apply();
        sendCommandResult(context, COMMAND_SET_ACCOUNT, Collections.singletonList(userAccount));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void sendCommandResult(Context context, String command, java.util.List<String> arguments) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_COMMAND)
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, command)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_ARGUMENTS, new ArrayList<>(arguments))
                .putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
        context.sendBroadcast(intent);
    }
}
