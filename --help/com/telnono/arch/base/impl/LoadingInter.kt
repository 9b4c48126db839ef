package com.telnono.arch.base.impl

/**
 * Defaults live on the interface, so callers get a non-cancelable dialog unless they pass other
 * values.
 */
interface LoadingInter {
    /**
     * 显示提示弹窗
     */
    fun show()

    /**
     * 设置弹窗属性
     */
    fun setDialogConfig(isCancelable: Boolean = false, isCanceledOnTouchOutside: Boolean = false)

    /**
     * 设置弹窗title
     */
    fun setDialogTitle(title: String = "加载中")

    /**
     * 取消弹窗
     */
    fun dismiss()
}
