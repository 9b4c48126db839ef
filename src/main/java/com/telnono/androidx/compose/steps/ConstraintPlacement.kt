/*
 * Placement lambda that passes the placement scope, measurables and prebuilt placeable map to the
 * measurer's performLayout.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Keeps no state of its own, so each call re-runs performLayout with the same lists it was
     * built with.
     */
    override fun invoke(p1: Placeable.PlacementScope) {
        measurer.performLayout(
            placementScope = p1,
            measurables = measurables,
            placeableMap = placeableMap,
        )
    }
}
