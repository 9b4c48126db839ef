/*
 * Shows an incoming video consultation invitation and lets the user accept or reject it. start
 * picks out the sponsor from the member list and collects every member other than the logged-in
 * account as invitees. It then either opens this screen and starts a looping ringback, or posts a
 * notification carrying the same extras. init requests camera and microphone permission, reads the
 * three extras back, and on accept passes them unchanged to ConsultationActivity. The ringback is
 * stopped in onDestroy whichever way the screen closes.
 */
package com.android.xg.elab.business.call

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.business.consultation.ConsultationActivity
import com.android.xg.elab.databinding.ActivityVideoCallBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.model.IntentParams
import com.android.xg.tencent.model.TencentUserModel
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.base.origin.AppManager
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.AppUtils
import com.telnono.arch.utils.CollectionUtils
import com.telnono.arch.utils.SoundUtils
import java.io.Serializable

class VideoCallActivity : ELabBaseActivity<AccountViewModel, ActivityVideoCallBinding>() {


    companion object {
        /**
         * The same key is passed to both play and stop, which ties the ringback started in start
         * to the one stopped in onDestroy.
         */
        val SOUND_RING_BACK = "ringback"
        /**
         * Fixed notification id, so a newer invitation posted in the background replaces the older
         * notification.
         */
        val notificationId = 1000

        /**
         * Passes a fixed two-member list and a fixed custom message through start, exercising the
         * same foreground and background paths as a real invitation.
         */
        fun startSim(context: Context) {

            start(
                context,
                "13800000001",
                mutableListOf(
                    TencentUserModel(
                        "13800000005",
                        "13800000005",
                        "13800000005",
                        "测试5",
                        "测试5",
                        "测试5",
                        "13800000005"
                    ),
                    TencentUserModel(
                        "13800000006",
                        "13800000006",
                        "13800000006",
                        "测试6",
                        "测试6",
                        "测试6",
                        "13800000005"
                    ),
                ),
                CustomMessage(
                    intArrayOf(
                        1000,
                        1001
                    ), "@2xsddf", 1234
                )
            )
        }

        fun start(
            context: Context,
            sponsor: String?,
            result: MutableList<TencentUserModel>,
            customMessage: CustomMessage
        ) {
            Log.i("VideoCallActivity","${CollectionUtils.toString(result)}")

            // The sponsor is found by matching userId and stays null if nothing matches; with
            // duplicate matches, the last one wins.
            var sponsorTencentUserModel: TencentUserModel? = null
            val inVitedTencentUserModels = ArrayList<TencentUserModel>()

            result.forEach { model ->
                if (model.userId == sponsor) {
                    sponsorTencentUserModel = model
                }
                // If no login account is available, nobody is added and the invitee list stays
                // empty; the sponsor is listed as an invitee unless it is the logged-in account.
                val loginAccount = ELabProfileManager.getInstance().getLoginAccount()
                if (loginAccount != null) {
                    if (loginAccount != model.userId) {
                        inVitedTencentUserModels.add(model)
                    }
                }
            }
            Log.i("VideoCallActivity","sponsorTencentUserModel: ${sponsorTencentUserModel}, inVitedTencentUserModels: ${CollectionUtils.toString(result)}")
            // When the app is in the foreground and this screen is already on top, the new
            // invitation is dropped. This return also skips the ringback.
            if (AppUtils.isAppForeground()) {
                if (AppManager.getInstance().getTopActivity() is VideoCallActivity) {
                    return
                }

                val intent = Intent(context, VideoCallActivity::class.java)
                intent.putExtra("type", 1)
                // Casting to Serializable? lets a null sponsor still be stored under the key, and
                // init then reads it back as null.
                intent.putExtra("sponsor_user_model", sponsorTencentUserModel as Serializable?)
                intent.putExtra("custom_message", customMessage as Serializable?)
                intent.putExtra(
                    "other_inviting_user_model",
                    IntentParams(inVitedTencentUserModels) as Serializable
                )
                context.startActivity(intent)
                // The ringback rings only with the screen whose onDestroy stops it.
                SoundUtils.getInstance().play(SOUND_RING_BACK, true)
            } else {
                // While in the background, a notification is posted instead of opening the screen,
                // and no ringback starts, as nothing would stop it until the screen opens.
                // The fixed id replaces any earlier notification with the same id. Request code 0
                // with FLAG_UPDATE_CURRENT makes the pending intent carry the latest invitation's
                // extras.
                NotificationUtils.notify(notificationId) { builder ->
                    val intent = Intent(context, VideoCallActivity::class.java)
                    // The same extras and keys as the foreground path, so init handles a tap on
                    // the notification exactly like a direct launch.
                    intent.putExtra("type", 1)
                    intent.putExtra("sponsor_user_model", sponsorTencentUserModel as Serializable?)
                    intent.putExtra("custom_message", customMessage as Serializable?)
                    intent.putExtra(
                        "other_inviting_user_model",
                        IntentParams(inVitedTencentUserModels) as Serializable
                    )
                    builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("请求协助")
                        .setContentText("专家请求协助")
                        .setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setAutoCancel(true)
                }
            }
        }
    }

