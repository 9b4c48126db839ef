package com.android.xg.elab.model.ui

import java.io.Serializable

/**
 * Serializable, so any added field must also be serializable. The current String and Int fields
 * are.
 */
data class UIModelHomeInformationItem(
    var title: String = "",
    var summary: String = "",
    var icon: String = "",
    var newsId: Int = 0,
    var publishTime: String = "",
    var url: String = ""
) : Serializable
