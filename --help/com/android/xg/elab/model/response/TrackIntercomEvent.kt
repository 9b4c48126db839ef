package com.android.xg.elab.model.response

import androidx.annotation.Keep

/**
 * Same shape as TrackEvent, but eventParam holds a TrackIntercomDevice.
 */
@Keep
data class TrackIntercomEvent(
    /**
     * 事件名称
     */
    val eventName: String,
    /**
     * 事件参数
     */
    val eventParam: TrackIntercomDevice?,
    /**
     *事件类型 1预留
     */
    val eventType: Int,
    /**
     * 本地事件时间
     */
    val localTime: String?
)
