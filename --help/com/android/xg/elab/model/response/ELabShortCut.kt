package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serialization writes the whole shortcuts list, so ELabShortCutItem must be Serializable too.
 */
data class ELabShortCut(
    var screenType: Int,
    var definitionType: Int,
    var shortcuts: MutableList<ELabShortCutItem>
) : Serializable
