package com.telnono.androidx.compose.cascade

import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import com.telnono.androidx.compose.bottomsheet.BottomSheetValue

/**
 * Adds no members; it only gives the cascade sheet its own state type.
 */
class CascadeState constructor(initialValue: BottomSheetValue) : BottomSheetState(initialValue)
