package com.android.xg.sdk.manager

/**
 * The per-slot video listener of the six-screen wall (ELab6LayoutManager).
 */
typealias VideoClickListener = ELab6LayoutListener
