package com.telnono.arch.base

import androidx.annotation.ColorRes
import com.telnono.arch.R

data class WaterMarkParams(
    var filterHost: List<Class<*>>? = null,
    val title: String = "WaterMark",
    @ColorRes val color: Int = R.color.color_water_mark,
    val size: Float = 14f,
    val degree: Float = -30f,
)
