package com.telnono.arch.base.impl

import androidx.core.app.NotificationCompat

/**
 * The lambda gets a builder and returns the builder to use, so it can chain configuration.
 */
interface NotificationInterface {
    /**
     * 通知回调
     */
    fun notification(
        channelId: String,
        channelName: String,
        notificationId: Int,
        notificationCompatBuilder: (NotificationCompat.Builder) -> NotificationCompat.Builder,
    )
}
