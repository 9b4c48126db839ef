package com.telnono.androidx.compose.collapse

/**
 * Declares no members; it only names a receiver type.
 */
interface CollapseItemScope
