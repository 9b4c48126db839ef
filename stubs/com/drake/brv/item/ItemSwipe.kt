// Stand-in for BRV's com.drake.brv.item.ItemSwipe (not served here): the directions (ItemTouchHelper flags) in which
// a model's row may be swiped away; 0 for none.
package com.drake.brv.item

interface ItemSwipe {
    var itemOrientationSwipe: Int
}
