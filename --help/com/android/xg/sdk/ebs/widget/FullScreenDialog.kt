package com.android.xg.sdk.ebs.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import com.android.xg.sdk.R
import com.android.xg.sdk.ebs.bean.ViewBean
import com.telnono.arch.base.extend.onDoubleClick

/**
 * Shows the widget's wrapper view over the whole screen. A double tap closes it.
 */
class FullScreenDialog(context: Context, val widget: ViewBean) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 创建布局和视图
        val layout = FrameLayout(context)
        val addViewButton = Button(context).apply {
            text = "点击添加新 View"
        }
        // 添加组件视图到布局中
        layout.addView(widget.wrapper)

        // 将布局设置为 Dialog 的内容视图
        setContentView(layout)
        // 设置对话框为全屏
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 设置背景透明
        window?.setBackgroundDrawableResource(R.color.transparent_ebs)
        // 双击退出
        layout.onDoubleClick({

        }, {
            // The second callback handles the double tap. The first, single-tap callback does
            // nothing.
            dismiss()
        })
    }
}
