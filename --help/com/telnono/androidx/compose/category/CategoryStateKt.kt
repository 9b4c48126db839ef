@file:JvmName("CategoryStateKt")

package com.telnono.androidx.compose.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Creates a [CategoryState] that is remembered across compositions.
 *
 * @param initialPosition The interval that will be initially selected.
 */

@Composable
public fun rememberCategoryState(initialPosition: Int = 0): CategoryState {
    // initialPosition is used only on first creation; later calls with a different value keep the
    // remembered state.
    return rememberSaveable(saver = CategoryState.Saver) {
        CategoryState(initialPosition = initialPosition)
    }
}
