// Stand-in for BRV's com.drake.brv.item.ItemHover (not served here): marks a model as a header row that may stay
// pinned at the top while the list scrolls.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
