/*
 * Turns touches on the floating voice view into window drags, taps and hold-to-talk. Down records
 * the time and positions. Move drags the window unless the pop-up is up, and after 150 ms with at
 * most 2 dp of travel it shows a centred pop-up, starts its volume display and reports press
 * start. Up before 150 ms reports a tap; later ups, and cancels while the pop-up is open, close it
 * and report press end.
 */
package com.android.xg.sdk.widget

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.telnono.androidx.window.draggable.BaseDraggable
import com.telnono.arch.utils.SizeUtils
import kotlin.math.abs

/**
 * 移动事件回调
 */
class VoiceMovingDraggable(
    activity: Activity,
    val root: View,
    val listener: OnVoiceTalkListener
) : BaseDraggable() {

    //快速点击偏移量
    private val offsetTime = 150
    /**
     * Threshold in pixels: raw travel above this on either axis, measured after the hold time,
     * counts as a drag.
     */
    private val offsetSize = SizeUtils.dp2px(2F)
    private var mViewDownX = 0f
    private var mViewDownY = 0f
    private var mMoveTouch = false
    private var timeDown: Long = 0
    private var timeMove: Long = 0

    //获取坐标
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    private var isDragging = false //是否处于拖拽状态

    private val mVoicePopWindow by lazy { VoicePopWindow(activity) }


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mViewDownX = event.x
                mViewDownY = event.y
                mMoveTouch = false
                timeDown = System.currentTimeMillis()
                isDragging = false

                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the raw screen point minus the invisible window offset and
                // minus the finger's offset inside the view, so the grip point stays under the
                // finger; negative results clamp to 0.
                val translationX = event.rawX - windowInvisibleWidth
                val translationY = event.rawY - windowInvisibleHeight
                var x = translationX - mViewDownX
                var y = translationY - mViewDownY
                if (x < 0) x = 0f
                if (y < 0) y = 0f
                // Freezing the window while the pop-up shows keeps a hold from also moving it.
                if (!mVoicePopWindow.isShowing) updateLocation(x, y)
                if (!mMoveTouch && isFingerMove(mViewDownX, event.x, mViewDownY, event.y)) {
                    mMoveTouch = true
                }
                //如果不是快速点击，需要开始语音录制
                timeMove = System.currentTimeMillis()
                // Example: a finger held for 200 ms with 1 dp of travel passes this check and
                // shows the pop-up. With 3 dp of travel it sets isDragging instead, which blocks
                // the pop-up until the next down or up.
                if (timeMove - timeDown > offsetTime) {//超过偏移量时间，判断是否移动
                    moveX = abs(event.rawX - downX)
                    moveY = abs(event.rawY - downY)
                    if (moveX > offsetSize || moveY > offsetSize) {//拖动状态
                        isDragging = true
                    } else if (!mVoicePopWindow.isShowing && !isDragging) {
                        mVoicePopWindow.showAtLocation(
                            root,
                            Gravity.CENTER,
                            0,
                            0
                        )
                        mVoicePopWindow.startVolume()
                        listener.onVoiceTalkPressingStart()
                    }

                }

                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mVoicePopWindow.isShowing) {
                    mVoicePopWindow.dismiss()
                    mVoicePopWindow.stopVolume()
                    listener.onVoiceTalkPressingEnd()
                }
                return mMoveTouch
            }
            MotionEvent.ACTION_UP -> {
                //如果是快速点击，不用录音
                val curDragTime = System.currentTimeMillis()
                val time = curDragTime - timeDown
                isDragging = false
                // Drags that last 150 ms or more also take the else branch.
                if (time < offsetTime) {
                    listener.onVoiceTalkClick()
                } else {
                    mVoicePopWindow.dismiss()
                    mVoicePopWindow.stopVolume()
                    listener.onVoiceTalkPressingEnd()
                }
                return false
            }
        }
        return false
    }

    private fun logger(msg: String) {
        Log.i("VoiceMovingDraggable", msg)
    }


}
