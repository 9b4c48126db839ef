/*
 * Shows a join-meeting form, prefilled from the user profile and default switch values. On tap it
 * checks the typed meeting number, bundles the form into EnterMeetParams and asks for camera and
 * microphone permission. Only when both are granted does it ask the view model to join, then opens
 * MeetParentActivity with the group id the join returns.
 */
package com.android.xg.elab.business.meet

import android.Manifest
import android.view.View
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.FragmentMeetEnterBinding
import com.android.xg.tencent.roomkit.model.EnterMeetDefaultParams
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class EnterMeetFragment : Hilt_EnterMeetFragment<RoomViewModel, FragmentMeetEnterBinding>() {

    override fun init(root: View) {
        setToolBar(
            centerTitle = "加入会议",
            leftDrawable = R.drawable.icon_back_black,
            leftTextColor = com.telnono.arch.R.color.color_white_ffffff,
            centerTextColor = com.telnono.arch.R.color.color_black,
        )
        // If the binding is null, nothing is prefilled and no click handler is attached.
        mViewBinding?.let {
            val userInfo = ELabProfileManager.getInstance().userInfo
            if (userInfo != null) {
                it.stvMeetTitle.setRightString(userInfo.nickName)
            }
            // These switches only start from the defaults; the user's later choices are read at
            // click time and never written back.
            it.stvSwitchCameraStatus.setSwitchIsChecked(EnterMeetDefaultParams.isOpenVideo)
            it.stvSwitchMicStatus.setSwitchIsChecked(EnterMeetDefaultParams.isOpenAudio)
            it.stvSwitchSpeakerStatus.setSwitchIsChecked(EnterMeetDefaultParams.isUseSpeaker)
            it.stvJoinMeet.onClick {
                if (it.stvMeetNumber.editText.editableText.toString().isEmpty()) {
                    toast("请输入会议号")
                    return@onClick
                }
                // The empty check alone misses text that is not a number, or one beyond Int range
                // such as "99999999999", so toIntOrNull catches both and shows the same toast.
                val meetId: Int = it.stvMeetNumber.editText.editableText.toString().toIntOrNull() ?: run {
                    toast("请输入会议号")
                    return@onClick
                }
                val userName = it.stvMeetTitle.getRightString()
                val isOpenVideo = it.stvSwitchCameraStatus.switch.isChecked
                val isOpenAudio = it.stvSwitchMicStatus.switch.isChecked
                val isUseSpeaker = it.stvSwitchSpeakerStatus.switch.isChecked
                val params =
                    EnterMeetParams(
                        meetId,
                        "",
                        userName,
                        isOpenVideo = isOpenVideo,
                        isOpenAudio = isOpenAudio,
                        isUseSpeaker = isUseSpeaker
                    )
                // explainReasonBeforeRequest shows the reason dialog before the system prompt,
                // with the agree and refuse labels built below.
                PermissionX.init(this@EnterMeetFragment)
                    .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        val message = getString(R.string.permission_chat_permission_tips)
                        val okMessage: String = getString(R.string.permission_agree)
                        val noMessage: String = getString(R.string.permission_refuse)
                        scope.showRequestReasonDialog(deniedList, message, okMessage, noMessage)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // mMeetGroupId is set from the success result before start, so the
                            // activity receives it; if mViewModel is null the tap does nothing.
                            mViewModel?.joinMeeting(
                                meetId,
                                success = {
                                    params.mMeetGroupId = it
                                    MeetParentActivity.start(
                                        MeetMode.Meet,
                                        params,
                                        )
                                },
                            )
                        } else {
                            // Denying even one of the two permissions lands here.
                            toast("您未授予该权限，暂不可用")
                        }
                    }
            }
        }
    }

    /**
     * No observers are registered.
     */
    override fun bindObserver() {

    }


}
