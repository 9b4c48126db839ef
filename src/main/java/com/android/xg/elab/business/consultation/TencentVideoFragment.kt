/*
 * Runs a video consultation call in a fragment. It reads the sponsor and the invited users from
 * the hosting activity's intent and builds a video tile for each of them in the layout manager.
 * The bottom controls drive the shared TRTCCallImpl instance, and call callbacks (enter, leave,
 * video, volume, duration, end) update the tiles and timer. The selected flags of the control
 * image views hold each toggle's current state. A draggable floating window mirrors the self tile
 * and the first invited user's tile, and it is shown or cancelled through tags received in
 * bindObserver.
 */
package com.android.xg.elab.business.consultation

import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseFragment
import com.android.xg.elab.business.exitConsultation
import com.android.xg.elab.databinding.FragmentTencentVideoBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.databinding.LayoutCallFloatVideoTimeBinding
import com.android.xg.tencent.model.IntentParams
import com.android.xg.tencent.model.TencentUserModel
import com.android.xg.tencent.trtc.ui.TRTCVideoLayout
import com.android.xg.tencent.trtc.ui.Utils
import com.bumptech.glide.Glide
import com.telnono.androidx.window.EasyWindow
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.channel.receiveTag
import com.telnono.arch.channel.sendTag
import com.telnono.arch.logger.Logger
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Hilt-generated superclass supplies mViewBinding, mViewModel, isVisibleToUser and the call
 * callbacks overridden below; the opt-in covers the GlobalScope launch in onResume.
 */
