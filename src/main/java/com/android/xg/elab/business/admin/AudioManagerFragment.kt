/*
 * Lets an admin see who is in a catheter room's voice channel and remove members from it. Once the
 * microphone permission is granted, it sets up the member list and loads the rooms the user is
 * granted; a single room opens directly, otherwise the user picks one in a dialog. Opening a room
 * stores its roomId and joins the voice channel through TRTCVoiceTalkManager with remote audio
 * muted. The manager then reports back through this fragment's listener methods, and onGetUserList
 * turns the reported ids into list rows. The global float-view flag is off while this screen lives
 * and is set back in onDestroy.
 */
package com.android.xg.elab.business.admin

import android.Manifest
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.me.SimpleAdapter
import com.android.xg.elab.databinding.FragmentAdminAudioManagerBinding
import com.android.xg.elab.databinding.ItemAudioManagerBinding
import com.android.xg.elab.model.response.ResponseCatheterRoomInfo
import com.android.xg.elab.model.ui.UIModelAudioManager
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.device.OnVoiceErrorListener
import com.android.xg.sdk.device.OnVoiceStatusListener
import com.android.xg.sdk.device.TRTCVoiceTalkManager
import com.android.xg.sdk.manager.OpenVoiceGlobalSwitch
import com.android.xg.sdk.model.VoiceChannel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class AudioManagerFragment : Hilt_AudioManagerFragment<ELabViewModel, FragmentAdminAudioManagerBinding>(), OnVoiceErrorListener, OnVoiceStatusListener {

    /**
     * Room passed to removeMember; initData overwrites it with the opened room's id before the
     * voice channel is started.
     */
    private var roomId: Int = 1823

    /**
     * Lazy, so the manager is built only on first access, which can be in onDestroy if no room was
     * ever opened.
     */
    private val trtcVoiceTalk by lazy { TRTCVoiceTalkManager(requireContext(), this) }

    override fun init(root: View) {
        OpenVoiceGlobalSwitch.canShowVoiceFloatView = false

        setToolBar(title = "音频管理", toolbarColor = R.color.color_toolbar, titleColor = R.color.color_toolbar_title, leftImageId = R.drawable.icon_back, leftImageClick = {
            findNavController().navigateUp()
        })

        // initView and getCatherRoom run only when RECORD_AUDIO is granted; on refusal a toast is
        // shown and the list is never set up.
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    initView()
                    getCatherRoom()
                } else {
                    toast(getString(com.android.xg.tencent.R.string.permission_refuse_tips))
                }
            }
    }

    private fun getCatherRoom() {
        // The refresh callback reloads the granted rooms on every pull, and autoRefresh fires it
        // once right away. An empty result also goes to showDialog, which then has no items to
        // pick.
        mViewBinding?.let { viewBinding ->
            mViewModel?.let { viewModel ->
                viewBinding.page.onRefresh {
                    viewModel.queryGrantCatheterList { list ->
                        if (list.size == 1) {
                            initData(list.first())
                        } else {
                            showDialog(list)
                        }
                    }
                }.autoRefresh()
            }
        }
    }

    private fun showDialog(data: List<ResponseCatheterRoomInfo>) {
        val names = ArrayList<String>()
        // names keeps the order of data, so the clicked position indexes straight back into data.
        data.forEach {
            names.add(it.name)
        }

        DialogPlus.newDialog(requireActivity())
            .setAdapter(SimpleAdapter(requireActivity(), names))
            .setOnItemClickListener { dialog, item, view, position ->
                dialog.dismiss()
                initData(data[position])
            }
            .setExpanded(false)
            .create().show()
    }

    private fun initView() {
        mViewBinding?.let { viewBinding ->
            // 音频管理列表
            viewBinding.rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModelAudioManager>(R.layout.item_audio_manager)

                addType<HoverHeaderModel>(R.layout.item_audio_manager_title)

                onBind {
                    getBindingOrNull<ItemAudioManagerBinding>()?.run {
                        (_data as? UIModelAudioManager)?.let { uiModel ->
                            tvDeviceAuthorizedPhone.setText(uiModel.phone)
                            tvDeviceAuthorizedNickName.setText(uiModel.nickName)
                            tvDeviceAuthorizedOp.setText(uiModel.opTitle)
                            // The remove action is always drawn in red, whatever opTitle says.
                            tvDeviceAuthorizedOp.setTextColor(getColor(com.telnono.arch.R.color.color_red))
                        }
                    }
                }

                onClick(R.id.tv_device_authorized_op) {
                    val model = this@setup.getModel<UIModelAudioManager>(position)
                    // Removal uses the current roomId and the tapped row's phone. On success the
                    // tapped row is removed from the list.
                    mViewModel?.removeMember(roomId, model.phone) {
                        toast("移除成功")
                        // The row is looked up again by model rather than by the clicked position,
                        // because the list may have been replaced or shifted while the removal
                        // request ran. If the model is gone, nothing is removed.
                        val index = viewBinding.rv.mutable.indexOf(model)
                        if (index >= 0) {
                            viewBinding.rv.mutable.removeAt(index)
                            this@setup.notifyItemRemoved(index)
                        }
                    }
                }
            }
        }
    }

    private fun initData(roomInfo: ResponseCatheterRoomInfo) {
        // A room without a TRTC channel cannot be joined, so the screen closes right after the
        // toast.
        if (roomInfo.trtcChannel == null) {
            toast("暂无新音频设备")
            findNavController().navigateUp()
            return
        }
        initData(roomInfo.trtcChannel.roomId.toInt(), roomInfo.trtcChannel.timIdentifier)
    }

    private fun initData(roomId: Int, timIdentifier: String) {
        // Stored before joining, so removals from the member list target this room.
        this.roomId = roomId

        val voiceChannel = VoiceChannel()
        voiceChannel.timIdentifier = timIdentifier
        voiceChannel.curRoomID = roomId
        // A missing TIM profile leaves sdkAppId at 0 and the user signature null; a missing config
        // leaves the channel URL null.
        voiceChannel.sdkAppId = ELabProfileManager.instance.timProfile?.sdkAppId ?: 0
        voiceChannel.curUserSig = ELabProfileManager.instance.timProfile?.userSign
        voiceChannel.trtcVoiceChannelUrl = ELabProfileManager.instance.userConfig?.elabConfig?.trtcVoiceChannelUrl
        voiceChannel.curUserId = ELabProfileManager.instance.getLoginAccount()
        trtcVoiceTalk.startVoiceFromRemote(voiceChannel, this, false)
        // Muting follows the start call, so remote voices are not played on this screen.
        trtcVoiceTalk.muteAllRemoteAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the channel started in initData. The float-view flag is restored afterwards, so
        // other screens can show it again.
        trtcVoiceTalk.stopVoiceFromRemote()
        OpenVoiceGlobalSwitch.canShowVoiceFloatView = true
    }

    override fun onVoiceError(error: Int) {
        // Voice errors switch the page to its error state without passing the error code on.
        mViewBinding?.page?.showError()
    }

    override fun onOpenSuccess(isAutoEnter: Boolean) {

    }

    override fun onOpenFailure(code: Int) {
        // Like onGetUserList, the hub's answer arrives off the main thread.
        runMain { mViewBinding?.page?.showError(code) }
    }

    override fun onGetUserList(userIdList: Array<String>) {
        runMain {
            mViewBinding?.let { viewBinding ->
                mViewModel?.let { viewModel ->
                    viewModel.queryUserInfos(userIdList, { list ->
                        val models = arrayListOf<Any>(HoverHeaderModel()).apply {
                            addAll(list)
                        }
                        viewBinding.rv.setModels(models)
                        if (list.isEmpty()) {
                            viewBinding.page.showEmpty()
                        } else {
                            viewBinding.page.showContent()
                        }
                    }, { code, msg ->
                        viewBinding.page.showError()
                    })
                }
            }
        }
    }

    override fun bindObserver() {

    }
}
