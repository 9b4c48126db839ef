package com.telnono.androidx

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.drake.net.utils.runMain
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.arch.base.origin.AppManager
import com.telnono.arch.utils.ScreenUtils

/**
 * Shows a dialog with a single text field on the given activity. The text entered is passed to
 * action when the positive button is pressed.
 */
fun showEditViewDialog(context: Activity, gravity: Int = Gravity.CENTER, ratio: Float = 0.8f, title: String = "提示", hint: String = "please input", isCancelable: Boolean = false, delay: Long = 400, action: (data: String) -> Boolean = { false }) {
    // Handler() binds to the calling thread's Looper, so the caller must be on a thread that has
    // one. The block runs there after delay milliseconds.
    Handler().postDelayed({
        // Width is based on the shorter screen side, so the dialog keeps the same width in
        // portrait and landscape. On a 1080x2340 screen with ratio 0.8, the width is 864 px.
        val mMinWH = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val dialogObj = DialogPlus.newDialog(context).apply {
            setGravity(gravity)
            setExpanded(false)
            setCancelable(isCancelable)
            setContentWidth((mMinWH * ratio).toInt())
            // The transparent container lets the layout's own background and shape show through.
            setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            setContentHolder(ViewHolder(R.layout.dialog_layout_with_edit_view))
            setOnClickListener { mDialog, view ->
                when (view.id) {
                    R.id.btn_dialog_neg -> mDialog.dismiss()
                    // The dialog closes only when action returns true. With the default { false },
                    // the dialog stays open, so a caller can reject the input and keep it on
                    // screen.
                    R.id.btn_dialog_pos -> if (action(mDialog.holderView.findViewById<AppCompatEditText>(R.id.et_dialog_content)?.editableText.toString())) mDialog.dismiss()
                }
            }
        }.create()
        dialogObj.apply {
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).text = title
            holderView.findViewById<AppCompatEditText>(R.id.et_dialog_content).hint = hint
            show()
        }
    }, delay)
}

fun showEditViewDialog(gravity: Int = Gravity.CENTER, ratio: Float = 0.8f, title: String = "提示", hint: String = "please input", posText: String = "确定", negText: String = "取消", isCancelable: Boolean = false, delay: Long = 400, action: (data: String) -> Boolean = { false }) {
    Handler().postDelayed({
        val mMinWH = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        // The activity is looked up when the delayed block runs, not when this function is called,
        // so the dialog attaches to whichever activity is on top after the delay.
        val dialogObj = DialogPlus.newDialog(AppManager.getInstance().getTopActivity()).apply {
            setGravity(gravity)
            setExpanded(false)
            setCancelable(isCancelable)
            setContentWidth((mMinWH * ratio).toInt())
            setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            setContentHolder(ViewHolder(R.layout.dialog_layout_with_edit_view))
            setOnClickListener { mDialog, view ->
                when (view.id) {
                    R.id.btn_dialog_neg -> mDialog.dismiss()
                    R.id.btn_dialog_pos -> if (action(mDialog.holderView.findViewById<AppCompatEditText>(R.id.et_dialog_content)?.editableText.toString())) mDialog.dismiss()
                }
            }
        }.create()
        dialogObj.apply {
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).text = title
            // Unlike the overload that takes an Activity, this one overrides both button labels.
            // The other overload keeps the labels from the layout.
            holderView.findViewById<Button>(R.id.btn_dialog_neg).text = negText
            holderView.findViewById<Button>(R.id.btn_dialog_pos).text = posText
            holderView.findViewById<AppCompatEditText>(R.id.et_dialog_content).hint = hint
            show()
        }
    }, delay)
}

/**
 * Shows a title and message on the given activity. action runs after the positive button closes
 * the dialog.
 */
fun showTipsDialog(context: Activity, gravity: Int = Gravity.CENTER, ratio: Float = 0.8f, title: String = "提示", content: String = "Content", isCancelable: Boolean = false, delay: Long = 400, action: () -> Unit) {
    Handler().postDelayed({
        val mMinWH = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val dialogObj = DialogPlus.newDialog(context).apply {
            setGravity(gravity)
            setExpanded(false)
            setCancelable(isCancelable)
            setContentWidth((mMinWH * ratio).toInt())
            setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            setContentHolder(ViewHolder(R.layout.dialog_layout_with_tips))
            setOnClickListener { mDialog, view ->
                when (view.id) {
                    R.id.btn_dialog_neg -> mDialog.dismiss()
                    R.id.btn_dialog_pos -> {
                        // The dialog is dismissed before action runs, and action runs on every
                        // positive click.
                        mDialog.dismiss()
                        action()
                    }
                }
            }
        }.create()
        dialogObj.apply {
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).text = title
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_content).text = content
            show()
        }
    }, delay)
}

/**
 * Same as the overload above, but shown on the activity that is on top when the delay ends.
 */
fun showTipsDialog(gravity: Int = Gravity.CENTER, ratio: Float = 0.8f, title: String = "提示", content: String = "Content", isCancelable: Boolean = false, delay: Long = 400, action: () -> Unit) {
    Handler().postDelayed({
        val mMinWH = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val dialogObj = DialogPlus.newDialog(AppManager.getInstance().getTopActivity()).apply {
            setGravity(gravity)
            setExpanded(false)
            setCancelable(isCancelable)
            setContentWidth((mMinWH * ratio).toInt())
            setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            setContentHolder(ViewHolder(R.layout.dialog_layout_with_tips))
            setOnClickListener { mDialog, view ->
                when (view.id) {
                    R.id.btn_dialog_neg -> mDialog.dismiss()
                    R.id.btn_dialog_pos -> {
                        mDialog.dismiss()
                        action()
                    }
                }
            }
        }.create()
        dialogObj.apply {
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).text = title
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_content).text = content
            show()
        }
    }, delay)
}

/** Tips dialog without a cancel button, shown on the main thread after [delay]. */
fun showEnforceTipsDialog(gravity: Int = Gravity.CENTER, ratio: Float = 0.8f, title: String = "提示", content: String = "Content", delay: Long = 800, isCancelable: Boolean = false, action: () -> Unit) {
    runMain(delay) {
        val mMinWH = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val dialogObj = DialogPlus.newDialog(AppManager.getInstance().getTopActivity()).apply {
            setGravity(gravity)
            setExpanded(false)
            setCancelable(isCancelable)
            setContentWidth((mMinWH * ratio).toInt())
            setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            setContentHolder(ViewHolder(R.layout.dialog_layout_with_tips))
            setOnClickListener { mDialog, view ->
                when (view.id) {
                    R.id.btn_dialog_neg -> mDialog.dismiss()
                    R.id.btn_dialog_pos -> {
                        mDialog.dismiss()
                        action()
                    }
                }
            }
        }.create()
        dialogObj.apply {
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).text = title
            holderView.findViewById<AppCompatTextView>(R.id.tv_dialog_content).text = content
            // With the negative button gone and isCancelable false, the positive button is the
            // only way to close the dialog.
            holderView.findViewById<Button>(R.id.btn_dialog_neg).apply { visibility = View.GONE }
            show()
        }
    }
}

fun showListDialog(context: Activity, gravity: Int = Gravity.CENTER, ratio: Float = 1f, title: String = "提示", data: MutableList<String> = mutableListOf(), action: (text: String) -> Unit) {

}
