// Stand-in for SmartRefreshLayout v2's RefreshLayout interface (the served build needs android.support): what the
// header and footer creators are handed.
package com.scwang.smart.refresh.layout.api

import android.view.ViewGroup

interface RefreshLayout {
    /** The refresh layout as a view. */
    val layout: ViewGroup
}
