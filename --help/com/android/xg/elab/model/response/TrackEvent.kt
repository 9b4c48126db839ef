package com.android.xg.elab.model.response

import androidx.annotation.Keep

/**
 * eventParam and localTime are nullable, so callers must check both first.
 */
@Keep
data class TrackEvent(
    /**
     * 事件名称
     */
    val eventName: String,
    /**
     * 事件参数
     */
    val eventParam: TrackDevice?,
    /**
     *事件类型 1预留
     */
    val eventType: Int,
    /**
     * 本地事件时间
     */
    val localTime: String?
)
