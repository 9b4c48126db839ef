package com.android.xg.elab.business.home

import android.view.View

import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.business.meet.MeetParentActivity
import com.android.xg.elab.databinding.FragmentLinkMeettingBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.roomkit.ui.MeetMode

/**
 * 智能会议
 */
class LinkMeetFragment : ELabRootFragment<AccountViewModel, FragmentLinkMeettingBinding>() {

    /**
     * All four entries open the same MeetParentActivity. Only the MeetMode differs, and it selects
     * the meeting flow.
     */
    override fun init(root: View) {
        setToolBar()
        mViewBinding?.run {
            llMeetingJoin.setOnClickListener {
                // requireActivity throws if the fragment is detached.
                MeetParentActivity.start(requireActivity(), MeetMode.EnterMeet)
            }
            llMeetingQuickJoin.setOnClickListener {
                MeetParentActivity.start(requireActivity(), MeetMode.QuickMeet)
            }
            llMeetingSeniorMeeting.setOnClickListener {
                MeetParentActivity.start(requireActivity(), MeetMode.ScheduleMeet)
            }
            llMeetingShareScreen.setOnClickListener {
                MeetParentActivity.start(requireActivity(), MeetMode.SHARE)
            }
        }
    }

    override fun bindObserver() {

    }

}
