/*
 * Shows the doctor circle feed and the user's header, and connects the feed widget with
 * DoctorCommunityViewModel. bindObserver pushes view model results (pages, like, favourite and
 * comment outcomes, errors) into doctorCommunityView. The listeners set in initDoctorCircle turn
 * taps and scrolling in that widget into view model calls or navigation. The unread-news badge
 * goes through the event channel: the fragment sends requestDoctorCirCleNewsEventTAG, and a
 * DoctorCirCleNewsEvent tagged responseDoctorCirCleNewsCountTAG brings back the count. Publishing
 * from the floating button depends on the stored user's authentication status.
 */
package com.android.xg.elab.business.ebs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.auth.AuthStatusActivity
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean
import com.android.xg.elab.databinding.FragmentEbsBinding
import com.android.xg.elab.event.DoctorCirCleNewsEvent
import com.android.xg.elab.event.PublishEvent
import com.android.xg.elab.event.ShareEvent
import com.android.xg.elab.event.requestDoctorCirCleNewsEventTAG
import com.android.xg.elab.event.responseDoctorCirCleNewsCountTAG
import com.android.xg.elab.model.bean.Authen
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.business.showAuthDialog
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.telnono.androidx.base.VideoViewActivity
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.click
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.channel.receiveEvent
import com.telnono.arch.channel.sendEvent
import com.telnono.arch.channel.sendTag
import com.telnono.arch.glide.GlideRoundTransform
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(BaseVMFragment::class)
class EBSFragment : Hilt_EBSFragment<DoctorCommunityViewModel, FragmentEbsBinding>() {
    override fun bindObserver() {
        mViewBinding?.apply {
            mViewModel?.apply {
                // Observers use viewLifecycleOwner, so they stop delivering once the fragment's
                // view is destroyed.
                mDoctorCommunityMomentDynamic.observe(viewLifecycleOwner) {
                    // A refresh result replaces the whole list, while a load-more result is
                    // appended to the items already shown.
                    if (it.isRefresh) {
                        doctorCommunityView.setDoctorCircleBeans(it)
                    } else {
                        doctorCommunityView.addDoctorCircleBeans(it)
                    }
                }
                // Like, favourite and comment results carry realPosition, so only the item at that
                // position is told to change.
                like.observe(viewLifecycleOwner) {
                    doctorCommunityView.notifyPraiseChange(
                        it.isLike,
                        it.realPosition
                    )
                }
                favourite.observe(viewLifecycleOwner) {
                    doctorCommunityView.notifyFavouriteChange(
                        it.isFavourite,
                        it.realPosition
                    )
                }
                moment.observe(viewLifecycleOwner) {
                    doctorCommunityView.notifyCommentChange(
                        it.bean,
                        it.realPosition
                    )
                }
                appError.observe(viewLifecycleOwner) {
                    doctorCommunityView.setError(it.msg)
                }
            }
            // Each unread-count reply rewrites the news badge in the header.
            receiveEvent<DoctorCirCleNewsEvent>(responseDoctorCirCleNewsCountTAG) {
                initDoctorCircleMessage(it.unread)
            }
        }
    }

