package com.android.xg.sdk.model

import java.io.Serializable

/**
 * 隐藏时间段
 */
data class HiddenPeriods(
    var startTime:String,
    var endTime:String
):Serializable
