/*
 * Serializable comment record with the names and IDs of two users, the content and a CommentType;
 * toBuild makes a default one for the current user.
 */
package com.android.xg.elab.business.ebs.community.bean

import com.android.xg.elab.profile.ELabProfileManager
import java.io.Serializable

open class CommentBean : Serializable {
    var commentId: String? = null

    /**
     * 评论类型
     */
    var commentType: CommentType? = null
    var parentUserName: String? = null
    var childUserName: String? = null
    var parentUserId: String? = null
    var childUserId: String? = null
    var commentContent: String? = null


    companion object {
        /**
         * 初始化CommentBean 默认
         */
        fun toBuild(): CommentBean {
            val commentBean = CommentBean()
            // childUserName gets the signed-in user's nickname only when the profile has user
            // info; otherwise it stays null, as do all the ID fields.
            ELabProfileManager.getInstance().userInfo?.let {
                commentBean.childUserName = it.nickName
            }
            commentBean.commentType = CommentType.COMMENT_TYPE_SINGLE
            commentBean.commentContent = ""
            return commentBean
        }
    }
}
