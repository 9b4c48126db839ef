package com.android.xg.elab.business.ebs.community.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that turns round while something loads: [show] starts the turning, [dismiss] stops it
 * and hides the view.
 */
class LoadingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val rotate = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    fun show() {
        visibility = VISIBLE
        startAnimation(rotate)
    }

    fun dismiss() {
        clearAnimation()
        visibility = GONE
    }
}
