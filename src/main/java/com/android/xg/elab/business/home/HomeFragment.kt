/*
 * The home screen shows one vertical list built from three row kinds: a link header with a
 * three-page pager, a meeting summary with a calendar and a nested meeting list, and a news
 * summary with a nested news list. init sets up the toolbar and sets the pull-to-refresh page to
 * request home data. It also registers the row types and the code that binds each one.
 * bindObserver later puts every list the view model emits into the outer list and switches the
 * page from loading to content. Each row rebuilds its nested adapter or pager every time it is
 * bound. Clicks either follow navigation actions or start the meeting activity.
 */
package com.android.xg.elab.business.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.information.InformationDetailsFragment
import com.android.xg.elab.business.meet.MeetParentActivity
import com.android.xg.elab.business.scan.ScanActivity
import com.android.xg.elab.databinding.FragmentHomeBinding
import com.android.xg.elab.databinding.ItemHomeHeaderBinding
import com.android.xg.elab.databinding.ItemHomeInformationBinding
import com.android.xg.elab.databinding.ItemHomeInformationShortBinding
import com.android.xg.elab.databinding.ItemHomeMeetInfoShortBinding
import com.android.xg.elab.databinding.ItemHomeMeetingBinding
import com.android.xg.elab.model.ui.UIModelHomeInformation
import com.android.xg.elab.model.ui.UIModelHomeInformationItem
import com.android.xg.elab.model.ui.UIModelHomeLink
import com.android.xg.elab.model.ui.UIModelHomeMeeting
import com.android.xg.elab.model.ui.UIModelHomeMeetingItem
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.MeetingStatus
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.calendar.Calendar
import com.telnono.androidx.calendar.CalendarUtil
import com.telnono.androidx.calendar.CalendarView
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.base.extend.onDoubleClick
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's annotation with an explicit base class generates Hilt_HomeFragment as a subclass of
 * BaseVMFragment. The fragment extends that generated class, so it gets injection while keeping
 * the base's view model and binding type parameters.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class HomeFragment : Hilt_HomeFragment<ELabViewModel, FragmentHomeBinding>() {

    /**
     * Only registers handlers and row types. Nothing is shown until the observer set up in
     * bindObserver delivers models, so both methods are needed before the screen fills.
     */
    override fun init(root: View?) {
        // The scan icon is passed in but showScan is false. The bar backdrop is a left-to-right
        // gradient between the two home status colors over a transparent toolbar tint. The
        // left-click lambda opens the scan screen.
        setToolBar(scanIcon = com.android.xg.elab.R.drawable.icon_scan, showScan = false, toolBarTint = com.telnono.arch.R.color.transparent, barTint = (
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        getColor(com.android.xg.elab.R.color.color_home_status_start),
                        getColor(com.android.xg.elab.R.color.color_home_status_end)
                    )
                )
                ),
        leftClick = {
            //跳转扫一扫
            ScanActivity.start(requireContext())
        })

        // The whole setup is skipped when the binding is null, so no list or refresh handler
        // exists in that case.
        mViewBinding?.run {
            //初始化page组件
            page.onRefresh {
                // A pull to refresh only asks the view model to reload. The new list arrives
                // through the homeData observer, not through this callback.
                mViewModel?.getHomeData()
            }.showLoading()

            // Each model class maps to its own layout. The single onBind below handles all three
            // row kinds: every block asks for its own binding class and does nothing when the row
            // holds another one.
            rv.linear().setup {
                addType<UIModelHomeLink>(R.layout.item_home_header)
                addType<UIModelHomeMeeting>(R.layout.item_home_meet_info_short)
                addType<UIModelHomeInformation>(R.layout.item_home_information_short)
                onBind {
                    //首页头部申明
                    getBindingOrNull<ItemHomeHeaderBinding>()?.apply {
                        // llLinkElab gets two handlers through onDoubleClick. One selects pager
                        // page 0 and the other navigates to the E-LAB destination. Which gesture
                        // fires which handler is decided by onDoubleClick.
                        getModelOrNull<UIModelHomeLink>()?.let { homeLink ->
                            llLinkElab.onDoubleClick({
                                vp2.setCurrentItem(0)
                            }, {
                                //跳转E-LAB业务
                                findNavController().navigate(com.android.xg.elab.R.id.action_navigation_home_to_navigation_elab)
                            })
                            // The index chosen here must match the position of LinkEBSFragment in
                            // the list built below.
                            llLinkEbs.onClick {
                                //数字军武业务
                                vp2.setCurrentItem(1)
                            }
                            // Index 2 selects LinkMeetFragment, the last of the three pages.
                            llLinkMeetting.onClick {
                                //视频会议业务
                                vp2.setCurrentItem(2)
                            }
                            // Page order fixes what indices 0, 1 and 2 mean for the link buttons
                            // above. Only LinkELabFragment receives the header model's data. A new
                            // list of fragments is built every time the header row is bound.
                            val list = arrayListOf<Fragment>(
                                LinkELabFragment(homeLink.data),
                                LinkEBSFragment(),
                                LinkMeetFragment()
                            )
                            // The pages are hosted as children of this fragment, through
                            // childFragmentManager and the fragment's lifecycle. Every bind
                            // replaces the pager's adapter with a new one.
                            vp2.adapter = ViewPagerAdapter(
                                list,
                                childFragmentManager,
                                lifecycle
                            )
                        }
                    }
                    //会议信息
                    getBindingOrNull<ItemHomeMeetInfoShortBinding>()?.apply {
                        // The calendar listener, the week start and the nested meeting adapter are
                        // all set up again whenever this row is bound. The nested list's contents
                        // are then replaced with model.data.
                        getModelOrNull<UIModelHomeMeeting>()?.let { model ->
                            calendarView.setOnCalendarSelectListener(
                                object : CalendarView.OnCalendarSelectListener {
                                    override fun onCalendarOutOfRange(calendar: Calendar?) {
                                    }

                                    override fun onCalendarSelect(
                                        calendar: Calendar?,
                                        isClick: Boolean
                                    ) {
                                    }
                                }
                            )
                            calendarView.setWeekStart(CalendarUtil.getStartWeek() - 1, true)

                            //初始化会议内容
                            rvMeetingInfo.linear().setup {
                                // Meeting entries use their own layout inside this row's recycler,
                                // separate from the outer list's row types.
                                addType<UIModelHomeMeetingItem>(R.layout.item_home_meeting)
                                onBind {
                                    getBindingOrNull<ItemHomeMeetingBinding>()?.apply {
                                        // Status and role each set both the text and the color of
                                        // their label. Every branch writes both, so a recycled
                                        // view never keeps the previous item's text or color.
                                        getModelOrNull<UIModelHomeMeetingItem>()?.let { itemModel ->
                                            when (itemModel.status) {
                                                // Only RUNNING and NOT_STARTED have their own text
                                                // and color. These are also the only two statuses
                                                // the click handler below lets the user open.
                                                MeetingStatus.RUNNING -> {
                                                    //进行中
                                                    tvMeetingStatus.text =
                                                        getString(com.android.xg.elab.R.string.string_elab_home_meeting_status_running)
                                                    tvMeetingStatus.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_status_running))
                                                }
                                                MeetingStatus.NOT_STARTED -> {
                                                    //未开始
                                                    tvMeetingStatus.text =
                                                        getString(com.android.xg.elab.R.string.string_elab_home_meeting_status_not_started)
                                                    tvMeetingStatus.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_status_not_start))
                                                }
                                                MeetingStatus.ENDED -> {  // 已结束
                                                    tvMeetingStatus.text =
                                                        getString(com.android.xg.elab.R.string.string_elab_home_meeting_status_end)
                                                    tvMeetingStatus.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_status_end))
                                                }
                                                // A canceled meeting shows the cancel text but
                                                // reuses the not-started color.
                                                MeetingStatus.CANCELED -> {  // 已取消
                                                    tvMeetingStatus.text =
                                                        getString(com.android.xg.elab.R.string.string_elab_home_meeting_status_cancel)
                                                    tvMeetingStatus.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_status_not_start))
                                                }
                                                else -> {
                                                    // Any status not matched above is shown exactly like
                                                    // an ended meeting, with the same text and color.
                                                    tvMeetingStatus.text =
                                                        getString(com.android.xg.elab.R.string.string_elab_home_meeting_status_end)
                                                    tvMeetingStatus.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_status_end))
                                                }
                                            }
                                            // ROOM_OWNER maps to the host label and MANAGER to the
                                            // honorable-guest label. GENERAL_USER and any other
                                            // role show the attendee label.
                                            when (itemModel.role) {
                                                //您作为
                                                MeetingRole.ROOM_OWNER -> {
                                                    tvMeetingRole.text =
                                                        getString(com.android.xg.elab.R.string.string_home_meeting_role_host)
                                                    //主持人
                                                    tvMeetingRole.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_host))
                                                }
                                                MeetingRole.MANAGER -> {
                                                    tvMeetingRole.text =
                                                        getString(com.android.xg.elab.R.string.string_home_meeting_role_honorable_guest)
                                                    //尊贵嘉宾
                                                    tvMeetingRole.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_honorable_guest))
                                                }
                                                MeetingRole.GENERAL_USER -> {
                                                    tvMeetingRole.text =
                                                        getString(com.android.xg.elab.R.string.string_home_meeting_role_attendees)
                                                    //参会人
                                                    tvMeetingRole.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_attendees))
                                                }
                                                else -> {
                                                    // A role outside the three listed falls back to the
                                                    // attendee text and color, the same as GENERAL_USER.
                                                    tvMeetingRole.text =
                                                        getString(com.android.xg.elab.R.string.string_home_meeting_role_attendees)
                                                    tvMeetingRole.setTextColor(getColor(com.android.xg.elab.R.color.color_home_meeting_attendees))
                                                }
                                            }
                                            //会议室
                                            tvMeetingNumber.text = itemModel.roomId.toString()
                                            //标题
                                            tvMeetingTitle.text = "${"【"}${itemModel.title}${"】"}"
                                            //时间
                                            tvMeetingTime.text = TimeUtils.getString(
                                                itemModel.date,
                                                TimeUtils.getSafeDateFormat("HH:mm:ss"),
                                                0L,
                                                1000
                                            )
                                            //日期
                                            tvMeetingDate.text = TimeUtils.getString(
                                                itemModel.date,
                                                TimeUtils.getSafeDateFormat("yyyy${"年"}MM${"月"}dd${"日"}"),
                                                0L,
                                                1000
                                            )
                                        }
                                    }
                                }
                                // The item is read again by layoutPosition from the nested adapter
                                // when tapped, not captured at bind time. It therefore reflects
                                // the list as it stands at click time.
                                onClick(*intArrayOf(R.id.parent_item_home_meeting)) {
                                    // Null when the position no longer holds a meeting item, for
                                    // example during a list change. In that case the tap does
                                    // nothing.
                                    val itemModel = this@setup.getModelOrNull<UIModelHomeMeetingItem>(layoutPosition)
                                    // Ended, canceled and other statuses are ignored on tap. Only
                                    // running or not-yet-started meetings lead into a room.
                                    if (itemModel != null && (itemModel.status == MeetingStatus.RUNNING || itemModel.status == MeetingStatus.NOT_STARTED)) {
                                        // A null groupId becomes an empty string, because the
                                        // parameters are always built with a non-null value.
                                        val enterMeetParams = EnterMeetParams(
                                            roomId = itemModel.roomId,
                                            title = itemModel.title,
                                            groupId = itemModel.groupId ?: ""
                                        )
                                        // The meeting screen is started in MeetMode.Meet with the
                                        // room id, title and group id taken from the tapped item.
                                        MeetParentActivity.start(mode = MeetMode.Meet, enterMeetParams)
                                    }
                                }
                            }.models = model.data
                            // The page shows the empty state for an empty list and the content
                            // otherwise.
                            if (model.data.isEmpty()) {
                                pageMeetingInfo.showEmpty()
                            } else {
                                pageMeetingInfo.showContent()
                            }
                        }
                    }
                    //资讯
                    getBindingOrNull<ItemHomeInformationShortBinding>()?.apply {
                        // Works like the meeting row: the nested news adapter is rebuilt on every
                        // bind and filled with model.data. The page then shows its empty or
                        // content state from that list.
                        getModelOrNull<UIModelHomeInformation>()?.let { model ->
                            rvInformation.linear().setup {
                                addType<UIModelHomeInformationItem>(R.layout.item_home_information)
                                // The title, summary and corner-clipped image come straight from
                                // the item. Nothing in this adapter depends on position or on
                                // other items.
                                onBind {
                                    getBindingOrNull<ItemHomeInformationBinding>()?.apply {
                                        getModelOrNull<UIModelHomeInformationItem>()?.let { itemModel ->
                                            tvInformationTitle.text = itemModel.title
                                            tvTitleSub.text = itemModel.summary
                                            //加载资源
                                            GlideEngine.loadCornerImage(ivInformationContent, itemModel.icon, null)
                                        }
                                    }
                                }
                                // BRV's onFastClick is used here instead of onClick, so rapid
                                // repeated taps on a news item are throttled before reaching the
                                // navigation code.
                                onFastClick(com.android.xg.elab.R.id.parent_item_home_information) {
                                    //item点击
                                    val itemModel = this@setup.getModelOrNull<UIModelHomeInformationItem>(layoutPosition)
                                    if (itemModel != null) {
                                        // The details screen receives both the news id and its URL
                                        // under the keys defined by InformationDetailsFragment.
                                        // Both come from the tapped item, looked up by its current
                                        // layoutPosition.
                                        val bundle = Bundle()
                                        bundle.putInt(InformationDetailsFragment.NEWS_ID, itemModel.newsId)
                                        bundle.putString(InformationDetailsFragment.NEWS_URL, itemModel.url)
                                        // The bundle goes with the home-to-details action, so the
                                        // destination reads its arguments from there.
                                        findNavController().navigate(
                                            com.android.xg.elab.R.id.action_navigation_home_to_informationDetailsFragment,
                                            bundle
                                        )
                                    }
                                }
                            }.models = model.data
                            // The page shows the empty state for an empty list and the content
                            // otherwise.
                            if (model.data.isEmpty()) {
                                pageInformation.showEmpty()
                            } else {
                                pageInformation.showContent()
                            }
                        }
                    }
                    // These handlers are registered from inside onBind, so each view id's click
                    // setting on the outer adapter is repeated at every bind. Each id leads to one
                    // navigation action.
                    onClick(R.id.tv_information_more) {
                        findNavController().navigate(com.android.xg.elab.R.id.action_navigation_home_to_informationFragment)
                    }
                    // The all-meetings link navigates to the full meeting list destination without
                    // passing any arguments.
                    onClick(R.id.tv_all_meeting) {
                        findNavController().navigate(com.android.xg.elab.R.id.action_navigation_home_to_meetAllInfoFragment)
                    }
                }
            }
        }
    }

    /**
     * The observer is tied to this fragment as lifecycle owner. Each emission replaces the outer
     * list's models wholesale, and that rebinding rebuilds every nested list through onBind. If
     * the view model is null, no observer is added.
     */
    override fun bindObserver() {
        mViewModel?.homeData?.observe(this) { models ->
            mViewBinding?.run {
                rv.models = models
                // Moves the page out of the loading state that init set with showLoading, so
                // content appears after the first emission and after each refresh.
                page.showContent()
            }
        }
    }
}
