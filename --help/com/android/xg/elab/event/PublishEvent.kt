package com.android.xg.elab.event

/**
 * 发布事件。
 */
data class PublishEvent(var momentId: String?)
