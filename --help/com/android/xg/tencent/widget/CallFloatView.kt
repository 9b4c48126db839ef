package com.android.xg.tencent.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.xg.tencent.R
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.call.TRTCCallListener
import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.databinding.LayoutTrtcVoiceBinding
import com.telnono.androidx.easyfloat.EasyFloat
import com.telnono.androidx.easyfloat.enums.ShowPattern
import com.telnono.androidx.easyfloat.enums.SidePattern
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils

/**
 * Registers for call events as soon as the view is created, so results for the number dialed later
 * reach the callbacks below.
 */
@SuppressLint("NonConstantResourceId")
class CallFloatView(
    val activity: FragmentActivity,
) : TRTCCallListener {

    private val TAG: String = CallFloatView::class.java.simpleName

    //是否是免提模式
    private val isHandsFree = true

    //是否静音
    private var isMuteMic = false

    private var invitePhone = ""

    //是否在房间里面
    private var isInRoom = false
    private var binding: LayoutTrtcVoiceBinding? = null

    init {
        TRTCCallImpl.sharedInstance(activity)?.addListener(this)
    }

    /**
     * Opens the floating call window and places the call from inside the layout callback, so the
     * call starts only once the views are bound.
     */
    fun call(phone: String) {
        EasyFloat.with(activity).setLayout(R.layout.layout_trtc_voice) {
            binding = LayoutTrtcVoiceBinding.bind(it.findViewById(R.id.rl_voice_parent))
            binding?.also {
                calling(phone)
                it.llHangup.onClick {
                    dismiss()
                }
                it.ivHandsfree.apply {
                    // The speaker starts on and the mic starts unmuted; each state is pushed to
                    // the call engine right after, so the labels and the audio match.
                    isSelected = isHandsFree
                    it.tvHandsfree.text = if (this.isSelected) "扬声器已开" else "扬声器已关"
                }
                TRTCCallImpl.sharedInstance(activity)?.setHandsFree(it.ivHandsfree.isSelected)

                it.ivMute.apply {
                    isSelected = isMuteMic
                    it.tvMute.text = if (this.isSelected) "麦克风已关" else "麦克风已开"
                }
                TRTCCallImpl.sharedInstance(activity)?.setMicMute(it.ivMute.isSelected)

                // Mute and speaker taps are ignored until the dialed user has entered the room.
                it.llMute.onClick {
                    if (!isInRoom) return@onClick
                    toggleMute()
                }
                it.llHandsfree.onClick {
                    if (!isInRoom) return@onClick
                    toggleSpeakerAndHandsfree()
                }
            }
        }
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(
                Gravity.END or Gravity.BOTTOM,
                -SizeUtils.dp2px(24f),
                -ScreenUtils.getScreenHeight() / 4
            )
            .setTag(TAG)
            .show()
    }

    /**
     * Selected means the mic is muted; the label and the engine state flip together.
     */
    private fun toggleMute() {
        binding?.run {
            ivMute.isSelected = !ivMute.isSelected
            tvMute.text = if (ivMute.isSelected) "麦克风已关" else "麦克风已开"
            TRTCCallImpl.sharedInstance(activity)?.setMicMute(ivMute.isSelected)
        }
    }

    /**
     * Selected means the speaker is on.
     */
    private fun toggleSpeakerAndHandsfree() {
        binding?.run {
            ivHandsfree.isSelected = !ivHandsfree.isSelected
            tvHandsfree.text = if (ivHandsfree.isSelected) "扬声器已开" else "扬声器已关"
            TRTCCallImpl.sharedInstance(activity)?.setHandsFree(ivHandsfree.isSelected)
        }
    }

    /**
     * Shared by every end path (hang-up tap, remote leave, reject, no answer, busy, cancel,
     * timeout, call end). Clearing invitePhone makes later events for that number stop matching.
     */
    private fun dismiss() {
        TRTCCallImpl.sharedInstance(activity)?.hangup()
        EasyFloat.dismiss(TAG)
        invitePhone = ""
        isInRoom = false
    }

    /**
     * Shows the dialing state with the controls and timer disabled, then remembers the number that
     * the user-event filters compare against.
     */
    private fun calling(phone: String) {
        binding?.run {
            tvStatus.text = "呼叫中.."
            llMute.isClickable = false
            llHandsfree.isClickable = false
            chronometerTimer.visibility = View.GONE
            TRTCCallImpl.sharedInstance(activity)?.call(phone, TRTCCallType.TYPE_VOICE_CALL)
            invitePhone = phone
        }
    }

    /**
     * Replaces the status text with a running call timer once the other side joins.
     */
    private fun callin() {
        binding?.run {
            tvStatus.visibility = View.GONE
            chronometerTimer.visibility = View.VISIBLE
            chronometerTimer.start()
        }
    }

    override fun onError(code: Int, msg: String?) {

    }

    /**
     * Only the dialed user counts; null or other ids are ignored.
     */
    override fun onUserEnter(userId: String?, customMessage: CustomMessage) {
        if (userId != null && userId == invitePhone) {
            isInRoom = true
            callin()
        }
    }

    override fun onUserLeave(userId: String?, reason: Int) {
        if (userId != null && userId == invitePhone) {
            dismiss()
        }
    }

    override fun onReject(userId: String?) {
        if (userId != null && userId == invitePhone) {
            dismiss()
        }

    }

    override fun onNoResp(userId: String?) {
        if (userId != null && userId == invitePhone) {
            dismiss()
        }
    }

    override fun onLineBusy(userId: String?) {
        if (userId != null && userId == invitePhone) {
            dismiss()
        }
    }

    override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {

    }

    override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {

    }

    override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {

    }

    /**
     * These end the window without checking which user the event concerns.
     */
    override fun onCallingCancel() {
        dismiss()
    }

    override fun onCallingTimeout() {
        dismiss()
    }

    override fun onCallEnd() {
        dismiss()
    }

    override fun onExitRoom(reason: Int) {

    }

    override fun onSingleUpdate(sponner: String?, customMessage: CustomMessage) {

    }

    override fun onInCallDuration(callDuration: Long) {

    }

    override fun onInvited(
        sponsor: String?,
        userIdList: MutableList<String>,
        isFromGroup: Boolean,
        callType: Int,
        customMessage: CustomMessage
    ) {

    }

    override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {

    }

    override fun onRoomParamsCreated(
        curGroupId: String?,
        curRoomID: Int,
        curCallID: String?,
        curCallType: Int,
        participants: IntArray?
    ) {

    }

    override fun onTryToReconnect() {

    }

    override fun onConnectionLost() {

    }

    override fun onConnectionRecovery() {

    }

    override fun onReceiveTIMMessage(msg: String) {

    }
}
