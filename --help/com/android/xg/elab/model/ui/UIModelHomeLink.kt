package com.android.xg.elab.model.ui

/**
 * The default list holds four titled items with no link model attached.
 */
data class UIModelHomeLink(
    var data: MutableList<UIModelHomeLinkItem> = mutableListOf<UIModelHomeLinkItem>().also {
        it.add(UIModelHomeLinkItem("导管室2"))
        it.add(UIModelHomeLinkItem("导管室3"))
        it.add(UIModelHomeLinkItem("导管室4"))
        it.add(UIModelHomeLinkItem("导管室5"))
    }
)
