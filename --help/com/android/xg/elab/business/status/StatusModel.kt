package com.android.xg.elab.business.status

/**
 * One specialist cell of the consultation-status grid: its position, avatar url, the drawable shown
 * until (or instead of) the avatar, and the name under it.
 */
data class StatusModel(
    val index: Int,
    val url: String,
    val placeholder: Int,
    val name: String
)
