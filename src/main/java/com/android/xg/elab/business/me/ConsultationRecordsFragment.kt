/*
 * Lists the user's consultation records and lets the user call back from a record. The observer
 * set up in bindObserver switches the page between empty and content states and fills the list.
 * init sets up the toolbar, the refresh hook that asks the view model for records, and how each
 * row is bound. Tapping a row's video icon fetches that meeting's details, then uses senderType to
 * choose between joining a TRTC room through create and starting an audio call through
 * AudioCallActivity.
 */
package com.android.xg.elab.business.me

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentConsulationRecordBinding
import com.android.xg.elab.databinding.ItemConsultationRecordBinding
import com.android.xg.elab.model.UIModel.ConsultationRecordUIModel
import com.android.xg.elab.model.response.OneVideoMeeting
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.model.TencentUserModel
import com.android.xg.elab.business.or.SignalRFragment
import com.android.xg.elab.business.call.AudioCallActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.utils.setModels
import com.telnono.arch.network.AppException
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SignalRFragment::class)
class ConsultationRecordsFragment :
    Hilt_ConsultationRecordsFragment<ELabViewModel, FragmentConsulationRecordBinding>() {

    /**
     * Lazy, so the fragment-scoped view model is first created when startOldOR uses it.
     */
    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun bindObserver() {
        // Each emission replaces all rows; an empty list shows the empty state instead of clearing
        // the list.
        mViewModel?.consultationRecord?.observe(this) {
            mViewBinding?.apply {
                if (it.isEmpty()) {
                    page.showEmpty()
                } else {
                    page.showContent()
                    rv.setModels(it)
                }
            }
        }
    }

    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_consulation_records),
            leftIcon = R.drawable.icon_back,
            toolbar = R.color.color_toolbar,
            theme = R.color.color_toolbar_title,
            leftClick = {
                findNavController().navigateUp()
            }
        )
        mViewBinding?.apply {
            // The refresh callback is the only place records are requested; the results come back
            // through the observer from bindObserver, not as a return value.
            page.onRefresh {
                mViewModel?.getConsultationRecord_2()
            }.showLoading()
            rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<ConsultationRecordUIModel>(R.layout.item_consultation_record)
                onBind {
                    getBinding<ItemConsultationRecordBinding>()?.apply {
                        getModelOrNull<ConsultationRecordUIModel>()?.let { model ->
                            tvConsultationName.text = model.sender
                            // The stored time must match this pattern; if formatting the parsed
                            // value throws, the row shows "-" instead of a time.
                            val date = TimeUtils.string2Date(model.time, "yyyy-MM-dd HH:mm:ss")
                            runCatching {
                                TimeUtils.date2String(date)
                            }.onSuccess {
                                tvConsultationTime.text = it
                            }.onFailure {
                                tvConsultationTime.text = "-"
                            }
                            // A true status shows the connect-on text in the success colour; false
                            // shows the connect-off text in the warning colour.
                            tvConsultationStatus.apply {
                                text =
                                    getString(if (model.status) R.string.elab_me_consulation_connect_on else R.string.elab_me_consulation_connect_off)
                                setTextColor(
                                    this@onBind.context.getColor(
                                        if (model.status) R.color.color_text_success else R.color.color_text_warning
                                    )
                                )
                            }

                            // allowCallBack decides whether the video icon is shown, and that icon
                            // is the only click target that starts a call.
                            if (model.allowCallBack) {
                                ivVideo.visibility = View.VISIBLE
                            } else {
                                ivVideo.visibility = View.VISIBLE
                                ivVideo.visibility = View.GONE
                            }
                        }
                    }
                }
                // The click first loads meeting details by videoMeetingId; senderType 1 goes to
                // the TRTC room path and any other value goes to the TIM profile and audio call
                // path.
                onClick(R.id.iv_video) {
                    val model = getModelOrNull<ConsultationRecordUIModel>()
                    model?.let {
                        mViewModel?.getRecordDetails(model.videoMeetingId) {
                            if (it.senderType == 1) {
                                startOR(it, model)
                            } else {
                                startOldOR(model)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startOR(
        meet: OneVideoMeeting,
        consultationRecordUIModel: ConsultationRecordUIModel
    ) {
        // The channel URL comes from the profile config, with the login account added as the
        // trtc_user query parameter.
        val trtcVoiceChannelUrl = ELabProfileManager.instance.userConfig?.elabConfig?.trtcVoiceChannelUrl
        create(
            "$trtcVoiceChannelUrl?trtc_user=${ELabProfileManager.instance.loginAccount}",
            meet.trtcChannel.roomId.toInt(),
            {
                // After create succeeds, the call model is built from the record's videoMeet. Null
                // signals or receivers become empty collections and a null catheterId becomes 0.
                // The model is then passed to the shared TRTC instance as a received invitation.
                val generateCallModel = TRTCCallImpl.generateCallModel(
                    1,
                    meet.trtcChannel.roomId.toInt(),
                    consultationRecordUIModel.videoMeet?.signals?.toIntArray() ?: intArrayOf(),
                    consultationRecordUIModel.videoMeet?.receivers?.toMutableList() ?: mutableListOf(),
                    meet.trtcChannel.timIdentifier,
                    consultationRecordUIModel.videoMeet?.userPhone,
                    consultationRecordUIModel.videoMeet?.groupId,
                    consultationRecordUIModel.videoMeet?.catheterId ?: 0
                )
                TRTCCallImpl.sharedInstance(requireContext())
                    ?.simulationReceiveInvited(generateCallModel)
            },
            { err -> toast(err) })
    }

    private fun startOldOR(it: ConsultationRecordUIModel) {
        val model = TencentUserModel()
        // The sender is sent as a one-element list, and the !! throws if the record has no
        // videoMeet or sender.
        accountViewModel.getTIMUserProfileInfo(
            mutableListOf(it.videoMeet?.sender!!),
            object : AccountViewModel.ResultAction<List<TencentUserModel>>() {
                override fun onSuccess(result: List<TencentUserModel>) {
                    super.onSuccess(result)
                    // Only the first returned profile is copied into the call model.
                    model.phone = result[0].phone //手机号
                    model.userId = result[0].phone //用户ID
                    model.identifier = result[0].identifier //tim id
                    model.userName = result[0].userName  //名称
                    model.uiName = result[0].userName //用于显示的名称，这里和名称保持一致
                    model.userAvatar = result[0].userAvatar //头像
                    //拉起通话界面
                    AudioCallActivity.start(requireContext(), mutableListOf(model))
                }

                override fun onFailure(error: AppException) {
                    super.onFailure(error)
                    // On failure the toast shows the error code, and no call screen is opened.
                    toast("发起失败,${error.code}")
                }
            })

    }
}
