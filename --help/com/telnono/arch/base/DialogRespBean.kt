package com.telnono.arch.base

/**
 * By default neither back press nor an outside tap dismisses the dialog.
 */
data class DialogRespBean(
    var title: String = "加载中...",
    var isCancelable: Boolean = false,
    var isCanceledOnTouchOutside: Boolean = false
)
