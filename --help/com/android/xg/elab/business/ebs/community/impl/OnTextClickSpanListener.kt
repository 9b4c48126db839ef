package com.android.xg.elab.business.ebs.community.impl

import com.android.xg.elab.business.ebs.community.bean.CommentBean

/**
 * Span taps carry only text; content taps carry the comment. Either may be null.
 */
interface OnTextClickSpanListener {
    fun onClickSpan(msg: String?)
    fun onClickContent(commentBean: CommentBean?)
}
