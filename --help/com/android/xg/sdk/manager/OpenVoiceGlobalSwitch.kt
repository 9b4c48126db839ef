package com.android.xg.sdk.manager

object OpenVoiceGlobalSwitch {
    /**
     * This is process-wide mutable state that defaults to true.
     */
    var canShowVoiceFloatView = true
}
