package com.android.xg.sdk.manager

/**
 * The value is not unique: ONE, EIGHT and SPECIAL_SIX all hold 1.
 */
enum class ELab7LayoutType(val value: Int) {
    ONE(1),
    TWO(2),
    FORE(4),
    SIX(6),
    EIGHT(1),
    SPECIAL_SIX(1);
}
