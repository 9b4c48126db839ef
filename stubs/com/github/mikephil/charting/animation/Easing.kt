// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart v3, served by no registry here): the easing
// curves the chart animations use.
package com.github.mikephil.charting.animation

object Easing {

    fun interface EasingFunction {
        fun getInterpolation(input: Float): Float
    }

    @JvmField
    val Linear = EasingFunction { it }

    @JvmField
    val EaseInOutQuad = EasingFunction { t ->
        val x = t * 2f
        if (x < 1f) 0.5f * x * x else -0.5f * ((x - 1f) * (x - 3f) - 1f)
    }
}
