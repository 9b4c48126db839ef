package com.android.xg.elab.model.request

/**
 * Both fields are required at construction, though as var they can change afterwards.
 */
data class RequestUpdateShortCut(var name: String, var shortcutId: Int)
