package com.telnono.arch.base.impl;

import android.content.Intent;

/**
 * 基础功能接口
 */
public interface BaseMessageInterface {

    /**
     * 注册广播
     *
     * @param actions
     */
    void doRegisterReceiver(String... actions);

    /**
     * 反注册广播
     */
    void unRegisterReceiver();

    /**
     * Called for each broadcast that matches the actions given to doRegisterReceiver.
     * Implementations branch on the intent's action.
     */
    void onMessage(Intent intent);

    /**
     * 发送消息，跨组件通信[Activity,Service,Fragment,AppWidgetProvider]
     *
     * @param action 请定义标准的Action,如： com.telnono.arch.EXIT_APP 用以区分接收 Action 的来源
     */
    void sendMessage(String action);

    /**
     * 发送参数消息，跨组件通信[Activity,Service,Fragment,AppWidgetProvider]
     *
     * @param action 请定义标准的Action,如： com.telnono.arch.EXIT_APP 用以区分接收 Action 的来源
     * @param key    通过 key 获取 value
     * @param value  泛型 value
     */
    <T> void sendMessage(String action, String key, T value);

    /**
     * Shows a toast message.
     *
     * @param message
     */
    @Deprecated
    void showToast(String message);
}
