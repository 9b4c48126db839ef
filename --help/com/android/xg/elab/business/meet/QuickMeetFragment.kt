package com.android.xg.elab.business.meet

import android.Manifest
import android.view.View
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.databinding.FragmentMeetQuickBinding
import com.android.xg.tencent.roomkit.model.EnterMeetDefaultParams
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.ClipboardUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class QuickMeetFragment : Hilt_QuickMeetFragment<RoomViewModel, FragmentMeetQuickBinding>() {
    override fun init(root: View) {
        setToolBar(
            title = "快速会议",
            rightIcon = com.android.xg.tencent.R.drawable.icon_back_black,
            titleColor = com.telnono.arch.R.color.color_white_ffffff,
            statusColor = com.telnono.arch.R.color.color_black
        )
        mViewBinding?.let { binding ->
            mViewModel?.createMeetingId {
                // The meeting number arrives in a callback; a tap before it runs copies whatever
                // the row shows at that moment.
                binding.stvMeetNumber.setRightString("$it")
            }
            binding.stvMeetNumber.onClick {
                ClipboardUtils.copyText(binding.stvMeetNumber.rightString)
                toast("会议号已复制到剪贴板")
            }
            // The switches start from the saved defaults, not from the last choice made on this
            // screen.
            binding.stvSwitchCameraStatus.setSwitchIsChecked(EnterMeetDefaultParams.getIsOpenVideo())
            binding.stvSwitchMicStatus.setSwitchIsChecked(EnterMeetDefaultParams.getIsOpenAudio())
            binding.stvSwitchSpeakerStatus.setSwitchIsChecked(EnterMeetDefaultParams.getIsUseSpeaker())

            // Without user info, the title keeps its layout text.
            ELabProfileManager.instance.getUserInfo()?.let { user ->
                binding.stvMeetTitle.setRightString(user.nickName)
            }

            binding.stvQuickJoin.onClick {
                // Both camera and microphone must be granted; if either is denied, no room is
                // created and only the toast appears.
                PermissionX.init(this@QuickMeetFragment)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        val message = getString(com.android.xg.tencent.R.string.permission_chat_permission_tips)
                        scope.showRequestReasonDialog(
                            deniedList, message,
                            getString(com.android.xg.tencent.R.string.permission_agree),
                            getString(com.android.xg.tencent.R.string.permission_refuse)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // Argument order here is mic, speaker, camera, unlike the video,
                            // audio, speaker order of the switches above, so keep it when editing.
                            // The switches are read only after permission is granted, so changes
                            // made while the dialog is open still count.
                            mViewModel?.createQuickRoom(
                                binding.stvSwitchMicStatus.switch.isChecked,
                                binding.stvSwitchSpeakerStatus.switch.isChecked,
                                binding.stvSwitchCameraStatus.switch.isChecked
                            ) { id, groupId ->
                                MeetParentActivity.start(
                                    MeetMode.Meet,
                                    EnterMeetParams(
                                        id.toInt(),
                                        meetName = binding.stvMeetTitle.rightString,
                                        groupId = groupId,
                                        isOpenVideo = binding.stvSwitchCameraStatus.switch.isChecked,
                                        isOpenAudio = binding.stvSwitchMicStatus.switch.isChecked,
                                        isUseSpeaker = binding.stvSwitchSpeakerStatus.switch.isChecked,
                                    )
                                )
                            }
                        } else {
                            toast("您未授予该权限，暂不可用")
                        }
                    }
            }
        }
    }

    /**
     * Results come back through callbacks, so nothing is observed here.
     */
    override fun bindObserver() {
    }

}
