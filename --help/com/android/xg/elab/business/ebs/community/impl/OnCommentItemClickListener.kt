package com.android.xg.elab.business.ebs.community.impl

import com.android.xg.elab.business.ebs.community.bean.CommentBean

/**
 * Comment row tap; the clicked CommentBean is passed straight to the handler.
 */
interface OnCommentItemClickListener {
    /**
     * 评论item点击事件
     *
     * @param commentBean 评论类
     */
    fun onClickCommentItem(commentBean: CommentBean)
}
