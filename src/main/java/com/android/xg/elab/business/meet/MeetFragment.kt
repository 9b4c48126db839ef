/*
 * Runs an in-progress meeting screen. It reads the entry parameters from the host activity's
 * intent, registers itself as a room listener, enters the room through the shared TRTCRoomCallImpl
 * and reports the join through the view model. Room callbacks then flow into roomLayoutManager,
 * which adds, removes and updates user windows, while the toolbar title shows the elapsed time.
 * Registration in init is paired with removal in onDestroy. The user can leave in three ways:
 * shrinking to a floating window without exiting the room, ending from the bottom dialog, or
 * confirming the error dialog.
 */
package com.android.xg.elab.business.meet

import android.Manifest
import android.util.Log
import android.view.Gravity
import android.view.View
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.FragmentMeetBinding
import com.android.xg.tencent.intToTimeFormat
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.call.TRTCRoomListener
import com.android.xg.tencent.roomkit.model.EnterMeetDefaultParams
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.android.xg.tencent.roomkit.model.toJson
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.showTipsDialog
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class MeetFragment : Hilt_MeetFragment<RoomViewModel, FragmentMeetBinding>(),
    TRTCRoomListener {

    /**
     * Set in init from the intent. It is read later for the floating window and for the local
     * user's speaker, video and audio flags, and is null until init runs.
     */
    private var mEnterMeetParams: EnterMeetParams? = null
    override fun init(root: View) {

        this.setToolBar(
            titleText = "00:00",
            rightText = "结束",
            rightIcon = R.drawable.icon_meet_shrink,
            titleTextColor = com.telnono.arch.R.color.color_white_ffffff,
            rightTextColor = com.telnono.arch.R.color.color_red,
            background = R.color.color_meet_title_bar_background,
            contentTextColor = R.color.color_meet_title_bar_background,
            onLeftClick = {

                PermissionX.init(this)
                    .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .onExplainRequestReason { scope, deniedList, beforeRequest ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "该功能需要以下权限",
                            "允许",
                            "拒绝",
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // With the overlay permission granted, the layout manager first takes
                            // the parameters into floating mode. exitRoom(false) then skips the
                            // exit call, so the room is not left before the activity finishes.
                            mViewBinding?.roomLayoutManager?.enterFloatStatus(mEnterMeetParams)

                            exitRoom(false)
                            activity?.finish()
                        } else {
                            toast("您未授予悬浮框权限，该功能不可用")
                        }

                    }

            },
            onRightClick = {
                DialogPlus.newDialog(requireActivity())
                    .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                    .setExpanded(false)
                    .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
                    .setContentHolder(ViewHolder(R.layout.dialog_layout_exit_meet)).setOnClickListener { dg, rt ->
                        if (rt.id == R.id.stv_cancel) {
                            dg.dismiss()
                        } else if (rt.id == R.id.stv_meet_exit) {
                            dg.dismiss()

                            // Shared exit path: leave the room, then close the host activity.
                            val leave = {
                                exitRoom()
                                requireActivity().finish()
                            }
                            // The host's end ends the meeting for everyone, on the server first.
                            val meeting = mViewModel?.joined
                            // The user counts as host when the joined meeting's president equals
                            // the logged-in account; a null joined meeting counts as not host.
                            if (meeting != null && meeting.president == ELabProfileManager.instance.loginAccount) {
                                // leave runs only from the callback given to dismissMeeting, and a
                                // null roomId is sent as 0.
                                mViewModel?.dismissMeeting(meeting.roomId ?: 0) { leave() }
                            } else {
                                leave()
                            }
                        }
                    }
                    .create()
                    .show()
            },
        )

        // Registered before enterRoom below so the room callbacks reach this fragment; onDestroy
        // removes it.
        TRTCRoomCallImpl.sharedInstance()?.addListener(this)


        // The cast is non-nullable, so the intent must carry a non-null EnterMeetParams under this
        // key.
        mEnterMeetParams =
            requireActivity().intent.getSerializableExtra(MeetParentActivity.ENTER_MEET_PARAMS) as EnterMeetParams
        mEnterMeetParams?.let { enterMeet ->
            // 获取enterMeetParams去开启会议
            if (enterMeet.mMeetId != 0) {
                TRTCRoomCallImpl.sharedInstance()?.enterRoom(enterMeet)
            } else {
                toast("会议号不规范")
                requireActivity().finish()
                return
            }

            // 调用接口
            mViewModel?.joinMeeting(enterMeet.mMeetId) {}


        }


        mViewBinding?.apply {
            // 初始化扬声器状态
            this.toolBar.toolBarLeftSpeaker.isSelected =
                mEnterMeetParams?.mIsUseSpeaker ?: EnterMeetDefaultParams.isUseSpeaker
            this.roomLayoutManager.switchSpeaker(this.toolBar.toolBarLeftSpeaker.isSelected)

            // 扬声器开关
            this.toolBar.toolBarLeftSpeaker.onClick {
                // Flip the selected state and pass the new value on, keeping the button and the
                // layout manager in step.
                toolBar.toolBarLeftSpeaker.isSelected =
                    !toolBar.toolBarLeftSpeaker.isSelected
                roomLayoutManager.switchSpeaker(toolBar.toolBarLeftSpeaker.isSelected)
            }
            // 切换摄像头
            this.toolBar.toolBarLeftSwitchCamera.onClick {
                roomLayoutManager.switchCamera()
            }

            // Attached last, after the speaker state is set, with this fragment, its child
            // fragment manager and the meeting panel.
            this.roomLayoutManager.attach(
                this@MeetFragment,
                childFragmentManager,
                this.panelMeet
            )
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        TRTCRoomCallImpl.sharedInstance()?.removeListener(this)
    }

    private fun setMeetTime(time: String) {
        // Replaces the toolbar title, which starts as 00:00.
        this.tool_bar_center_title?.text = time
    }

    /**
     * Defaults to a real exit; passing false makes the call do nothing.
     */
    private fun exitRoom(exit: Boolean = true) {
        if (exit) TRTCRoomCallImpl.sharedInstance()?.exitRoom()
    }

    private fun logger(msg: String) {
        Log.i("MeetFragment", msg)
    }


    override fun bindObserver() {

    }

    override fun onEnterRoom(userId: String?, result: Long) {

    }

    override fun onError(code: Int, msg: String?) {
        logger("===========>onError, code:${code},msg:${msg}")
        // Only the confirm block leaves the room and closes the activity.
        showTipsDialog(
            title = "提示",
            content = "会议发生错误,是否退出会议?"
        ) {
            exitRoom()
            requireActivity().finish()
        }
    }

    override fun onInvited(sponsor: String?, model: RoomCallModel?) {
        super.onInvited(sponsor, model)
        logger("===========>onInvited, sponsor:$sponsor")
    }

    override fun onEnterRoom(model: RoomUserModel?, result: Long) {
        super.onEnterRoom(model, result)
        logger("===========>onEnterRoom: ${model?.toJson()}, result:${result}")
        mViewBinding?.also {
            // Only a positive result adds the local user; any other result leaves the layout
            // unchanged.
            if (result > 0) {
                model?.isOnLine = true
                // Each flag comes from the entry parameters, falling back to
                // EnterMeetDefaultParams when they are null.
                model?.speaker =
                    mEnterMeetParams?.mIsUseSpeaker ?: EnterMeetDefaultParams.isUseSpeaker
                model?.video =
                    mEnterMeetParams?.mIsOpenVideo ?: EnterMeetDefaultParams.isOpenVideo
                model?.audio =
                    mEnterMeetParams?.mIsOpenAudio ?: EnterMeetDefaultParams.isOpenAudio
                // 本地用户进房成功，添加自己到窗口中
                it.roomLayoutManager.addSelfUserToManager(model)
            }
        }
    }

    override fun onExitRoom(reason: Int) {
        logger("===========>onExitRoom, reason:${reason}")
    }

    override fun onRemoteUserEnterRoom(model: RoomUserModel?) {
        super.onRemoteUserEnterRoom(model)
        logger("===========>onRemoteUserEnterRoom:${model?.toJson()}")
        mViewBinding?.also {
            // Marked online before being handed to the layout manager.
            model?.isOnLine = true
            it.roomLayoutManager.addUserToManager(model)
        }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        logger("===========>onRemoteUserLeaveRoom, userId:${userId}")
        // The window is removed by user id alone; the reason is only logged.
        mViewBinding?.also {
            // 删除用户窗口
            it.roomLayoutManager.removeUserFromManager(userId)
        }
    }

    override fun onRestoreRoom(params: EnterMeetParams) {
        super.onRestoreRoom(params)
    }

    override fun onLocalVideoAvailable(isVideoAvailable: Boolean) {
        super.onLocalVideoAvailable(isVideoAvailable)
        mViewBinding?.also {
            // The camera switch is shown only while local video is available.
            it.toolBar.toolBarLeftSwitchCamera.visibility =
                if (isVideoAvailable) View.VISIBLE else View.GONE
        }

    }

    override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("===========>onUserVideoAvailable, userId:${userId}, isVideoAvailable:$isVideoAvailable")
        mViewBinding?.also {
            it.roomLayoutManager.setVideoAvailable(userId, isVideoAvailable)
        }
    }

    /**
     * The flag named isVideoAvailable here carries audio availability to the layout manager.
     */
    override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("===========>onUserAudioAvailable, userId:${userId}, isVideoAvailable:$isVideoAvailable")
        mViewBinding?.also {
            it.roomLayoutManager.setAudioAvailable(userId, isVideoAvailable)
        }
    }

    override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
        mViewBinding?.also {
            // The whole user-id-to-volume map is passed on with each callback.
            it.roomLayoutManager.setUserVoiceVolume(volumeMap)
        }
    }

    override fun onScreenCaptureStarted() {
        logger("===========>onScreenCaptureStarted")
        // Screen-share state in the layout follows capture start and stop.
        mViewBinding?.roomLayoutManager?.setScreenShare(true)
    }

    override fun onScreenCaptureStopped(reason: Int) {
        logger("===========>onScreenCaptureStopped, reason:${reason}")
        mViewBinding?.roomLayoutManager?.setScreenShare(false)
    }

    override fun onInRoomDuration(duration: Long) {
        // Each duration report rewrites the title through intToTimeFormat.
        setMeetTime(
            intToTimeFormat(duration)
        )

    }


}
