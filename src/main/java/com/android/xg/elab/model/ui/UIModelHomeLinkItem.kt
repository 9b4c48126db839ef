/*
 * Serializable pairing of a title with an optional LinkUIModel, defaulting to empty text and null.
 */
package com.android.xg.elab.model.ui

import com.android.xg.elab.business.device.LinkUIModel
import java.io.Serializable

data class UIModelHomeLinkItem(
    var title: String = "",
    var linkUIModel: LinkUIModel? = null,
) : Serializable
