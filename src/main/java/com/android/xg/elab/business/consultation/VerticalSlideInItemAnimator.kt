package com.android.xg.elab.business.consultation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Slides newly added items down into place and moved items from their old spot to the new one.
 * Changes and removals are finished at once and return false, so RecyclerView applies them
 * without animation.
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
    ): Boolean {
        // RecyclerView keeps the old holder as a hidden child until it hears that it is finished.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        dispatchRemoveFinished(holder)
        return false
    }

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
            // The view is already laid out at its new spot: it starts from the old one and slides
            // to translationY 0.
            it.itemView.translationY = (fromY - toY).toFloat()
            it.itemView.animate()
                .translationY(0f) // 移到新位置
                .setDuration(animationDuration) // 动画持续时间
                .setInterpolator(DecelerateInterpolator()) // 使用减速插值器
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        runningAnimations++
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        runningAnimations--
                        dispatchMoveFinished(it)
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
