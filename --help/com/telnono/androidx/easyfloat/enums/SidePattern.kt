package com.telnono.androidx.easyfloat.enums

/** Where a float goes when a drag ends: DEFAULT stays where it was dropped, the RESULT_* ones snap to an edge. */
enum class SidePattern {
    DEFAULT, RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
