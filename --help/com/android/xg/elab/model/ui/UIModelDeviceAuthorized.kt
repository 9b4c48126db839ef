package com.android.xg.elab.model.ui

/**
 * Unlike UIModelAudioManager this carries userId; opTitle keeps its own default label.
 */
data class UIModelDeviceAuthorized(
    var phone : String,
    var nickName : String,
    var userId : String,
    var opTitle : String = "授权",
)
