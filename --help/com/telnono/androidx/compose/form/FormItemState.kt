package com.telnono.androidx.compose.form

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class FormItemState(initialValue: String) {

    internal val initialValue = initialValue
    private val valueState = mutableStateOf(initialValue)

    var value: String
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    companion object {

        /**
         * Only value is saved, so a restored state takes the saved value as its initialValue, not
         * the first one.
         */
        val Saver: Saver<FormItemState, *> = Saver<FormItemState, String>(
            save = { it.value },
            restore = { FormItemState(it) }
        )
    }
}
