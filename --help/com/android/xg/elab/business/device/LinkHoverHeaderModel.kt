package com.android.xg.elab.business.device

import com.drake.brv.item.ItemHover

/**
 * With itemHover true, the list library keeps this header pinned at the top while its section
 * scrolls.
 */
class LinkHoverHeaderModel(val title: String) : ItemHover {
    override var itemHover: Boolean = true
}
