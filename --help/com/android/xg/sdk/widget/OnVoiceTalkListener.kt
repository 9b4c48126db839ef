package com.android.xg.sdk.widget

/**
 * Raised by VoiceMovingDraggable. A press start is followed by a press end when the finger lifts.
 */
interface OnVoiceTalkListener {

    /**
     * 对讲页面单击
     */
    fun onVoiceTalkClick()

    /**
     * 对讲页面快速单击
     */
    fun onVoiceTalkFastClick()

    /**
     * 对讲页面长按开始
     */
    fun onVoiceTalkPressingStart()

    /**
     * 对讲页面长按结束
     */
    fun onVoiceTalkPressingEnd()
}
