package com.android.xg.elab.event

/**
 * 分享事件。
 */
data class ShareEvent(var momentId: String?)
