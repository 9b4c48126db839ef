package com.android.xg.elab.business.device

import com.drake.brv.item.ItemHover

class DeviceHoverHeaderModel(val title: String) : ItemHover {
    /**
     * Starts true, so these headers pin to the top of the list while it scrolls.
     */
    override var itemHover: Boolean = true
}
