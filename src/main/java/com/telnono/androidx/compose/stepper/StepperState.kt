/*
 * Keeps the stepper's integer in Compose snapshot state, so composables reading currentValue
 * recompose on change; only this module can set it.
 */
package com.telnono.androidx.compose.stepper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class StepperState(var initialValue: Int = 0) {
    private val _currentValue = mutableStateOf(initialValue)

    var currentValue: Int
        get() = _currentValue.value
        internal set(value) {
            if (value != _currentValue.value) {
                _currentValue.value = value
            }
        }

    companion object {
        /**
         * Saves only currentValue, which becomes the restored state's initialValue.
         */
        val saver: Saver<StepperState, *> = Saver(save = { it.currentValue },
            restore = { StepperState(it) })
    }
}
