package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * fileName may be null; the conversions to Materials then fall back to a fixed label for the kind.
 */
data class MaterialPick(
    val fileType: MaterialType,
    val cosKsy: String,
    val fileName: String?,
):Serializable
