/*
 * Loading dialog that spins a bubble by animating the level of a RotateDrawable used as an image's
 * background, under a title that can be changed at any time. onCreate builds the view, then starts
 * the animator and keeps it. onStart starts the animator again if it is not running, and onStop
 * cancels it. Showing the dialog and setting the title text both go through ThreadUtils.runMain.
 */
package com.telnono.arch.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.telnono.arch.R
import com.telnono.arch.base.impl.LoadingInter
import com.telnono.arch.tooltip.internal.ThreadUtils

/**
 * @Desc: `气泡` 加载弹窗，通过旋转 [RotateDrawable] 的 level 实现
 */
class BubbleDialog @JvmOverloads constructor(
    context: Context,
    private var title: String = context.getString(R.string.bubble_loading_title),
    themeResId: Int = R.style.BubbleDialog
) : Dialog(context, themeResId), LoadingInter {

    private var tvTitle: TextView? = null

    private var animator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_bubble_dialog)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle?.text = title

        // The cast throws ClassCastException if the layout gives this image a background that is
        // not a RotateDrawable.
        val bubbleDrawable = findViewById<ImageView>(R.id.iv_loading)
            .background as RotateDrawable
        // A drawable level runs from 0 to 10000, so each 2000 ms cycle sweeps the RotateDrawable
        // from its start angle to its end angle, and the linear interpolator keeps the speed even.
        val animator = ObjectAnimator.ofInt(bubbleDrawable, "level", 0, 10000)
        animator.setDuration(2000)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
        this.animator = animator
    }

    override fun onStart() {
        super.onStart()
        // On the first show the animator is already running from onCreate. After onStop cancels
        // it, isStarted is false, so showing the dialog again restarts the same animator.
        animator?.takeIf { !it.isStarted }?.start()
    }

    override fun onStop() {
        animator?.cancel()
        super.onStop()
    }

    override fun show() {
        ThreadUtils.runMain { super.show() }
    }

    override fun setDialogConfig(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    override fun setDialogTitle(title: String) {
        updateTitle(title)
    }

    /**
     * @Desc The function of updating the copy,通过外部特殊控制,随后的[show]该次文案不变
     */
    fun updateTitle(text: String) {
        // The text is kept in title for onCreate to apply, and the text view, once created,
        // changes at once.
        title = text
        ThreadUtils.runMain { tvTitle?.text = text }
    }

}
