package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serializing needs every ELabShortCutDevice in items serializable; isLocal is false unless
 * passed.
 */
data class ELabShortCutItem(
        var shortcutId: Int,
        var name: String?,
        var screenType: Int,
        var items: MutableList<ELabShortCutDevice>,
        var isLocal: Boolean = false//是否本地数据
) : Serializable
