/*
 * Measures and places the children of a constraint layout by handing them to a Measurer2, which
 * fills a placeable map while measuring and reads it back while placing. Two observed states
 * connect it to Compose's snapshot tracking, so a change to either one reruns measure.
 */
package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is made for each pass. performMeasure fills it and performLayout reads the
        // same map, so both calls must share this instance.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read so that changes to the content trigger a remeasure.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        // Read so that toggling remeasureRequesterState triggers a remeasure.
        remeasureRequesterState.value

        // Placement runs later, in the placement phase, using the placeables stored during this
        // measure.
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
