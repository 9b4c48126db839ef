package com.android.xg.elab.model.ui

/**
 * Each default construction gets its own empty list, so instances never share it.
 */
data class UIModelGrantCatherUserList(
    var list:  MutableList<UIModelDeviceAuthorized> = mutableListOf()
)
