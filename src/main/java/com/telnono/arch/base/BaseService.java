/*
 * Started-service base with the same broadcast helpers as the IntentService variant.
 * doRegisterReceiver installs one receiver for the given actions and forwards matching intents to
 * onMessage, and sendMessage broadcasts an action with an optional String or AppException extra.
 * onBind returns null, so binding clients get no binder. onDestroy unregisters the receiver.
 */
package com.telnono.arch.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.telnono.arch.base.impl.BaseServiceInterface;
import com.telnono.arch.network.AppException;

public class BaseService extends Service implements BaseServiceInterface {


    private BaseMessageReceiver mBaseMessageReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves no receiver registered once the service is gone; does nothing when none was
        // registered.
        unRegisterReceiver();
    }

    @Override
    public void doRegisterReceiver(String... actions) {
        // Each call unregisters the previous receiver before replacing it.
        unRegisterReceiver();
        mBaseMessageReceiver = new BaseMessageReceiver();
        IntentFilter filter = new IntentFilter();

        // An empty actions array yields a filter with no actions, so the receiver matches no
        // broadcasts.
        for (int i = 0; i < actions.length; ++i) {
            filter.addAction(actions[i]);
        }

        this.registerReceiver(mBaseMessageReceiver, filter);
    }

    @Override
    public void unRegisterReceiver() {
        // Resetting to null lets the calls from onDestroy and doRegisterReceiver skip a receiver
        // that is already unregistered.
        if (mBaseMessageReceiver != null) {
            unregisterReceiver(mBaseMessageReceiver);
            mBaseMessageReceiver = null;
        }
    }

    @Override
    public void sendMessage(String msgAction) {
        sendMessage(msgAction, null, "");
    }

    @Override
    public <T> void sendMessage(String msgAction, String msgKey, T value) {
        Intent intent = new Intent();// 创建Intent对象
        intent.setAction(msgAction);// 设置Intent对象的action
        if (msgKey != null) {
            // Only AppException and String values are attached; other values are ignored, but the
            // intent is still sent.
            if (value instanceof AppException) {
                intent.putExtra(msgKey, (AppException) value);
            } else if (value instanceof String) {
                intent.putExtra(msgKey, (String) value);
            }
        }
        sendBroadcast(intent);// 发送广播
    }


    @Override
    public void onMessage(Intent intent) {
    }

    @Override
    public void showToast(String text) {
    }

    private class BaseMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onMessage(intent);
        }

    }
}
