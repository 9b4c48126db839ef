package com.telnono.androidx.compose.timeselect

/**
 * Stores the given list reference as-is; later changes to it show through.
 */
class TimeSelectIntervalContent constructor(val key: String, val title: String, val data: List<String>)
