package com.android.xg.elab.business.device

import com.android.xg.elab.model.response.ELabShortCutItem
import java.io.Serializable

/**
 * Serializable, so item must also be serializable at runtime or writing fails.
 */
data class LinkUIModel(var item: ELabShortCutItem) : Serializable