@OptIn(DelicateCoroutinesApi::class)
@AndroidEntryPoint(ELabBaseFragment::class)
class TencentVideoFragment :
    Hilt_TencentVideoFragment<ELabViewModel, FragmentTencentVideoBinding>() {
    /**
     * 发起方
     */
    private var sponsorModel: TencentUserModel? = null

    /**
     * 自身
     */
    private val selfModel: TencentUserModel? by lazy {
        // Starts as an empty model, so the lazy value is non-null even when no profile user is
        // stored.
        var selfModel: TencentUserModel? = TencentUserModel()
        val userInfo = ELabProfileManager.getInstance().userInfo
        if (null != userInfo) {
            // The phone number fills the first three fields and the nick name two more; video
            // availability starts from TRTCCallImpl.isOpenCameraDefault.
            selfModel = TencentUserModel(
                userInfo.userPhone, userInfo.userPhone, userInfo.userPhone,
                userInfo.nickName, "", userInfo.nickName, userInfo.avatar,
                true, false, TRTCCallImpl.isOpenCameraDefault
            )
        }
        selfModel
    }

    /**
     * 邀请方
     */
    private var invitedUserModels = mutableListOf<TencentUserModel>()

    /**
     * Inflated without a parent from the activity's inflater, so the first access must happen
     * while the fragment is attached.
     */
    private val layoutFloatView by lazy {
        LayoutCallFloatVideoTimeBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    /**
     * Built on first use and tagged TENCENTUI; tapping the parent_float view sends
     * SHOW_TAB_TENCENT so another screen can bring the call tab back.
     */
    private val easyWindow: EasyWindow<*> by lazy {
        EasyWindow.with(requireActivity()).apply {
            setTag("TENCENTUI")
            setContentView(layoutFloatView.root)
            setDraggable()
            setGravity(Gravity.RIGHT)
            setOnClickListener(
                com.android.xg.tencent.R.id.parent_float
            ) { _, _ ->
                sendTag(SHOW_TAB_TENCENT)
            }
        }
    }

    /**
     * Show and dismiss both call initFloatView, which refreshes the floating tiles from the
     * current models.
     */
    override fun bindObserver() {
        receiveTag(
            arrayOf(FLOATING_VIEW_SHOW)
        ) {
            easyWindow.show()
            initFloatView()
        }
        receiveTag(
            arrayOf(FLOATING_VIEW_DISSMISS)
        ) {
            easyWindow.cancel()
            initFloatView()
        }
        // Only the layout manager's camera is closed; ivCamera and selfModel.isVideoAvailable keep
        // their values, so the next onResume may reopen the camera.
        receiveTag(arrayOf(STOP_LOCAL_CAMERA)) {
            mViewBinding?.trtcLayoutManager?.closeCamera()
        }
    }

    /**
     * The toolbar's back action sends SHOW_TAB_SINGLE and does not finish the activity.
     */
    override fun init(root: View) {
        super.init(root)
        setToolBar(
            subTitle = null,
            backIcon = com.android.xg.tencent.R.drawable.icon_meet_shrink,
            isShowBack = true,
            backgroundColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            onBack = {
                sendTag(SHOW_TAB_SINGLE)
            }
        )
        // initIntent must run first, because the later steps read invitedUserModels and the call
        // settings that it sets up.
        initIntent()
        initTencentUserUIModel()
        initListener()

    }

    /**
     * Applies the self model with the default call, unlike the false flag passed for the other
     * tile.
     */
    private fun initFloatView() {
        layoutFloatView.trtcTcCloudViewSelf.setTencentUserModel(selfModel)
        initOtherFloatView()
    }

    private fun initOtherFloatView() {
        // The first invited user, if any, is shown in the floating view.
        invitedUserModels.firstOrNull()?.let { other ->
            layoutFloatView.trtcTcCloudViewOther.setTencentUserModel(other, false)
        }
    }

    /**
     * Restores the local camera and the remote views whenever the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding?.let {
            // GlobalScope is not tied to the fragment's lifecycle, so after the 100 ms delay
            // isAdded is checked before requireContext can be called.
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                if (!isAdded) return@launch
                TRTCCallImpl.sharedInstance(requireContext())?.let { call ->
                    if (selfModel?.isVideoAvailable == true) {
                        it.trtcLayoutManager.openCamera(call.isFrontCamera)
                    } else {
                        it.trtcLayoutManager.closeCamera()
                    }
                }
            }
            // These remote views are started at once, without the delay used for the local camera.
            invitedUserModels.forEach { model ->
                if (model.isVideoAvailable) {
                    it.trtcLayoutManager.startRemoteView(model.userId)
                } else {
                    it.trtcLayoutManager.stopRemoteView(model.userId)
                }
            }
        }
    }

    /**
     * Sets each control's initial state from the TRTCCallImpl defaults and pushes it to the call,
     * then wires the click handlers.
     */
    private fun initListener() {
        mViewBinding?.let { binding ->
            binding.ivHandsfree.isSelected = TRTCCallImpl.isHandsFreeDefault()
            binding.tvHandsfree.text = getString(
                if (binding.ivHandsfree.isSelected) R.string.elab_trtc_hadfree_on else R.string.elab_trtc_hadfree_off
            )
            TRTCCallImpl.sharedInstance(requireContext())?.setHandsFree(binding.ivHandsfree.isSelected)
            // For the microphone, selected means muted, so the label shows mic_off when the view
            // is selected.
            binding.ivMute.isSelected = TRTCCallImpl.isMuteMicDefault()
            binding.tvMute.text = getString(
                if (binding.ivMute.isSelected) R.string.elab_trtc_mic_off else R.string.elab_trtc_mic_on
            )
            TRTCCallImpl.sharedInstance(requireContext())?.setMicMute(binding.ivMute.isSelected)
            // Uses the self model's video flag and falls back to the default only when selfModel
            // is null.
            binding.ivCamera.isSelected = selfModel?.isVideoAvailable ?: TRTCCallImpl.isOpenCameraDefault
            binding.tvCamera.text = getString(
                if (binding.ivCamera.isSelected) R.string.elab_trtc_camera_on else R.string.elab_trtc_camera_off
            )
            binding.ivSwitchCamera.isSelected = TRTCCallImpl.isFrontCameraDefault
            TRTCCallImpl.sharedInstance(requireContext())?.setFrontCamera(TRTCCallImpl.isFrontCameraDefault)
            // exitRoom runs only through the callback passed to exitConsultation.
            binding.llHangup.onClick {
                exitConsultation(requireContext()) {
                    exitRoom()
                }
            }
            binding.llHandsfree.onClick {
                toggleSpeakerAndHandsfree()
            }
            binding.llMute.onClick {
                toggleMute()
            }
            binding.llCamera.onClick {
                toggleCamera()
            }
            binding.llSwitchCamera.onClick {
                switchCamera()
            }
        }
    }

    /**
     * The work is posted, so it runs on the layout manager's message queue after init has
     * returned. Invited tiles start with video off, and onUserVideoAvailable turns them on later.
     */
    private fun initTencentUserUIModel() {
        mViewBinding?.let {
            it.trtcLayoutManager.post {
                selfModel?.let { self ->
                    it.trtcLayoutManager.setMySelfUserId(self.userId)
                    val selfView = addUserToManager(self)
                    selfView?.setVideoAvailable(self.isVideoAvailable)
                }
                invitedUserModels.forEach { other ->
                    addUserToManager(other)?.setVideoAvailable(false)
                }
            }
        }
    }

    private fun initIntent() {
        // The microphone is muted before the call is accepted.
        TRTCCallImpl.sharedInstance(requireContext())?.setMicMute(true)
        // A missing "type" extra defaults to 1, so the call is accepted unless another value is
        // passed.
        if (requireActivity().intent.getIntExtra("type", 1) == 1) {
            TRTCCallImpl.sharedInstance(requireContext())?.accept()
        }
        sponsorModel =
            requireActivity().intent?.getSerializableExtra("sponsor_user_model") as TencentUserModel?
        sponsorModel?.isOnLine = true
        val params =
            requireActivity().intent?.getSerializableExtra("other_inviting_user_model") as IntentParams?
        if (params != null) {
            // The list from the intent params replaces the field as the same reference, so later
            // changes to its models affect both.
            invitedUserModels = params.mUserModels
        }
    }

    /**
     * 添加用户界面
     */
    private fun addUserToManager(userModel: TencentUserModel): TRTCVideoLayout? {
        // Returns null when the binding is gone. Otherwise it allocates the tile by userId, sets
        // the name and online state, and loads the avatar with the launcher icon as placeholder.
        return mViewBinding?.let {
            val layout = it.trtcLayoutManager.allocCloudVideoView(userModel.userId)
            layout.videoUserName.text = userModel.uiName
            layout.videoUserName.visibility = View.VISIBLE
            layout.setOnline(userModel.isOnLine)
            Glide.with(requireContext()).load(userModel.userAvatar)
                .placeholder((R.mipmap.ic_launcher))
                .centerCrop().fitCenter().into(layout.headImg)
            layout
        }
    }

    /**
     *  关闭|开启扬声器
     */
    private fun toggleSpeakerAndHandsfree() {
        // Flips the hands-free state and applies the new value to the label and the call.
        mViewBinding?.let {
            it.ivHandsfree.isSelected = !it.ivHandsfree.isSelected
            it.tvHandsfree.text = getString(
                if (it.ivHandsfree.isSelected) R.string.elab_trtc_hadfree_on else R.string.elab_trtc_hadfree_off
            )
            TRTCCallImpl.sharedInstance(requireContext())?.setHandsFree(it.ivHandsfree.isSelected)
        }
    }

    /**
     * 关闭|开启摄像头
     */
    private fun toggleCamera() {
        // The camera opens with the facing held in ivSwitchCamera's selected flag. The new state
        // is then written to selfModel so onResume restores it.
        mViewBinding?.let {
            it.ivCamera.isSelected = !it.ivCamera.isSelected
            it.tvCamera.text = getString(
                if (it.ivCamera.isSelected) R.string.elab_trtc_camera_on else R.string.elab_trtc_camera_off
            )
            if (it.ivCamera.isSelected) {
                it.trtcLayoutManager.openCamera(it.ivSwitchCamera.isSelected)
            } else {
                it.trtcLayoutManager.closeCamera()
            }
            selfModel?.let { self -> self.isVideoAvailable = it.ivCamera.isSelected }
        }

    }

    /**
     * 关闭|开启摄像头
     */
    private fun toggleCamera(isOpen: Boolean) {
        // Sets the camera state directly instead of flipping it, and leaves selfModel unchanged.
        mViewBinding?.let {
            if (isOpen) {
                it.ivCamera.isSelected = true
                it.trtcLayoutManager.openCamera(it.ivCamera.isSelected)
            } else {
                it.ivCamera.isSelected = false
                it.trtcLayoutManager.closeCamera()
            }
            it.tvCamera.text = getString(
                if (it.ivCamera.isSelected) R.string.elab_trtc_camera_on else R.string.elab_trtc_camera_off
            )
        }
    }

    /**
     * 切换摄像头
     */
    private fun switchCamera() {
        // Switching is refused with a toast while the camera is off. The return exits switchCamera
        // itself, because let is inline.
        mViewBinding?.let {
            if (!it.ivCamera.isSelected) {
                toast(getString(R.string.elab_trtc_open_camera_first))
                return
            }
            it.ivSwitchCamera.isSelected = !it.ivSwitchCamera.isSelected
            TRTCCallImpl.sharedInstance(requireContext())
                ?.switchCamera(it.ivSwitchCamera.isSelected)
        }
    }

    /**
     * 静音|关闭静音
     */
    private fun toggleMute() {
        // Selected means muted: one tap sets selected to true, shows mic_off and mutes the call.
        mViewBinding?.let {
            it.ivMute.isSelected = !it.ivMute.isSelected
            it.tvMute.text = getString(
                if (it.ivMute.isSelected) R.string.elab_trtc_mic_off else R.string.elab_trtc_mic_on
            )
            TRTCCallImpl.sharedInstance(requireContext())?.setMicMute(it.ivMute.isSelected)
        }
    }

    /**
     * 退出
     */
    private fun exitRoom() {
        // Reached both from the hang-up confirmation and from onCallEnd. It hangs up, then
        // finishes the hosting activity.
        logger("=================> exitRoom")
        toast(getString(R.string.elab_consulation_meeting_ended))
        TRTCCallImpl.sharedInstance(requireContext())?.hangup()
        requireActivity().finish()
    }

    /**
     * Writes the message to both the app Logger and logcat under the fragment's tag.
     */
    private fun logger(msg: String) {
        Logger.i(msg)
        Log.i("TencentVideoFragment", msg)
    }


    /**
     * Uses 60 dp in portrait and 5 dp in landscape for both the hang-up bottom margin and the
     * video area's top margin. The params are assigned back so the views lay out again.
     */
    private fun changeMenuBottom() {
        mViewBinding?.let {
            val isPortrait =
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val dp = if (isPortrait) {
                60f
            } else {
                5f
            }
            val mp = it.llHangup.layoutParams as ConstraintLayout.LayoutParams
            mp.bottomMargin = Utils.dip2px(requireContext(), dp)
            it.llHangup.layoutParams = mp
            val vmp = it.trtcLayoutManager.layoutParams as ConstraintLayout.LayoutParams
            vmp.topMargin = Utils.dip2px(requireContext(), dp)
            it.trtcLayoutManager.layoutParams = vmp
        }

    }

    /**
     * Called only on configuration changes, so the margins from the layout file stay in place
     * until the first rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeMenuBottom()
    }

    /**
     * Joins the view model's video room only when the entering user is the sponsor, using the
     * roomId carried in the custom message. Every entering user's tile is marked online.
     */
    override fun onUserEnter(userId: String?, customMessage: CustomMessage) {
        super.onUserEnter(userId, customMessage)
        sponsorModel?.let {
            if (userId == it.userId) {
                logger("==================>joinVideoRoom,$customMessage")
                mViewModel?.joinVideoRoom(customMessage.roomId)
            }
        }
        mViewBinding?.trtcLayoutManager?.setOnline(userId, true)
    }

    /**
     * The tile is only marked offline, not removed.
     */
    override fun onUserLeave(userId: String?, reason: Int) {
        super.onUserLeave(userId, reason)
        mViewBinding?.trtcLayoutManager?.setOnline(userId, false)
    }

    /**
     * Stores the flag on the matching sponsor or invited model so onResume and the floating view
     * read current values. While visible, it starts or stops the remote view; otherwise it
     * refreshes the floating tile.
     */
    override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
        super.onUserVideoAvailable(userId, isVideoAvailable)
        mViewBinding?.let {
            sponsorModel?.let { sponsor ->
                if (sponsor.userId == userId) {
                    sponsor.isVideoAvailable = isVideoAvailable
                }
            }
            invitedUserModels.forEach { invited ->
                if (invited.userId == userId) {
                    invited.isVideoAvailable = isVideoAvailable
                }
            }
            it.trtcLayoutManager.setVideoAvailable(userId, isVideoAvailable)
            if (isVisibleToUser) {
                if (isVideoAvailable) it.trtcLayoutManager.startRemoteView(userId) else it.trtcLayoutManager.stopRemoteView(userId)
            } else {
                initOtherFloatView()
            }

        }
    }

    /**
     * Passes each userId's volume to the matching tile's progress indicator.
     */
    override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
        super.onUserVoiceVolume(volumeMap)
        mViewBinding?.let { binding ->
            volumeMap.forEach { (userId, volume) ->
                binding.trtcLayoutManager.setAudioVolumeProgress(userId, volume)
            }
        }
    }

    override fun onCallEnd() {
        super.onCallEnd()
        exitRoom()
    }

    /**
     * Formats seconds as minutes and seconds, e.g. 125 gives "02 : 05". Minutes are not wrapped at
     * 60, so 3725 gives "62 : 05".
     */
    override fun onInCallDuration(curDuration: Long) {

        mViewBinding?.let {
            it.tvTime?.let { tv ->
                tv.text = String.format(
                    "%02d : %02d",
                    curDuration / 60,
                    curDuration % 60
                )
            }
        }
    }


    /**
     * Tag names exchanged through sendTag and receiveTag between this fragment and other screens.
     */
    companion object {
        val STOP_LOCAL_CAMERA = "STOP_LOCAL_CAMERA"
        val FLOATING_VIEW_SHOW = "FLOATING_VIEW_SHOW"
        val FLOATING_VIEW_DISSMISS = "FLOATING_VIEW_DISSMISS"
        val SHOW_TAB_SINGLE = "SHOW_TAB_SINGLE"
        val SHOW_TAB_TENCENT = "SHOW_TAB_TENCENT"
    }
}
