// Stand-in for BRV's com.drake.brv.annotaion.DividerOrientation (package name as BRV spells it; not served here).
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Lines (or gaps) between rows. */
    HORIZONTAL,

    /** Lines (or gaps) between columns. */
    VERTICAL,

    /** Both. */
    GRID
}
