/*
 * Lets the user pick devices and start a consultation call from them. Devices arrive through the
 * view model's devices LiveData and are handed to the deviceSelect view, and pull-to-refresh asks
 * the view model to fetch them again. The toolbar's confirm text checks the selection and takes
 * the voice channel of the first selected device. It then opens the connection with create and,
 * only once that succeeds, starts the consultation, with a progress dialog shown until either step
 * reports back.
 */
package com.android.xg.elab.business.or

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentSelectDeviceBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SignalRFragment::class)
class DeviceFragment : Hilt_DeviceFragment<ELabViewModel, FragmentSelectDeviceBinding>() {

    override fun bindObserver() {
        mViewBinding?.apply {
            mViewModel?.devices?.observe(this@DeviceFragment) {
                deviceSelect.addData(it)
            }
        }
    }

    override fun init(root: View) {
        // The non-null cast requires the arguments to carry an ORIntentParams under this key, and
        // it throws if the value is absent.
        val params: ORIntentParams = arguments?.getSerializable("other_inviting_user_model") as ORIntentParams
        setToolBar(
            leftText = "",
            rightAction = {
                findNavController().navigateUp()
            },
            rightIcon = R.drawable.icon_back,
            leftIcon = null,
            rightText = getString(R.string.elab_or_sure),
            middleTitle = getString(R.string.elab_or_device),
            backgroundColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            rightTextAction = {
                mViewBinding?.run {
                    val selectDevice = deviceSelect.getSelectDevice()
                    if (selectDevice.isEmpty()) {
                        getString(R.string.elab_or_select_devices_first).toast()
                        // return@setToolBar leaves only this confirm lambda, so the screen stays
                        // open for another try.
                        return@setToolBar
                    }
                    if (deviceSelect.isMultiCatheterRoom) {
                        getString(R.string.elab_or_select_only_one_cather_room).toast()
                        return@setToolBar
                    }
                    // All invited users and all selected device ids are sent, but the channel,
                    // room and identifier come from the first device alone.
                    val otherUsedIds = arrayListOf<String>().apply {
                        for (userModel in params.userModel) {
                            this.add(userModel.userId)
                        }
                    }
                    val deviceIds = arrayListOf<Int>().apply {
                        for (device in selectDevice) {
                            this.add(device.deviceId)
                        }
                    }
                    val firstDevice = selectDevice.first()
                    // A device without a voice channel yields -1 and is rejected by the check
                    // below.
                    val mChannelId = firstDevice.voiceChannel?.curRoomID ?: -1
                    val mCatherId = firstDevice.catheterRoomId
                    val mTIMIdentifier = firstDevice.voiceChannel?.timIdentifier ?: ""
                    if (mChannelId == -1) {
                        getString(R.string.elab_or_local_cather_room_no_voice).toast()
                        return@setToolBar
                    }
                    // This is reached only when the voice channel is present. For example, a URL
                    // "u" with curUserId 7 becomes "u?trtc_user=7".
                    val serverUrl = firstDevice.voiceChannel?.trtcVoiceChannelUrl + "?trtc_user=" + firstDevice.voiceChannel?.curUserId
                    mViewModel?.apply {
                        showDialog.value = DialogRespBean(getString(R.string.elab_or_start_calling))
                        // startConsulationProxy runs only from create's success callback. Each
                        // callback dismisses the dialog shown above, and a successful start
                        // finishes the whole activity.
                        create(serverUrl, mChannelId, {
                            startConsulationProxy(
                                mCatherId, otherUsedIds, deviceIds.toIntArray(), mChannelId, mTIMIdentifier, {
                                    getString(R.string.elab_or_start_call_success).toast()
                                    dismissDialog.value = null
                                    requireActivity().finish()
                                }, { code, msg ->
                                    getString(R.string.elab_or_start_call_failure, msg).toast()
                                    dismissDialog.value = null
                                })
                        }, { msg ->
                            msg.toast()
                            dismissDialog.value = null
                        })
                    }
                }
            }
        )

        mViewBinding?.apply {
            // Refresh asks the view model for the server's device list again.
            deviceSelect.setOnRefreshListener {
                mViewModel?.getORDeviceFromServer()
            }
        }
    }
}
