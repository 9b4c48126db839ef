package com.android.xg.elab.business.me

/**
 * Callers pass these names as strings and valueOf resolves them, so renaming breaks callers.
 */
enum class AboutFlags {
    SHOW_XG,
    SHOW_XG_2,
    SHOW_MANUFACTOR,
    ILLEGAL
}
