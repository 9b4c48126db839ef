package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

/**
 * Places tabs left to right from the leading padding, then fills the whole layout with the
 * indicator.
 */
internal class TabLayoutPlacement(
    private val padding: Int,
    private val tabPlaceables: List<Placeable>,
    private val subcomposeScope: SubcomposeMeasureScope,
    private val indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    private val layoutWidth: Ref.IntRef,
    private val layoutHeight: Ref.IntRef,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placement: Placeable.PlacementScope) {
        val tabPositions = mutableListOf<TabPosition>()
        // With padding 16 and tab widths 100 and 80, the tabs start at 16 and 116.
        var left = padding
        val density = subcomposeScope
        tabPlaceables.forEach { tabPlaceable ->
            with(placement) { tabPlaceable.placeRelative(left, 0) }
            tabPositions += with(density) {
                TabPosition(left = left.toDp(), width = tabPlaceable.width.toDp())
            }
            left += tabPlaceable.width
        }
        // The indicator is subcomposed during placement so it receives the positions computed
        // above, in dp.
        subcomposeScope.subcompose("Indicator") {
            indicator(tabPositions)
        }.forEach {
            with(placement) {
                // The refs are read now, so the sizes must be set before placement runs.
                it.measure(Constraints.fixed(layoutWidth.element, layoutHeight.element))
                    .placeRelative(0, 0)
            }
        }
    }
}