    /**
     * Stops the ringback from start whether the screen closes by reject, accept, exit or
     * simulation.
     */
    override fun onDestroy() {
        super.onDestroy()
        SoundUtils.getInstance().stop(SOUND_RING_BACK)
    }

    override fun init(root: View) {
        super.init(root)
        setFullScreen()
        keepScreenOn()

        //请求权限
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "ELab会诊需要申请摄像头和麦克风权限,如果您选择取消，ELab会诊不能正常工作，就退出会诊！",
                    "确定",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (!allGranted) {
                   exit()
                }
            }


        // Any of these can be null; a null sponsor leaves the name and avatar unset, and all three
        // are handed to ConsultationActivity as they are.
        val sponsor =
            intent?.getSerializableExtra("sponsor_user_model") as TencentUserModel?
        val otherInvitingUserModel =
            intent?.getSerializableExtra("other_inviting_user_model") as IntentParams?
        val customMessage = intent?.getSerializableExtra("custom_message") as CustomMessage?

        mViewBinding?.run {
            sponsor?.run {
                tvSponsorUserName.text = this.uiName
                Glide.with(this@VideoCallActivity)
                    .load(this.userAvatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(CenterCrop(), GlideRoundTransform())
                    .into(ivSponsorAvatar)
            }

            onClick(llHangup) {
                toast("已拒绝")
                // The engine is told to reject before the screen closes, so the inviter learns of
                // the refusal.
                TRTCCallImpl.sharedInstance(this@VideoCallActivity)?.reject()
                finish()
            }

            // Accepting hands the invitation over to the consultation screen and closes this one,
            // which also stops the ringback through onDestroy.
            onClick(llDialing) {
                ConsultationActivity.start(
                    this@VideoCallActivity,
                    sponsor,
                    otherInvitingUserModel,
                    customMessage
                )
                finish()
            }
            //仿真
            if (isSimulationReceiveInvited()) {
                // When the simulation check is true, the invitation is accepted at once through
                // the same hand-off as the accept button, without waiting for a tap.
                ConsultationActivity.start(
                    this@VideoCallActivity,
                    sponsor,
                    otherInvitingUserModel,
                    customMessage
                )
                finish()
            }
        }
    }

    /**
     * Shared by the permission-denied callback, onCallEnd and onCallingTimeout, so each of these
     * shows the same toast and closes the screen.
     */
    fun exit() {
        toast("会诊已结束")
        finish()
    }

    override fun onCallEnd() {
        super.onCallEnd()
        exit()
    }

    override fun onCallingTimeout() {
        super.onCallingTimeout()
        exit()
    }

    /**
     * Nothing to observe here, because all state comes from the intent extras and the call
     * callbacks.
     */
    override fun bindObserver() {

    }
}
