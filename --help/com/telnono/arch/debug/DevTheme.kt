package com.telnono.arch.debug

/**
 * There are exactly two themes, so a when over DevTheme is exhaustive with DARK and LIGHT.
 */
enum class DevTheme {
    DARK,
    LIGHT
}
