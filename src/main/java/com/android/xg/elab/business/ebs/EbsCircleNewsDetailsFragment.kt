/*
 * Shows the detail page of one moment in the doctor community list view. init reads the moment id
 * from the fragment arguments, starts the first query and routes each list-view callback to a
 * view-model call or an event, passing along the item's realPosition. bindObserver listens to the
 * view-model results and pushes each one back into the same view at that position, so the two
 * halves meet only through the view model's live data. The view model and view binding are
 * nullable, and each step is skipped while the one it uses is null.
 */
package com.android.xg.elab.business.ebs

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean
import com.android.xg.elab.event.ShareEvent
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.android.xg.elab.databinding.ActivityEbsCircleNewsDetailsBinding
import com.telnono.androidx.base.VideoActivity
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.channel.sendEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class EbsCircleNewsDetailsFragment : Hilt_EbsCircleNewsDetailsFragment<DoctorCommunityViewModel, ActivityEbsCircleNewsDetailsBinding>() {

    /**
     * The toolbar back arrow pops this fragment off the navigation stack.
     */
    override fun init(root: View) {
        setToolBar(title = "详情", toolbarColor = R.color.color_toolbar, onBackClick = {
            findNavController().navigateUp()
        })
        mViewBinding?.let {
            // Without a momentId no query is made and no refresh listener is set, though the item
            // click listener below is still installed.
            val momentId: String? = arguments?.getString(MOMENT_ID)
            it.doctorCommunityView.setFragmentManager(this)
            it.doctorCommunityView.setEnableRefresh(true)
            // Load-more is off because the page holds a single moment; pull-to-refresh stays on.
            it.doctorCommunityView.setEnableLoadMore(false)
            if (momentId != null) {
                mViewModel?.queryOneDynamic(momentId)

                // Both refresh and load-more reload the single moment shown here
                it.doctorCommunityView.setOnDoctorCircleRefreshListener(object : OnDoctorCircleRefreshListener {

                    // lastMomentId and pageSize are ignored; the query always uses the momentId
                    // read from the arguments.
                    override fun onRefresh(lastMomentId: String, pageSize: Int) {
                        mViewModel?.queryOneDynamic(momentId)
                    }


                    override fun onLoadMore(lastMomentId: String, pageSize: Int) {
                        mViewModel?.queryOneDynamic(momentId)
                    }
                })
            }

            it.doctorCommunityView.setDoctorCircleItemClickListener(object : OnDoctorCircleItemClickListener {
                // Sends the toggled state and returns that same toggled state to the view, e.g.
                // isPraise false sends isLike true and returns true.
                override fun onClickPrise(doctorCircleBean: DoctorCircleBean?, realPosition: Int, isPraise: Boolean): Boolean {
                    doctorCircleBean?.let { bean ->
                        mViewModel?.like(momentId = bean.momentId, isLike = !isPraise, realPosition = realPosition)
                    }
                    return !isPraise
                }

                override fun onClickFavourite(doctorCircleBean: DoctorCircleBean?, realPosition: Int, isFavourite: Boolean): Boolean {
                    doctorCircleBean?.let { bean ->
                        mViewModel?.favourite(momentId = bean.momentId, isFavourite = !isFavourite, realPosition = realPosition)
                    }
                    // Unlike onClickPrise, this returns false whatever isFavourite was.
                    return false
                }

                override fun onClickComment(doctorCircleBean: DoctorCircleBean?, realPosition: Int, commentType: CommentType?, commentBean: CommentBean?) {
                    // Nothing is sent when the moment, the comment or its text is null.
                    if (doctorCircleBean == null || commentBean == null) {
                        return
                    }
                    val content = commentBean.commentContent ?: return
                    val momentId = doctorCircleBean.momentId
                    // The commentId becomes the parent id of the new comment. A reply to a
                    // COMMENT_TYPE_SINGLE comment is addressed to its childUserId; any other type,
                    // including a null type, goes to parentUserId.
                    mViewModel?.moment(
                        momentId = momentId,
                        content = content,
                        parentId = commentBean.commentId,
                        replyUserId = if (commentBean.commentType == CommentType.COMMENT_TYPE_SINGLE) commentBean.childUserId else commentBean.parentUserId,
                        realPosition = realPosition
                    )
                }

                override fun onClickHeader(user: UserBean?) {
                }

                override fun onClickShare(momentId: String?) {
                    // Sharing goes out as an event rather than through the view model; momentId
                    // may be null.
                    sendEvent(ShareEvent(momentId))
                }

                // Playing a video reports a view for the moment at realPosition.
                override fun onPlayVideo(doctorCircleBean: DoctorCircleBean?, realPosition: Int) {
                    doctorCircleBean?.let { bean ->
                        mViewModel?.view(momentId = bean.momentId, realPosition = realPosition)
                    }
                }

                override fun onFullScreen(doctorVideoBean: DoctorVideoBean?) {
                    // requireContext throws if the fragment is not attached; a null video bean
                    // passes a null path.
                    val requireContext = requireContext()
                    VideoActivity.startWithPath(requireContext, doctorVideoBean?.playPath)
                }
            })
        }
    }

    override fun bindObserver() {
        mViewBinding?.let { binding ->
            mViewModel?.mOneDoctorCommunityMomentDynamic?.observe(this) {
                // Only refresh results replace the list; a result with isRefresh false is dropped.
                if (it.isRefresh) {
                    binding.doctorCommunityView.setDoctorCircleBeans(it)
                }
            }
            // Each result carries the realPosition given by the click handler, so the view updates
            // the row that was tapped.
            mViewModel?.like?.observe(this) {
                //点赞/取消点赞
                binding.doctorCommunityView.notifyPraiseChange(it.isLike, it.realPosition)
            }
            mViewModel?.favourite?.observe(this) {
                //收藏/取消收藏
                binding.doctorCommunityView.notifyFavouriteChange(it.isFavourite, it.realPosition)
            }
            mViewModel?.moment?.observe(this) {
                //发表一级评论、发表二级评论
                binding.doctorCommunityView.notifyCommentChange(it.bean, it.realPosition)
            }
        }
    }

    companion object {
        /**
         * Argument key read in init; the moment id must be stored under it as a String.
         */
        val MOMENT_ID = "momentId"
    }
}
