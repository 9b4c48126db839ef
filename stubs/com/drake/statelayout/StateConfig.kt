// Stand-in for StateLayout's StateConfig (com.github.liangjingkanji:StateLayout, not served here): the app-wide
// default layouts of the loading, empty and error states and the error callback.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {

    @LayoutRes
    internal var loadingLayoutId = View.NO_ID

    @LayoutRes
    internal var emptyLayoutId = View.NO_ID

    @LayoutRes
    internal var errorLayoutId = View.NO_ID

    internal var onError: (View.(Any?) -> Unit)? = null

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayoutId = layout
    }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutId = layout
    }

    fun setErrorLayout(@LayoutRes layout: Int) {
        errorLayoutId = layout
    }

    /** Called with the error view and the tag each time a state layout shows its error state. */
    fun onError(block: View.(Any?) -> Unit) {
        onError = block
    }
}
