package com.android.xg.tencent.call

/**
 * Unlike the other models in this package, this class is not Serializable.
 */
data class OfflinePush(
    var title: String,
    var desc: String
)
