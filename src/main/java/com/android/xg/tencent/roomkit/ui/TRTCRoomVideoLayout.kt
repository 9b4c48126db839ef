/*
 * Video tile for one meeting participant, showing a video view, an avatar for when video is off, a
 * name, a role label and a mic icon with a volume effect. Callers feed it user data, role, video
 * and audio availability, and volume levels. videoView exposes the inner video view.
 */
package com.android.xg.tencent.roomkit.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.ItemMeetVideoViewBinding
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.tencent.rtmp.ui.TXCloudVideoView

class TRTCRoomVideoLayout : RelativeLayout {

    private var userId:String?=null

    fun setUserId(userId:String){
        this.userId=userId
    }
    /**
     * Starts with the video view visible and the role label hidden; accessing binding here
     * inflates the item layout into this view.
     */
    constructor(context: Context) : super(context) {
        binding.trtcTcCloudView.visibility=VISIBLE
        binding.tvRole.visibility=GONE
    }

    private val binding: ItemMeetVideoViewBinding by lazy {
        ItemMeetVideoViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    fun setRoomUserModel(roomUser: RoomUserModel){
        binding.tvTitle.text=roomUser.userName
        GlideEngine.loadCornerVideo(binding.rivHead, roomUser.userAvatar, null)
    }

    fun setRole(role:MeetingRole){
        when(role){
            MeetingRole.ROOM_OWNER->{
                binding.tvRole.text="主持人"
                binding.ivHead.setBackgroundResource(R.drawable.icon_meet_role_host)
            }
            MeetingRole.GENERAL_USER->{
                binding.tvRole.text="嘉宾"
                binding.ivHead.setBackgroundResource(R.drawable.icon_meet_role_honour)
            }
            MeetingRole.MANAGER->{
                binding.tvRole.text="参会者"
                binding.ivHead.setBackgroundResource(R.drawable.icon_meet_role_joiner)
            }
        }
    }



    /**
     * Exactly one of the video view and the avatar is visible.
     */
    fun setVideoAvailable(available: Boolean) {
        if (available) {
            binding.trtcTcCloudView.visibility= View.VISIBLE
            binding.rivHead.visibility=View.GONE
        } else {
            binding.trtcTcCloudView.visibility= View.GONE
            binding.rivHead.visibility=View.VISIBLE
        }
    }


    /**
     * The mic icon is always made visible; availability only switches its volume effect.
     */
    fun setAudioAvailable(available: Boolean) {
        binding.ivMic.visibility= View.VISIBLE
        binding.ivMic.enableVolumeEffect(available)
    }

    /**
     * Every volume update turns the effect back on, overriding an earlier
     * setAudioAvailable(false).
     */
    fun setUserVoiceVolume(volume: Int) {
        binding.ivMic.visibility= View.VISIBLE
        binding.ivMic.enableVolumeEffect(true)
        binding.ivMic.updateVolumeEffect(volume)
    }

    val videoView: TXCloudVideoView
        get() = binding.trtcTcCloudView



}
