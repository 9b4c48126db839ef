package com.telnono.androidx.easyfloat.enums

/** Where a float is shown. Floats here live in an activity's window, so only CURRENT_ACTIVITY is supported. */
enum class ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
