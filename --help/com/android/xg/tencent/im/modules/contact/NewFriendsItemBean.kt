package com.android.xg.tencent.im.modules.contact

/**
 * Fields are var, so reassigning one changes equals and hashCode.
 */
data class NewFriendsItemBean(
    var identifier: String,
    var name: String,
    var avatar: String,
    var word: String
)
