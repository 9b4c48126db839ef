package com.telnono.arch.base;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telnono.arch.base.impl.BaseServiceInterface;
import com.telnono.arch.network.AppException;

/**
 * Base IntentService with broadcast helpers. It does not unregister its receiver by itself, so
 * doRegisterReceiver must be paired with unRegisterReceiver.
 */
public class BaseIntentService extends IntentService implements BaseServiceInterface {


    private BaseMessageReceiver mBaseMessageReceiver;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public void doRegisterReceiver(String... actions) {
        // Each call replaces the stored receiver. Call unRegisterReceiver first, or the earlier
        // receiver stays registered with no way to remove it here.
        mBaseMessageReceiver = new BaseMessageReceiver();
        IntentFilter filter = new IntentFilter();
        // An empty actions list gives a filter that matches nothing.
        for (int i = 0; i < actions.length; i++) {
            filter.addAction(actions[i]);
        }
        registerReceiver(mBaseMessageReceiver, filter);
    }

    @Override
    public void unRegisterReceiver() {
        if (mBaseMessageReceiver != null) {
            unregisterReceiver(mBaseMessageReceiver);
            // Clearing the field makes a second call a no-op instead of unregistering an unknown
            // receiver.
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
            // Only AppException and String values are attached. Other types, or a null key, send
            // the bare action.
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
            // Runs on the main thread, as registerReceiver is given no handler.
            onMessage(intent);
        }

    }
}
