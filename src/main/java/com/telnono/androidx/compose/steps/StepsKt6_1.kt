/*
 * Snapshots the constraint layout scope's current constraints: when either shared state is null,
 * both are seeded with the same snapshot; otherwise the snapshot goes to the channel without
 * suspending.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class StepsKt6_1 (
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
    ) : Function0<Unit> {
    override fun invoke() {
        // The clone keeps the snapshot apart from later changes made to the scope.
        val componentState =
            RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = componentState
            end.value = start.value
        } else channel.trySend(element = componentState)
    }
}
