package com.telnono.androidx.compose.form

import androidx.compose.runtime.saveable.Saver

class FormState(value: Map<String, Any>) {

    var value: MutableMap<String, Any> = value.toMutableMap()
        set(value) {
            field = value
        }

    /**
     * Only prints the entries and leaves the map unchanged.
     */
    fun submit() {
        println("---> submit," + value.entries.size)
        value.entries.forEach {
            val key = it.key
            val value = it.value
            println("---> key:$key,value:$value")
        }
    }

    companion object {

        /**
         * The map is saved as-is, so every value must be a type the saveable registry accepts.
         */
        val Saver: Saver<FormState, *> = Saver<FormState, Map<String, Any>>(save = { it.value },
            restore = { FormState(it) })
    }

}
