/*
 * Places the children after measurement by passing the placement scope, together with the
 * measurables and the placeable map captured at construction, to the measurer's performLayout.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class StepsKt2_1 (
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
    ) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeableMap
        )
    }
}
