/*
 * Shows a user's favourited community moments in a list view and forwards item actions such as
 * praise, favourite, comment, share and video play to the view model. `newInstance` puts `userId`
 * into the arguments, and `init` reads it back. `init` also requests the first page and installs
 * the listeners. Each result comes back through the LiveData observers set up in `bindObserver`,
 * which update the list view either wholesale or at the row given by `realPosition`.
 */
package com.android.xg.elab.business.ebs

import android.os.Bundle
import android.view.View
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean
import com.android.xg.elab.databinding.FragmentEbsUserCirclePublishBinding
import com.android.xg.elab.event.ShareEvent
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.telnono.androidx.base.VideoActivity
import com.telnono.arch.channel.sendEvent
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMFragment

/**
 * 用户-收藏
 */
@AndroidEntryPoint(BaseVMFragment::class)
class EbsUserCircleFavouriteFragment : Hilt_EbsUserCircleFavouriteFragment<DoctorCommunityViewModel, FragmentEbsUserCirclePublishBinding>() {
    private var userId: String? = null

    companion object {
        /**
         * A null `userId` is still stored under the "userId" key, so later reads of that key
         * return null.
         */
        fun newInstance(userId: String?): EbsUserCircleFavouriteFragment {
            val fragment = EbsUserCircleFavouriteFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun bindObserver() {
        // If the binding or view model is null, the method returns before any observer is
        // registered, so no later result reaches the list.
        val viewBinding = mViewBinding ?: return
        val viewModel = mViewModel ?: return
        viewModel.mUserFavouriteDoctorCommunityMomentDynamic.observe(this) {
            // A refresh result replaces the list contents, and any other result is appended as the
            // next page.
            if (it.isRefresh) {
                viewBinding.doctorCommunityView.setDoctorCircleBeans(it)
            } else {
                viewBinding.doctorCommunityView.addDoctorCircleBeans(it)
            }
        }

        mViewModel?.like?.observe(this) {
            // Only the row at `realPosition` is updated, so the position sent with the request
            // must still match the list when the result arrives.
            viewBinding.doctorCommunityView.notifyPraiseChange(it.isLike, it.realPosition)
        }

        mViewModel?.favourite?.observe(this) {
            viewBinding.doctorCommunityView.notifyFavouriteChange(it.isFavourite, it.realPosition)
        }

        mViewModel?.moment?.observe(this) {
            viewBinding.doctorCommunityView.notifyCommentChange(it.bean, it.realPosition)
        }
    }

    override fun init(root: View) {
        initData()
    }

    private fun initData() {
        val viewBinding = mViewBinding ?: return
        // The fragment is created through newInstance; a missing "userId" argument gives "".
        userId = arguments?.getString("userId") ?: ""
        // 内容
        viewBinding.doctorCommunityView.setFragmentManager(this)
        // The first page is requested with "0" as the last moment id and a page size of 10.
        mViewModel?.queryFavouriteDynamic("0", 10)
        viewBinding.doctorCommunityView.setOnDoctorCircleRefreshListener(object : OnDoctorCircleRefreshListener {
            // Refresh and load more make the same query, so the list view's `lastMomentId` alone
            // decides which page is fetched.
            override fun onRefresh(lastMomentId: String, pageSize: Int) {
                mViewModel?.queryFavouriteDynamic(lastMomentId, pageSize)
            }

            override fun onLoadMore(lastMomentId: String, pageSize: Int) {
                mViewModel?.queryFavouriteDynamic(lastMomentId, pageSize)
            }
        })
        viewBinding.doctorCommunityView.setDoctorCircleItemClickListener(object : OnDoctorCircleItemClickListener {
            override fun onClickHeader(user: UserBean?) {
            }

            override fun onClickPrise(doctorCircleBean: DoctorCircleBean?, realPosition: Int, isPraise: Boolean): Boolean {
                doctorCircleBean?.let {
                    // The request carries the opposite of the current praise state, and the row
                    // changes only when the `like` observer fires.
                    mViewModel?.like(it.momentId, !isPraise, realPosition)
                }
                return false
            }

            override fun onClickFavourite(doctorCircleBean: DoctorCircleBean?, realPosition: Int, isFavourite: Boolean): Boolean {
                doctorCircleBean?.let {
                    // The request carries the inverse of `isFavourite`, and the row is updated
                    // later by the `favourite` observer.
                    mViewModel?.favourite(it.momentId, !isFavourite, realPosition)
                }
                return false
            }

            override fun onClickComment(doctorCircleBean: DoctorCircleBean?, realPosition: Int, commentType: CommentType?, commentBean: CommentBean?) {
                doctorCircleBean?.let {
                    // A tap with no comment bean or no comment content sends nothing.
                    val commentContent = commentBean?.commentContent ?: return@let
                    val momentId = doctorCircleBean.momentId
                    // For a `COMMENT_TYPE_SINGLE` comment the target user is `childUserId`, and
                    // for every other type it is `parentUserId`.
                    mViewModel?.moment(
                        doctorCircleBean.momentId,
                        commentContent, commentBean.commentId,
                        if (commentBean.commentType == CommentType.COMMENT_TYPE_SINGLE) commentBean.childUserId else commentBean.parentUserId, realPosition
                    )
                }
            }

            override fun onClickShare(momentId: String) {
                // Sharing is not handled here; a `ShareEvent` carrying the moment id is sent
                // through the event channel.
                sendEvent(ShareEvent(momentId))
            }

            override fun onPlayVideo(doctorCircleBean: DoctorCircleBean?, realPosition: Int) {
                doctorCircleBean?.let {
                    mViewModel?.view(doctorCircleBean.momentId, realPosition)
                }
            }

            override fun onFullScreen(doctorVideoBean: DoctorVideoBean?) {
                // `playPath` is passed as is, even when the video bean is null.
                VideoActivity.startWithPath(requireContext(), doctorVideoBean?.playPath)
            }
        })
    }
}
