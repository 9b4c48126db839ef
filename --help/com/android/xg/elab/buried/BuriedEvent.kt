package com.android.xg.elab.buried

import com.telnono.arch.utils.TimeUtils

data class BuriedEvent(
    var eventType:Int,
    var eventName: Int,
    var eventParam: Any,
    var localTime:String = TimeUtils.getNowString(),
)
