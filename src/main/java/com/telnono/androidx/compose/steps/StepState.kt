/*
 * Keeps a step index in Compose snapshot state, moved by next and back within 0 to size; size
 * starts at 0, so it must be set first.
 */
package com.telnono.androidx.compose.steps

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class StepState(val initialValue: Int) {
    private val _initialValue = mutableStateOf(initialValue)
    private val _size = mutableStateOf(0)

    var size: Int
        get() = _size.value
        internal set(value) {
            if (value != _size.value) {
                _size.value = value
            }
        }

    val currentValue: Int
        get() = _initialValue.value

    fun next() {
        // Example: with size 3, value 3 stays 3; with size 0, any move gives 0.
        _initialValue.value = (_initialValue.value + 1)
            .coerceIn(0, size)
    }

    fun back() {
        _initialValue.value = (_initialValue.value - 1)
            .coerceIn(0, size)
    }

    companion object {
        /**
         * Saves only currentValue, so a restored state has size 0 again.
         */
        val SAVER: Saver<StepState, *> = Saver(
            save = { it.currentValue },
            restore = { StepState(it) })
    }
}
