// Stand-in for BRV's com.drake.brv.item.ItemExpand (not served here): a model that can expand into its sublist.
package com.drake.brv.item

interface ItemExpand {
    /** Whether the sublist is shown after this model. */
    var itemExpand: Boolean

    /** Adapter position of the group this model was expanded from. */
    var itemGroupPosition: Int

    /** The models shown under this one when expanded; null when there are none. */
    fun getItemSublist(): List<Any?>?
}
