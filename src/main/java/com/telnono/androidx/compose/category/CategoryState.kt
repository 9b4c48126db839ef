/*
 * Keeps a selected index in Compose snapshot state, with a Saver that persists only that index.
 */
package com.telnono.androidx.compose.category

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * Menu state holder
 *
 */
public class CategoryState(initialPosition: Int = 0) {

    /**
     * Plain field; reassigning it does not change currentPosition.
     */
    var initialPosition: Int = initialPosition

    private val currentPositionState = mutableStateOf(initialPosition)

    /**
     * The index of the currently selected interval.
     */
    public var currentPosition: Int
        get() = currentPositionState.value
        set(value) {
            // Skips writes of an equal index, so a repeated assignment records no state change.
            if (value != currentPositionState.value) {
                currentPositionState.value = value
            }
        }

    public companion object {

        /**
         * Restoring builds a fresh state that starts at the saved index.
         */
        public val Saver: Saver<CategoryState, Int> = Saver(
            save = { it.currentPosition },
            restore = { CategoryState(initialPosition = it) }
        )
    }
}