    override fun init(root: View?) {
        setToolBar(
            title = getString(R.string.elab_ebs_doctor_circle_title),
            titleColor = R.color.color_toolbar_title,
            background = R.color.color_toolbar
        )
        mViewBinding?.apply {
            // Only the two ends of the scroll change the title. An offset of 0 means fully
            // expanded and clears it. With totalScrollRange 300, an offset of -300 means fully
            // collapsed, which shows the centered title. Offsets in between leave the last title
            // as it was.
            appbar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                when {
                    verticalOffset == 0 -> {
                        collapsingToolbar.title = ""
                    }
                    abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        collapsingToolbar.title =
                            getString(R.string.elab_ebs_doctor_circle_title)
                        collapsingToolbar.expandedTitleGravity = Gravity.CENTER
                    }
                }
            }
            // The feed setup also sends the first unread-count request. initDoctorCircleMessage
            // with no argument uses count 0, which starts the badge hidden.
            initDoctorCircleHeader()
            initDoctorCircle()
            initDoctorCircleMessage()
            initAuth()
            initEvent()
            initListener()
        }
    }

    private fun initListener() {
        // Tapping the news badge opens the circle news screen.
        mViewBinding?.includeDoctorCircleHeaderView?.ivHeaderNews?.onClick {
            findNavController().navigate(R.id.action_navigation_ebs_to_ebsCircleNewsFragment)
        }
    }

    private fun initEvent() {
        // Any PublishEvent reloads the feed through queryMomentDynamic with its default arguments,
        // so a new post shows up.
        receiveEvent<PublishEvent> {
            mViewModel?.queryMomentDynamic()
        }
    }

    private fun initAuth() {
        mViewBinding?.apply {
            // Nothing happens when there is no stored user info. SUCCESS opens the publish screen,
            // RUNNING and FAILURE open AuthStatusActivity with that status, and any other authen
            // value shows the auth dialog. Playing videos are paused before leaving for another
            // screen, but not before the dialog.
            floatingActionButton.click {
                val userInfo = ELabProfileManager.getInstance().userInfo
                if (userInfo != null) {
                    when(userInfo.authen) {
                        Authen.SUCCESS.value -> {
                            doctorCommunityView.pauseAll()
                            toPublish()
                        }
                        Authen.RUNNING.value -> {
                            doctorCommunityView.pauseAll()
                            AuthStatusActivity.start(requireContext(), Authen.RUNNING)
                        }
                        Authen.FAILURE.value -> {
                            doctorCommunityView.pauseAll()
                            AuthStatusActivity.start(requireContext(), Authen.FAILURE)
                        }
                        else -> {
                            showAuthDialog(requireContext())
                        }
                    }
                }
            }
        }
    }

    private fun toPublish() {
        EbsCase2Activity.startEbsCaseActivity(requireContext())
    }

    private fun initDoctorCircle() {
        // Asks for the unread count as soon as the feed is set up.
        sendTag(requestDoctorCirCleNewsEventTAG)
        mViewBinding?.apply {
            mViewModel?.queryMomentDynamic()
            doctorCommunityView.setFragmentManager(this@EBSFragment)
            doctorCommunityView.setOnDoctorCircleRefreshListener(object :
                OnDoctorCircleRefreshListener {
                // A pull-to-refresh also asks for the unread count again; load-more only fetches
                // the next page. Both pass along the view's lastMomentId and pageSize.
                override fun onRefresh(
                    lastMomentId: String,
                    pageSize: Int
                ) {
                    sendTag(requestDoctorCirCleNewsEventTAG)
                    mViewModel?.queryMomentDynamic(lastMomentId, pageSize)
                }

                override fun onLoadMore(
                    lastMomentId: String,
                    pageSize: Int
                ) {
                    mViewModel?.queryMomentDynamic(lastMomentId, pageSize)
                }
            })

            doctorCommunityView.setDoctorCircleItemClickListener(object :
                OnDoctorCircleItemClickListener {
                // Tapping an author's header opens that user's circle, with the UserBean passed as
                // a Serializable under EBSUserCircleInfoFragment.USER.
                override fun onClickHeader(user: UserBean?) {
                    findNavController().navigate(
                        R.id.action_navigation_ebs_to_EBSUserCircleFragment,
                        Bundle().apply {
                            putSerializable(EBSUserCircleInfoFragment.USER, user)
                        })
                }

                // Asks the view model for the opposite of the current state and returns that new
                // state right away. For example, isPraise false sends like=true and returns true.
                override fun onClickPrise(
                    doctorCircleBean: DoctorCircleBean?,
                    position: Int,
                    isPraise: Boolean
                ): Boolean {
                    doctorCircleBean?.apply {
                        mViewModel?.like(momentId = momentId, !isPraise, realPosition = position)
                    }
                    return !isPraise
                }

                // The request also flips the current state, but the return value is false whatever
                // the state. Favourite results reach the view through notifyFavouriteChange in
                // bindObserver.
                override fun onClickFavourite(doctorCircleBean: DoctorCircleBean?, position: Int, isFavourite: Boolean): Boolean {
                    doctorCircleBean?.apply {
                        mViewModel?.favourite(momentId = momentId, !isFavourite, realPosition = position)
                    }

                    return false
                }

                // Nothing is sent unless the moment, the comment and its commentContent are all
                // non-null. Inside the innermost apply, this is the comment text. A
                // COMMENT_TYPE_SINGLE comment targets childUserId; every other type targets
                // parentUserId.
                override fun onClickComment(
                    doctorCircleBean: DoctorCircleBean?,
                    position: Int,
                    commentType: CommentType?,
                    comment: CommentBean?
                ) {
                    doctorCircleBean?.apply {
                        comment?.apply {
                            commentContent?.apply {
                                momentId
                                mViewModel?.moment(
                                    momentId,
                                    this,
                                    comment.commentId,
                                    if (comment.commentType == CommentType.COMMENT_TYPE_SINGLE) comment.childUserId else comment.parentUserId,
                                    position
                                )
                            }

                        }
                    }

                }

                // Sharing is handed off as a ShareEvent on the event channel, with only the moment
                // id.
                override fun onClickShare(momentId: String) {
                    ShareEvent(momentId).sendEvent()
                }

                // Starting playback reports a view for that moment, with its position so the
                // matching item can be updated.
                override fun onPlayVideo(doctorCircleBean: DoctorCircleBean?, realPosition: Int) {
                    doctorCircleBean?.apply {
                        mViewModel?.view(
                            momentId = momentId,
                            realPosition = realPosition
                        )
                    }
                }

                // Opens the video full screen with its playPath. A null bean passes a null path.
                override fun onFullScreen(doctorVideoBean: DoctorVideoBean?) {
                    VideoViewActivity.startWithPath(
                        requireContext(),
                        doctorVideoBean?.playPath,
                        isFullScreen = true,
                    )
                }
            })
        }
    }

    /**
     * The avatar is loaded only when user info exists. The launcher icon shows until the image
     * loads, and the image is center-cropped before the rounding transform.
     */
    private fun initDoctorCircleHeader() {
        mViewBinding?.apply {
            // user avatar
            val userInfo = ELabProfileManager.getInstance().userInfo
            if (userInfo != null) {
                Glide.with(requireContext())
                    .load(userInfo.avatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(CenterCrop(), GlideRoundTransform())
                    .into(includeDoctorCircleHeaderView.ivHeaderAvatar)
            }

            // Tapping the user's own avatar opens the same user circle screen, passing
            // UserBean.toBuild() under the USER key.
            includeDoctorCircleHeaderView.ivHeaderAvatar.click {
                findNavController().navigate(
                    R.id.action_navigation_ebs_to_EBSUserCircleFragment,
                    Bundle().apply {
                        putSerializable(EBSUserCircleInfoFragment.USER, UserBean.toBuild())
                    })
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. For count 0 the badge is hidden. For count 3
     * the ebs_news string is formatted with 3 and the badge is shown.
     */
    private fun initDoctorCircleMessage(count: Int = 0) {
        this@EBSFragment.context?.apply {
            mViewBinding?.apply {
                includeDoctorCircleHeaderView.ivHeaderNews.apply {
                    text = String.format(resources.getString(R.string.ebs_news), count)
                    visibility = if (count == 0) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
