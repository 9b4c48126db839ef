// Stand-in for BRV's com.drake.brv.item.ItemPosition (not served here): the adapter writes the model's position
// among the models into it on each bind.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}
