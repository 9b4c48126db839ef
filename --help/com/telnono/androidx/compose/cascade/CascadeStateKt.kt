@file:JvmName("CascadeStateKt")

package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import com.telnono.androidx.compose.bottomsheet.BottomSheetValue

/**
 * Restored through BottomSheetState.SAVER. The value sets only the first state; later changes to
 * it are ignored.
 */
@Composable
fun rememberCascadeStateState(value: BottomSheetValue = BottomSheetValue.Hidden): BottomSheetState =
    rememberSaveable(saver = BottomSheetState.SAVER) {
        CascadeState(initialValue = value)
    }
