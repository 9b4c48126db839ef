package com.android.xg.elab.business.consultation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Slides newly added items down into place. Changes and removals return false, so RecyclerView
 * applies them without animation.
 */
class VerticalSlideInItemAnimator : SimpleItemAnimator() {

    private val animationDuration: Long = 300
    /**
     * Counts view animations in flight. It goes up on start and down on end, and isRunning reads
     * it.
     */
    private var runningAnimations = 0

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean = false

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean = false

    override fun runPendingAnimations() {}

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        holder?.let {
            // Starts one full item height above the final spot so the view drops down to
            // translationY 0. A view with height 0 simply appears.
            it.itemView.translationY = -it.itemView.height.toFloat()
            it.itemView.animate()
                .translationY(0f)
                .setDuration(animationDuration)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        runningAnimations++
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        runningAnimations--
                        dispatchAddFinished(it)
                    }
                })
        }
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        holder?.let {
            // Moves ignore the from/to coordinates and always slide the view up by its own height.
            it.itemView.animate()
                .translationY(-it.itemView.height.toFloat()) // 向上移动
                .setDuration(animationDuration) // 动画持续时间
                .setInterpolator(DecelerateInterpolator()) // 使用减速插值器
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        runningAnimations++
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        runningAnimations--
                        dispatchRemoveFinished(it)
                    }
                })
        }
        return true
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
    }

    override fun endAnimations() {
    }

    override fun isRunning(): Boolean {
        // True while at least one add or move animation has started and not yet ended.
        return runningAnimations > 0
    }

}
