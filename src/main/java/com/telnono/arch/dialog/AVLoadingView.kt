/*
 * A themed dialog that shows an AVLoadingIndicatorView animation and starts it each time the
 * dialog is shown. setDialogConfig sets how the dialog can be cancelled.
 */
package com.telnono.arch.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.telnono.arch.R
import com.telnono.arch.base.impl.LoadingInter
import com.wang.avi.AVLoadingIndicatorView

/**
 * @Desc: [AVLoadingIndicatorView] simple progressbar, include many loading style
 */
class AVLoadingView @JvmOverloads constructor(
    context: Context,
    private val title: String = context.getString(R.string.bubble_loading_title),
    themeResId: Int = R.style.BubbleDialog
) : Dialog(context, themeResId), LoadingInter {

    // 动画
    private var mAVLoadingIndicatorView: AVLoadingIndicatorView? = null

    // 文字
    private var tvTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_av_loading)
        // The indicator stays null until this runs, and Dialog runs onCreate from the first
        // show().
        mAVLoadingIndicatorView = findViewById(R.id.loading_av)
    }

    override fun setDialogConfig(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Cancelable governs the back key, while canceled-on-touch-outside governs taps outside
        // the dialog window.
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    override fun show() {
        super.show()
        // The call comes after super.show(), so on the first show onCreate has already found the
        // indicator.
        mAVLoadingIndicatorView?.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun setDialogTitle(title: String) {

    }

}
