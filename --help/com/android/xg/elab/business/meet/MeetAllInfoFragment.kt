package com.android.xg.elab.business.meet

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentMeetAllBinding
import com.android.xg.elab.databinding.ItemHomeMeetingEndedBinding
import com.android.xg.elab.databinding.ItemHomeMeetingOfflineBinding
import com.android.xg.elab.databinding.ItemHomeMeetingRunningBinding
import com.android.xg.elab.databinding.ItemHomeMeetingScheduleBinding
import com.android.xg.elab.model.ui.UIModelHomeMeetingItem
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.MeetingStatus
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class MeetAllInfoFragment : Hilt_MeetAllInfoFragment<RoomViewModel, FragmentMeetAllBinding>() {
    override fun init(root: View?) {
        setToolBar(
            rightIcon = R.drawable.icon_back,
            title = getString(R.string.elab_home_meeting_title),
            toolbarIconTint = R.color.color_toolbar_title,
            backgroundColor = R.color.color_toolbar,
            statusBarColor = R.color.color_toolbar,
            onLeftClick = {
                findNavController().navigateUp()
            })
        mViewBinding?.apply {
            // Tab order is tied to the position branches in onTabSelect. Reordering these labels
            // changes which query each tab runs.
            tabLayout.setTabData(arrayOf("已预约", "线下会", "进行中", "已结束"))
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // 处理选择被选中
                    rvMeet.models = mutableListOf<UIModelHomeMeetingItem>()
                    // Each tab sends one filter value and passes -1 for the other parameter: tab 0
                    // type 0, tab 1 type 2, tab 2 status 1, tab 3 status 2.
                    if (position == 0) {
                        mViewModel?.querySelfMeeting(type = 0, status = -1) {
                            rvMeet.models = it.data
                            if (it.data.isEmpty()) {
                                pageMeet.showEmpty()
                            } else {
                                pageMeet.showContent()
                            }
                        }
                    } else if (position == 1) {
                        mViewModel?.querySelfMeeting(type = 2, status = -1) {
                            rvMeet.models = it.data
                            if (it.data.isEmpty()) {
                                pageMeet.showEmpty()
                            } else {
                                pageMeet.showContent()
                            }
                        }
                    } else if (position == 2) {
                        mViewModel?.querySelfMeeting(type = -1, status = 1) {
                            rvMeet.models = it.data
                            if (it.data.isEmpty()) {
                                pageMeet.showEmpty()
                            } else {
                                pageMeet.showContent()
                            }
                        }
                    } else if (position == 3) {
                        mViewModel?.querySelfMeeting(type = -1, status = 2) {
                            rvMeet.models = it.data
                            if (it.data.isEmpty()) {
                                pageMeet.showEmpty()
                            } else {
                                pageMeet.showContent()
                            }
                        }
                    }
                    // This refresh runs right after the list is cleared. Each query callback
                    // assigns rvMeet.models itself when its result comes back.
                    rvMeet.bindingAdapter.notifyDataSetChanged()
                }

                // Tapping the tab that is already selected does not reload the list.
                override fun onTabReselect(position: Int) {

                }
            })

            // The first load uses the method's default arguments, not the filter of any tab branch
            // above.
            mViewModel?.querySelfMeeting() {
                rvMeet.models = it.data
                if (it.data.isEmpty()) {
                    pageMeet.showEmpty()
                } else {
                    pageMeet.showContent()
                }
            }

            rvMeet.linear().dividerSpace(12).setup {
                addType<UIModelHomeMeetingItem> {
                    // The layout depends on the row's status. Any other status falls back to
                    // item_home_meeting, which none of the onBind blocks below fill in.
                    if (status == MeetingStatus.RUNNING) {
                        R.layout.item_home_meeting_running
                    } else if (status == MeetingStatus.NOT_STARTED) {
                        R.layout.item_home_meeting_schedule
                    } else if (status == MeetingStatus.ENDED) {
                        R.layout.item_home_meeting_ended
                    } else if (status == MeetingStatus.OFFLINE) {
                        R.layout.item_home_meeting_offline
                    } else {
                        R.layout.item_home_meeting
                    }
                }
                onBind {
                    // getBindingOrNull returns a binding only when the row's layout matches the
                    // requested binding class, so at most one of these blocks runs per row.
                    getBindingOrNull<ItemHomeMeetingRunningBinding>()?.apply {
                        getModelOrNull<UIModelHomeMeetingItem>()?.let {
                            tvMeetingNumber.text = it.roomId.toString()
                            // The title is wrapped in 【】 in every row type.
                            tvMeetingTitle.text = "【${it.title}】"
                            // Time and date are both formatted from the same it.date value, using
                            // a time-only pattern and a date-only pattern.
                            tvMeetingTime.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("HH:mm:ss"), 0L, 1000)
                            tvMeetingDate.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("yyyy年MM月dd日"), 0L, 1000)
                        }
                    }

                    getBindingOrNull<ItemHomeMeetingScheduleBinding>()?.apply {
                        getModelOrNull<UIModelHomeMeetingItem>()?.let {
                            tvMeetingNumber.text = it.roomId.toString()
                            tvMeetingTitle.text = "【${it.title}】"
                            tvMeetingTime.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("HH:mm:ss"), 0L, 1000)
                            tvMeetingDate.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("yyyy年MM月dd日"), 0L, 1000)
                        }
                    }

                    getBindingOrNull<ItemHomeMeetingEndedBinding>()?.apply {
                        getModelOrNull<UIModelHomeMeetingItem>()?.let {
                            tvMeetingNumber.text = it.roomId.toString()
                            tvMeetingTitle.text = "【${it.title}】"
                            tvMeetingTime.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("HH:mm:ss"), 0L, 1000)
                            tvMeetingDate.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("yyyy年MM月dd日"), 0L, 1000)
                        }
                    }

                    // Offline rows are the only ones that show a location.
                    getBindingOrNull<ItemHomeMeetingOfflineBinding>()?.apply {
                        getModelOrNull<UIModelHomeMeetingItem>()?.let {
                            tvMeetingNumber.text = it.roomId.toString()
                            tvMeetingTitle.text = "【${it.title}】"
                            tvMeetingLocation.text = it.location
                            tvMeetingTime.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("HH:mm:ss"), 0L, 1000)
                            tvMeetingDate.text =
                                TimeUtils.getString(it.date, TimeUtils.getSafeDateFormat("yyyy年MM月dd日"), 0L, 1000)
                        }
                    }
                }
                onClick(R.id.parent_item_home_meeting) {
                    val model = getModelOrNull<UIModelHomeMeetingItem>()
                    model?.let {
                        // Only running or not-started meetings can be entered. Taps on ended,
                        // offline or other rows do nothing.
                        if (it.status == MeetingStatus.RUNNING || it.status == MeetingStatus.NOT_STARTED) {
                            val enterParams = EnterMeetParams(
                                roomId = it.roomId,
                                roomName = it.title,
                                groupId = it.groupId ?: ""
                            )
                            MeetParentActivity.start(MeetMode.Meet, enterParams)
                        }
                    }
                }
            }
        }
    }

    override fun bindObserver() {

    }

}
