@file:JvmName("FormStateKt")

package com.telnono.androidx.compose.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberFormItemState(initialValue: String = ""): FormItemState {

    // initialValue is used only on first composition; later calls return the remembered or
    // restored state.
    return rememberSaveable(saver = FormItemState.Saver) { FormItemState(initialValue) }
}


@Composable
internal fun rememberFormState(initialValue: Map<String, Any> = mutableMapOf()): FormState {

    return rememberSaveable(saver = FormState.Saver) { FormState(initialValue) }
}
