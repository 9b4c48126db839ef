/*
 * Serializable data for one doctor-circle moment: its view type, view count, author, favourite and
 * praise flags, plus lists of comments and praises. isShowComment and isShowPraise track whether
 * those lists are non-empty, and the list setters and the add and remove methods recompute them.
 * Setting isPraise adds or removes the current user's PraiseBean, built by PraiseBean.toBuild, so
 * the flag and the list change together.
 */
package com.android.xg.elab.business.ebs.community.bean

import java.io.Serializable

/**
 *@description  :医生圈数据bean
 */
class DoctorCircleBean : Serializable {
    var viewType: Int = 0
    var wordAndVideoBean: WordAndVideoBean? = null

    /**
     * 是否展开
     */
    var isExpanded: Boolean = false

    /**
     * 查看次数
     */
    var viewCount: Int = 0

    /**
     * 动态ID
     */
    var momentId: String = ""


    var userBean: UserBean? = null

    /**
     * 是否收藏
     */
    var isFavourite: Boolean = false

    /**
     * 是否赞
     */
    var isPraise: Boolean = false

        set(isPraise) {
            field = isPraise
            // true adds the current user's praise through addPraiseBeans, and false removes every
            // praise with that user's ID through removePraiseBeans; for example, praising as user
            // A with B already listed leaves B and A, and unpraising then leaves B.
            if (isPraise) {
                addPraiseBeans(praiseBean = PraiseBean.toBuild())
            } else {
                removePraiseBeans(praiseBean = PraiseBean.toBuild())
            }
        }

    //是否展示赞
    var isShowPraise: Boolean = false

    //是否展示评论
    var isShowComment: Boolean = false
        /**
         * Changed by the commentBeans setter and addCommentBean.
         */
        private set

    /**
     * 创建时间
     */
    var createdTime: Long = 0

    //评论
    var commentBeans: MutableList<CommentBean>? = null
        set(commentBeans) {
            isShowComment = commentBeans!!.size > 0
            field = commentBeans
        }

    //赞
    var praiseBeans: MutableList<PraiseBean>? = null
        set(praiseBeans) {
            // A null list counts as empty, so isShowPraise turns false.
            isShowPraise = if (praiseBeans != null) praiseBeans.size > 0 else false
            field = praiseBeans
        }

    /**
     * 添加评论
     */
    fun addCommentBean(commentBean: CommentBean) {
        // A null list is created on the first comment, and adding any comment turns isShowComment
        // on.
        if (commentBeans == null) {
            commentBeans = mutableListOf()
        }
        commentBeans!!.add(commentBean)
        isShowComment = true
    }

    /**
     * 添加赞，同一用户的赞会被替换
     */
    fun addPraiseBeans(praiseBean: PraiseBean) {
        if (praiseBeans == null) {
            praiseBeans = ArrayList<PraiseBean>()
        }
        var isExist = false
        for (i in 0 until praiseBeans!!.size) {
            val pr = praiseBeans!![i]
            if (pr.praiseUserId.equals(other = praiseBean.praiseUserId, ignoreCase = false)) {
                praiseBeans!!.remove(pr)
                praiseBeans!!.add(praiseBean)
                isExist = true
            } else {
                isExist = false
            }
        }
        if (!isExist) {
            praiseBeans!!.add(praiseBean)
        }
        isShowPraise = if (praiseBeans != null) praiseBeans!!.size > 0 else false
    }

    /**
     * remove praiseBeans
     */
    fun removePraiseBeans(praiseBean: PraiseBean) {
        if (praiseBeans == null) {
            praiseBeans = ArrayList<PraiseBean>()
        }
        praiseBeans?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val pr = iterator.next()
                // IDs compare exactly, with case kept; removing through the iterator is what lets
                // entries drop during the walk without a ConcurrentModificationException.
                if (pr.praiseUserId.equals(other = praiseBean.praiseUserId, ignoreCase = false)) {
                    iterator.remove()
                }
            }
            isShowPraise = it.size > 0
        }


    }

}
