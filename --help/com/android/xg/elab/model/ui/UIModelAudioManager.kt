package com.android.xg.elab.model.ui

/**
 * opTitle has a default label, so callers need only pass phone and nickName.
 */
data class UIModelAudioManager(
    var phone : String,
    var nickName : String,
    var opTitle : String = "移除",
)
