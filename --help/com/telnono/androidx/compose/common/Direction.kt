package com.telnono.androidx.compose.common

/** The axis a component lays its items along. */
sealed class Direction {
    object Horizontal : Direction()
    object Vertical : Direction()
}
