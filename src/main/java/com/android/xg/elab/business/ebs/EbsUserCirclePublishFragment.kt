/*
 * Shows the moments one user has published in a community list view and sends that view's actions
 * to DoctorCommunityViewModel. newInstance stores the user id, and init reads it back, turns on
 * deletion when it matches the signed-in profile, and requests the first page. Taps on a post
 * (like, favourite, comment, delete, play, share, full screen) become view-model calls or events.
 * The observers set up in bindObserver push each result back into the list by position. Any
 * success reloads the first page.
 */
package com.android.xg.elab.business.ebs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickMoreListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean
import com.android.xg.elab.databinding.FragmentEbsUserCirclePublishBinding
import com.android.xg.elab.event.ShareEvent
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.telnono.androidx.base.VideoActivity
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.arch.channel.sendEvent
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMFragment

@AndroidEntryPoint(BaseVMFragment::class)
class EbsUserCirclePublishFragment :
    Hilt_EbsUserCirclePublishFragment<DoctorCommunityViewModel, FragmentEbsUserCirclePublishBinding>(){
    
    companion object{
        /**
         * The id is stored under the "userId" key that initData reads; a null id is allowed and
         * becomes an empty string when it is read.
         */
        fun newInstance(userId: String?): EbsUserCirclePublishFragment {
            val args = Bundle()
            args.putString("userId", userId)

            val fragment = EbsUserCirclePublishFragment()
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * Assigned in initData from the fragment arguments; the success observer also reads it, so it
     * must be set before a success result arrives.
     */
    private lateinit var userId:String
    
    override fun bindObserver() {
        mViewBinding?.let { viewBinding->
            mViewModel?.let { viewModel ->
                viewModel.mUserDoctorCommunityMomentDynamic.observe(this@EbsUserCirclePublishFragment) {
                    // A refresh result replaces the whole list, and a later page is appended after
                    // the rows already shown.
                    if (it.isRefresh) {
                        viewBinding.doctorCommunityView.setDoctorCircleBeans(it)
                    } else {
                        viewBinding.doctorCommunityView.addDoctorCircleBeans(it)
                    }
                }
                // Reload the first page after a successful change
                viewModel.success.observe(this@EbsUserCirclePublishFragment) {
                    // "0" as the last moment id with a page size of 10 is the same first-page
                    // request that initData makes, so the list is rebuilt from the top.
                    mViewModel?.queryUserDynamic(userId, "0", 10)
                }
                viewModel.like.observe(this@EbsUserCirclePublishFragment) {
                    // The result carries the row's realPosition, so only that row is updated
                    // instead of the whole list being reloaded.
                    viewBinding.doctorCommunityView.notifyPraiseChange(it.isLike, it.realPosition)
                }
                viewModel.favourite.observe(this@EbsUserCirclePublishFragment) {
                    viewBinding.doctorCommunityView.notifyFavouriteChange(
                        it.isFavourite,
                        it.realPosition)
                }
                viewModel.moment.observe(this@EbsUserCirclePublishFragment) {
                    viewBinding.doctorCommunityView.notifyCommentChange(it.bean, it.realPosition)
                }
            }
        }
    }

    override fun init(root: View?) {
        initData()
    }
    
    private fun initData() {
        mViewBinding?.let { viewBinding ->
            userId = arguments?.getString("userId") ?: ""
            val userInfo = ELabProfileManager.getInstance().userInfo
            // Only the owner of the list may delete its items
            if (userInfo?.userId==userId) {
                viewBinding.doctorCommunityView.enableDelete()
            }
            viewBinding.doctorCommunityView.setFragmentManager(this)
            mViewModel?.queryUserDynamic(userId, "0", 10)
            viewBinding.doctorCommunityView.setOnDoctorCircleRefreshListener(object :
                OnDoctorCircleRefreshListener {
                // Refresh and load-more make the same call; the view supplies the last moment id
                // and page size for each case.
                override fun onRefresh(lastMomentId: String, pageSize: Int) {
                    mViewModel?.queryUserDynamic(userId, lastMomentId, pageSize)
                }

                override fun onLoadMore(lastMomentId: String, pageSize: Int) {
                    mViewModel?.queryUserDynamic(userId, lastMomentId, pageSize)
                }
            })
            viewBinding.doctorCommunityView.setDoctorCircleItemClickMoreListener(object :
                OnDoctorCircleItemClickMoreListener {
                override fun onDeleteItem(doctorCircleBean: DoctorCircleBean?, position: Int) {
                    // Any click in the bottom sheet closes it, but only the delete button with a
                    // non-null item sends the delete request. Its result arrives through success,
                    // which reloads page one.
                    DialogPlus.newDialog(requireActivity())
                        .setGravity(Gravity.BOTTOM)
                        .setExpanded(false)
                        .setContentBackgroundResource(R.drawable.shape_top_corner)
                        .setContentHolder(ViewHolder(R.layout.dialog_doctor_circle_more))
                        .setOnClickListener { dialog, view ->
                            if (view.id == R.id.tv_delete) {
                                if (doctorCircleBean != null) {
                                    mViewModel?.deleteDynamic(doctorCircleBean.momentId)
                                }
                            }
                            dialog.dismiss()
                        }
                        .create().show()
                }
            })
            viewBinding.doctorCommunityView.setDoctorCircleItemClickListener(object :
                OnDoctorCircleItemClickListener {
                override fun onClickHeader(user: UserBean) {

                }

                override fun onClickPrise(
                    doctorCircleBean: DoctorCircleBean?,
                    realPosition: Int,
                    isPraise: Boolean,
                ): Boolean {
                    if (doctorCircleBean != null) {
                        // isPraise is the current state, so the negation asks for the opposite: a
                        // praised post is sent false to remove the praise.
                        mViewModel?.like(doctorCircleBean.momentId, !isPraise, realPosition)
                    }
                    return false
                }

                override fun onClickFavourite(
                    doctorCircleBean: DoctorCircleBean?,
                    realPosition: Int,
                    isFavourite: Boolean,
                ): Boolean {
                    if (doctorCircleBean != null) {
                        // Negated in the same way as praise: a post already in favourites is sent
                        // false.
                        mViewModel?.favourite(doctorCircleBean.momentId, !isFavourite, realPosition)
                    }
                    return false
                }

                override fun onClickComment(
                    doctorCircleBean: DoctorCircleBean?,
                    realPosition: Int,
                    commentType: CommentType?,
                    commentBean: CommentBean?,
                ) {
                    // Nothing is sent unless the post, the comment and its content are all
                    // present.
                    if (doctorCircleBean == null) {
                        return
                    }
                    if (commentBean == null) {
                        return
                    }
                    val commentContent = commentBean.commentContent ?: return
                    val momentId = doctorCircleBean.momentId
                    // A COMMENT_TYPE_SINGLE comment targets childUserId. Every other type,
                    // including a null one, targets parentUserId. The result returns through the
                    // moment observer together with realPosition.
                    mViewModel?.moment(doctorCircleBean.momentId, commentContent,commentBean.commentId,if (commentBean.commentType == CommentType.COMMENT_TYPE_SINGLE) {
                        commentBean.childUserId
                    } else {
                        commentBean.parentUserId
                    }, realPosition)
                }

                override fun onClickShare(momentId: String?) {
                    // The share is sent as a ShareEvent for a handler elsewhere to pick up, and
                    // the id may be null.
                    sendEvent(ShareEvent(momentId))
                }

                override fun onPlayVideo(doctorCircleBean: DoctorCircleBean?, realPosition: Int) {
                    if (doctorCircleBean != null) {
                        // Records a view of the moment when its video starts; the row position
                        // travels with the request.
                        mViewModel?.view(doctorCircleBean.momentId, realPosition)
                    }
                }

                override fun onFullScreen(doctorVideoBean: DoctorVideoBean?) {
                    // A null video bean passes a null path to VideoActivity.
                    VideoActivity.startWithPath(requireContext(), doctorVideoBean?.playPath)
                }
            })
        }
    }
}
