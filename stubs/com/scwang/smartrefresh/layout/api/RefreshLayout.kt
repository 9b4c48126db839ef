// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (com.scwang.smartrefresh, served by no registry here):
// what its refresh and load-more listeners are handed.
package com.scwang.smartrefresh.layout.api

import android.view.ViewGroup

interface RefreshLayout {
    /** The refresh layout as a view. */
    val layout: ViewGroup
}
