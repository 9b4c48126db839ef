/*
 * A themed dialog that plays a LottieAnimationView from its layout each time it is shown.
 * setDialogConfig sets how the dialog can be cancelled.
 */
package com.telnono.arch.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.telnono.arch.R
import com.telnono.arch.base.impl.LoadingInter

/**
 * @Desc: `lottie` loading
 *
 * 1.[Lottie官方文档](https://airbnb.design/lottie/)
 * 2.[LottiFiles](https://lottiefiles.com/)
 *
 *  @Github：https://github.com/airbnb/lottie-android
 */
class LottieLoadingView @JvmOverloads constructor(
    context: Context,
    private val title: String = context.getString(R.string.bubble_loading_title),
    themeResId: Int = R.style.BubbleDialog
) : Dialog(context, themeResId), LoadingInter {

    // 动画
    private var mLottieAnimationView: LottieAnimationView? = null
    // 文字
    private var tvTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lottie_loading)

        // The animation view is found only here, so it stays null until the first show() makes
        // Dialog run onCreate.
        mLottieAnimationView = findViewById(R.id.animation_view)
    }

    override fun setDialogConfig(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Cancelable governs the back key, while canceled-on-touch-outside governs taps outside
        // the dialog window.
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    override fun show() {
        super.show()
        // Playback starts after super.show(), so on the first show onCreate has already bound the
        // animation view, and every later show starts it again.
        mLottieAnimationView?.playAnimation()
    }

    override fun setDialogTitle(title: String) {

    }

    override fun dismiss() {
        // 调用 super.dismiss() 关闭弹窗
        super.dismiss()
    }

}
