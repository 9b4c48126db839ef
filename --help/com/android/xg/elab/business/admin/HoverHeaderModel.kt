package com.android.xg.elab.business.admin

import com.drake.brv.item.ItemHover

/**
 * Every instance sets itemHover to true, so BRV can pin this header row at the top while the list
 * scrolls.
 */
class HoverHeaderModel :ItemHover {
    override var itemHover: Boolean = true
}
