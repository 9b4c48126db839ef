package com.android.xg.tencent.im.modules.contact

import com.drake.brv.item.ItemHover

data class ContactModel(
    var initial: String = "",
    var list: List<ContactItemBean> = emptyList() ) {

    /**
     * itemHover defaults to true, so every letter header hovers unless cleared.
     */
    data class ContactLetter(
        val letter: String,
        override var itemHover: Boolean = true
    ) : ItemHover
}
