package com.android.xg.elab.business.ebs.community.bean

/**
 *@description  :评论类型（单个，回复）
 */
enum class CommentType {

    /**
     * 单个
     */
    COMMENT_TYPE_SINGLE,

    /**
     * 回复
     */
    COMMENT_TYPE_REPLY
}
