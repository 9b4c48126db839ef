package com.android.xg.elab.event

/**
 * 标记事件。
 */
data class MarkEvent(var path :String?)
