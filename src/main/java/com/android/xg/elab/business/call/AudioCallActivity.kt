/*
 * Places an outgoing voice call to the first user passed in the intent, shows that user's name and
 * avatar, and offers hang-up, mute and speaker controls. start packs the user list into one intent
 * extra, and init reads it back, dials through the shared call engine, then sets the microphone
 * and speaker state to match the on-screen toggles. Every end path (the hang-up button, an error,
 * timeout, call end, cancel, or the dialed user leaving) goes through exitRoom, which hangs up and
 * closes the screen.
 */
package com.android.xg.elab.business.call

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.databinding.ActivityAudioCallBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.model.IntentParams
import com.android.xg.tencent.model.TencentUserModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.sina.weibo.sdk.common.UiError
import com.telnono.arch.glide.GlideRoundTransform
import java.io.Serializable

class AudioCallActivity : ELabBaseActivity<AccountViewModel, ActivityAudioCallBinding>() {

    companion object {
        fun start(context: Context, userModels: List<TencentUserModel>) {
            val intent = Intent(context, AudioCallActivity::class.java)
                .apply {
                    // The list is wrapped in IntentParams so it travels as a single Serializable
                    // extra under the same key that init reads back.
                    putExtra("other_inviting_user_model", IntentParams(userModels) as Serializable)
                }

            context.startActivity(intent)
        }
    }

    /**
     * Only the starting microphone state; after init, toggleMute flips the view's selected flag
     * and never updates this field.
     */
    private var isMuteMic = false
    private val isHandsFree = true
    /**
     * Holds the dialed user; if the incoming list is empty it stays a default model, and
     * onUserLeave then compares against that default userId.
     */
    private var tencentUserModel = TencentUserModel()

    private fun exitRoom() {
        logger("=================> exitRoom")
        // Hang-up runs before finish so the engine leaves the call even though the screen goes
        // away; if sharedInstance returns null, the screen simply closes.
        TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.hangup()
        finish()
    }

    override fun init(root: View) {
        super.init(root)
        keepScreenOn()
        setFullScreen()
        mViewBinding?.run {

            (intent?.getSerializableExtra("other_inviting_user_model") as IntentParams?)?.run {

                // Only the first user in the list is dialed; with an empty list no call is placed,
                // but the controls below are still set up.
                if (mUserModels.isNotEmpty()) {
                    tencentUserModel = mUserModels[0]
                    tvUserName.text = tencentUserModel.uiName
                    Glide.with(this@AudioCallActivity)
                        .load(tencentUserModel.userAvatar)
                        .placeholder(R.mipmap.ic_launcher)
                        .transform(CenterCrop(), GlideRoundTransform())
                        .into(ivSponsorAvatar)

                    // groupCall takes a list of ids, so a one-element list holding the user's
                    // phone is built and the phone serves as the call id.
                    ArrayList<String>().apply {
                        add(tencentUserModel.phone)
                    }.run {
                        TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.groupCall(
                            this,
                            TRTCCallType.TYPE_VOICE_CALL,
                            ""
                        )
                    }
                }
            }

            // The view's selected flag is what reaches setHandsFree, so the label and the audio
            // route start out in agreement.
            ivHandsfree.isSelected = isHandsFree
            tvHandsfree.text = if (ivHandsfree.isSelected) "扬声器已开" else "扬声器已关"
            TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.setHandsFree(ivHandsfree.isSelected)

            ivMute.isSelected = isMuteMic
            tvMute.text = if (ivMute.isSelected) "麦克风已关" else "麦克风已开"
            TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.setMicMute(ivMute.isSelected)

            llHangup.setOnClickListener { exitRoom() }
            llMute.setOnClickListener { toggleMute() }
            llHandsfree.setOnClickListener { toggleSpeakerAndHandsfree() }
        }
    }

    private fun toggleMute() {
        mViewBinding?.run {
            // The view is flipped first and its new flag is then pushed to the engine, so the
            // button state is the only record of whether the mic is muted.
            ivMute.isSelected = !ivMute.isSelected
            tvMute.text = if (ivMute.isSelected) "麦克风已关" else "麦克风已开"
            TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.setMicMute(ivMute.isSelected)
        }
    }

    private fun toggleSpeakerAndHandsfree() {
        mViewBinding?.run {
            ivHandsfree.isSelected = !ivHandsfree.isSelected
            tvHandsfree.text = if (ivHandsfree.isSelected) "扬声器已开" else "扬声器已关"
            TRTCCallImpl.sharedInstance(this@AudioCallActivity)?.setHandsFree(ivHandsfree.isSelected)
        }
    }

    override fun onError(error: UiError?) {
        super.onError(error)
        exitRoom()
    }

    override fun onCallingTimeout() {
        super.onCallingTimeout()
        exitRoom()
    }

    override fun onCallEnd() {
        super.onCallEnd()
        exitRoom()
    }

    override fun onCallingCancel() {
        super.onCallingCancel()
        exitRoom()
    }

    override fun onUserLeave(userId: String?, reason: Int) {
        super.onUserLeave(userId, reason)
        // Only the dialed user leaving ends the call; other users leaving leave it running.
        if (userId == tencentUserModel.userId) {
            exitRoom()
        }
    }
}
