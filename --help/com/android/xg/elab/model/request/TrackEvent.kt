package com.android.xg.elab.model.request

import com.telnono.arch.utils.TimeUtils

/**
 * 打点上传事件
 */
data class TrackEvent(
    val eventName: String,
    val eventParam: Any?,
    val eventType: Int,
    val localTime: String? = TimeUtils.getNowString()//事件时间
)
