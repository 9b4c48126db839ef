/*
 * Joins an existing meeting by its number. The typed text must parse as an Int, and it becomes the
 * roomId of an EnterMeetParams that uses default camera, mic and speaker settings. Camera and
 * microphone permissions are then requested, with a rationale dialog first. Only if both are
 * granted does RoomViewModel.joinMeeting run. Its success callback supplies the group id, which is
 * stored in the params before MeetParentActivity opens in Meet mode.
 */
package com.android.xg.elab.business.meet

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.databinding.FragmentShareScreenBinding
import com.android.xg.tencent.roomkit.model.EnterMeetDefaultParams
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import com.android.xg.tencent.R as RCoreRes
import com.telnono.arch.R as RBaseRes

@AndroidEntryPoint(BaseVMFragment::class)
class ShareScreenFragment : Hilt_ShareScreenFragment<RoomViewModel, FragmentShareScreenBinding>() {
    override fun init(root: View) {
        setToolBar(
            null,
            "",
            null,
            leftIcon = RCoreRes.drawable.icon_back_black,
            rightTextColor = RBaseRes.color.color_black,
            backgroundColorRes = RBaseRes.color.transparent,
            backgroundDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    getColor(RCoreRes.color.color_meet_status_start),
                    getColor(RCoreRes.color.color_meet_status_end)
                )
            ),
        )

        mViewBinding?.run {
            stvMeetShare.onClick {
                // Empty input and input that isn't a valid Int both show the same prompt and stop
                // here.
                if (etContent.editableText.toString().isEmpty()) {
                    toast("请输入会议号")
                    return@onClick
                }else{
                    // toIntOrNull returns null for text that is not digits or is beyond
                    // the Int range, for example "12a" or "9999999999".
                    val roomId = etContent.editableText.toString().toIntOrNull()
                    if (roomId == null) {
                        toast("请输入会议号")
                        return@onClick
                    }
                    // The params are built before the permission request so that its callback can
                    // reuse them. The room name stays empty and the display name is fixed to 共享会议.
                    val enterParams = EnterMeetParams(
                        roomId = roomId,
                        roomName = "",
                        userName = "共享会议",
                        isOpenCamera = EnterMeetDefaultParams.isOpenVideo,
                        isOpenMicrophone = EnterMeetDefaultParams.isOpenAudio,
                        isUseSpeaker = EnterMeetDefaultParams.isUseSpeaker
                    )

                    // Both permissions are requested together. explainReasonBeforeRequest makes
                    // the rationale dialog appear before the system prompt, listing whichever
                    // permissions are still denied.
                    PermissionX.init(this@ShareScreenFragment)
                        .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope, deniedList ->
                            val message =
                                getString(RCoreRes.string.permission_chat_permission_tips)
                            val positiveText =
                                getString(RCoreRes.string.permission_agree)
                            val negativeText = getString(
                                RCoreRes.string.permission_refuse
                            )
                            // The dialog's agree and refuse labels come from string resources.
                            // Agreeing continues to the system request for deniedList.
                            scope.showRequestReasonDialog(
                                deniedList,
                                message,
                                positiveText,
                                negativeText
                            )
                        }
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                // The group id from a successful join is written into enterParams
                                // before the activity starts, so the meeting screen receives it.
                                mViewModel?.joinMeeting(roomId, success = {
                                    enterParams.mMeetGroupId = it
                                    MeetParentActivity.start(
                                        MeetMode.Meet, enterParams
                                    )
                                })
                            }else {
                                // Refusing either permission ends here with a toast, and no join
                                // is attempted.
                                toast(
                                    "您未授予该权限，暂不可用"
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Nothing is observed; the join result arrives only through the success lambda.
     */
    override fun bindObserver() {
    }
}
