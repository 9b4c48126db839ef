/*
 * Hosts a floating, draggable voice-talk window. initActivity stores the activity, inflates the
 * layout and attaches a VoiceMovingDraggable that forwards gestures to the listener; open, dismiss
 * and isShowing then act on that window.
 */
package com.android.xg.sdk.widget

import android.app.Activity
import android.view.View
import com.android.xg.sdk.R
import com.telnono.androidx.window.EasyWindow

/**
 * 悬浮可拖动的录音View
 */
class DragableVoiceView(val listener: OnVoiceTalkListener) {


    private var activity: Activity? = null
    /**
     * The window is built from the activity set at first access, so initActivity must run before
     * any other call.
     */
    private val window: EasyWindow<EasyWindow<*>> by lazy { EasyWindow.with(activity) }

    fun initActivity(activity: Activity, root: View) {
        this.activity = activity
        window.run {
            setContentView(R.layout.layout_voice_talk2)
            setDraggable(VoiceMovingDraggable(activity, root, listener))
        }
    }

    fun isShowing() = window.isShowing

    /**
     * 打开
     */
    fun open() {
        window.show()
    }

    fun dismiss() {
        window.cancel()
    }


}
