package com.android.xg.elab.business.ebs.community.impl;

import com.android.xg.elab.business.ebs.community.bean.CommentBean;
import com.android.xg.elab.business.ebs.community.bean.CommentType;
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean;
import com.android.xg.elab.business.ebs.community.bean.UserBean;
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean;

/**
 * Circle item actions. Praise and favourite return a success flag, and realPosition is always the
 * RecyclerView item index.
 */
public interface OnDoctorCircleItemClickListener {
    /**
     * Share is keyed only by the moment id, without any list position.
     */
    void onClickShare(String momentId);

    /**
     * @return 点赞是否成功
     */
    boolean onClickPrise(
        DoctorCircleBean doctorCircleBean, int realPosition, boolean isPraise
    );


    /**
     * @return 收藏是否成功
     */
    boolean onClickFavourite(
        DoctorCircleBean doctorCircleBean, int realPosition, boolean isFavourite
    );

    /**
     * 点击评论按钮或点击评论内容区域
     *
     * @param realPosition  RecyclerView Item index
     * @param commentBean   点击回复评论时的评论信息
     * @param commentType   点击的哪一个评论类型
     *
     */
    void onClickComment(
        DoctorCircleBean doctorCircleBean, int realPosition, CommentType commentType, CommentBean commentBean
    );


    /**
     * Header taps pass just the author as a UserBean, not the whole item.
     */
    void onClickHeader(UserBean user);

    /**
     * 播放视频
     *
     * @param realPosition RecyclerView Item index
     */
    void onPlayVideo(DoctorCircleBean doctorCircleBean, int realPosition);

    /**
     * 全屏播放视频
     *
     * @param doctorVideoBean 要播放的视频信息
     */
    void onFullScreen(DoctorVideoBean doctorVideoBean);
}
