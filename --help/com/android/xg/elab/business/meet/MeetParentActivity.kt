package com.android.xg.elab.business.meet

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.tencent.R
import com.android.xg.tencent.TencentViewModel
import com.android.xg.tencent.databinding.ActivityMeetEnterBinding
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.appContext
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host activity that picks one meeting fragment from the mode extra.
 */
@AndroidEntryPoint(BaseVMActivity::class)
class MeetParentActivity : Hilt_MeetParentActivity<TencentViewModel, ActivityMeetEnterBinding>() {

    companion object {
        val MEET_MODE = "Meet_Mode"
        val ENTER_MEET_PARAMS = "ENTER_MEET_PARAMS"


        fun start(context: Context, mode: MeetMode) {
            val intent = Intent(context, MeetParentActivity::class.java)
            // NEW_TASK lets a non-activity context start it. CLEAR_TOP drops any activities above
            // an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

            intent.putExtra(MEET_MODE, mode.value)
            context.startActivity(intent)
        }

        fun start(mode: MeetMode, params: EnterMeetParams?) {

            // Null params pass this check. Non-null params are rejected when the meeting id is 0
            // or the group id does not start with "@".
            if (params?.let { it.mMeetId == 0 || !it.mMeetGroupId.startsWith("@") } == true) {
                toast("参数有误")
                return
            }

            // Started from the application context, so NEW_TASK is required.
            val intent = Intent(appContext, MeetParentActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(MEET_MODE, mode.value)
            intent.putExtra(ENTER_MEET_PARAMS, params)

            appContext.startActivity(intent)
        }

        fun start(context: Context, mode: MeetMode, params: EnterMeetParams?) {


            if (params?.let { it.mMeetId == 0 || !it.mMeetGroupId.startsWith("@") } == true) {
                toast("参数有误")
                return
            }

            val intent = Intent(context, MeetParentActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(MEET_MODE, mode.value)
            intent.putExtra(ENTER_MEET_PARAMS, params)

            context.startActivity(intent)

        }
    }


    override fun onBackPressed() {

        // Back is ignored while a meeting is shown. The meeting must be left through the toolbar
        // actions.
        if (supportFragmentManager.fragments.first() !is MeetFragment) {
            super.onBackPressed()
        }


    }

    override fun bindObserver() {

    }

    override fun init(root: View) {
        keepScreenOn()
        // A missing mode extra falls back to EnterMeet. A value matching no mode adds no fragment.
        val intExtra =
            intent.getIntExtra(MEET_MODE, MeetMode.EnterMeet.value)

        if (intExtra == MeetMode.EnterMeet.value) {
            FragmentUtils.add(supportFragmentManager, EnterMeetFragment(), R.id.fl_container)
        } else if (intExtra == MeetMode.QuickMeet.value) {
            FragmentUtils.add(supportFragmentManager, QuickMeetFragment(), R.id.fl_container)
        } else if (intExtra == MeetMode.ScheduleMeet.value) {
            FragmentUtils.add(supportFragmentManager, ScheduleMeetFragment(), R.id.fl_container)
        } else if (intExtra == MeetMode.Meet.value) {
            FragmentUtils.add(supportFragmentManager, MeetFragment(), R.id.fl_container)
        } else if (intExtra == MeetMode.SHARE.value) {
            FragmentUtils.add(supportFragmentManager, ShareScreenFragment(), R.id.fl_container)
        }


    }
}
