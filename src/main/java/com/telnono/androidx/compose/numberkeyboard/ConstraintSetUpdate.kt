/*
 * Snapshots the scope's current container object into a RawConstraintSet. The first time, it seeds
 * both start and end with that snapshot. After that, it pushes each new snapshot into the channel
 * without suspending.
 */
package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) :
    () -> Unit {
    override fun invoke() {
        val temp = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(temp)
        } else {
            start.value = temp
            // Both states now reference the same snapshot instance.
            end.value = start.value
        }
    }
}
