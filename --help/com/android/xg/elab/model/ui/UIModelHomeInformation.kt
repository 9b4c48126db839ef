package com.android.xg.elab.model.ui

/**
 * The default list holds one blank item, so a new instance is never empty. Each instance builds
 * its own list.
 */
data class UIModelHomeInformation(
    var data: MutableList<UIModelHomeInformationItem> = mutableListOf<UIModelHomeInformationItem>().also {
        it.add(UIModelHomeInformationItem())
    }
)
