/*
 * Shows the video tiles of a meeting room in a RelativeLayout and keeps them in step with the call
 * singleton. Each participant has one TRTCRoomLayoutEntity in mLayoutEntityList:
 * allocCloudVideoView creates it, a posted task adds its view and reruns the grid, and
 * recyclerCloudViewView removes it. Camera, mic and speaker changes come from the MeetPanel
 * callbacks wired in attach or from outside callers. Each change goes to TRTCRoomCallImpl, to the
 * user's tile and to the singleton's invitedUser list, which the invite dialogs also read. The own
 * user, held in mSelfUserId, takes the first grid cell whenever its tile exists.
 */
package com.android.xg.tencent.roomkit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.im.modules.contact.toInvitedIds
import com.android.xg.tencent.im.modules.contact.toRoomUserModel
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.tencent.rtmp.ui.TXCloudVideoView
import com.telnono.arch.utils.SizeUtils
import java.util.LinkedList

/**
 * The two-argument constructor lets the view be inflated from XML.
 */
class TRTCRoomLayoutManager(context: Context, attributes: AttributeSet) :
    RelativeLayout(context, attributes) {

    private val TAG = "TRTCRoomLayoutManager"

    /**
     * Read from the singleton when the view is built, so it may be null until setSelfUserId or
     * addSelfUserToManager sets it; tiles are matched to it by string equality.
     */
    private var mSelfUserId: String? = TRTCRoomCallImpl.sharedInstance()?.selfUserId


    private var mSelfUser: RoomUserModel? = null

    private var mMode: Int = MODE_GRID

    /**
     * One entity per user, in allocation order, and that order sets the order of the non-self grid
     * cells. An entity is in the list before its view is attached, because addView is posted.
     */
    private val mLayoutEntityList: MutableList<TRTCRoomLayoutEntity> = LinkedList()

    /**
     * Null until attach runs. Every panel call uses ?., so panel updates made before attach are
     * dropped.
     */
    private var mMeetPanel: MeetPanel? = null

    fun setSelfUserId(userId: String?) {
        this.mSelfUserId = userId
    }


    /**
     * Null if the own id is unknown or no tile exists for it yet.
     */
    fun getSelfVideoView(): TXCloudVideoView? {
        return findCloudVideoView(mSelfUserId)?.videoView
    }

    // Finds the video layout bound to the given user
    fun findCloudVideoView(userId: String?): TRTCRoomVideoLayout? {
        userId ?: return null
        // Linear scan that returns the first match; a null id returns null without scanning.
        for (item in mLayoutEntityList) {
            if (item.userId == userId) {
                return item.layout
            }
        }
        return null
    }

    // Returns the existing layout of the user or creates and attaches a new one
    fun allocCloudVideoView(roomUserModel: RoomUserModel?): TRTCRoomVideoLayout? {
        roomUserModel ?: return null
        // Reusing a found tile keeps a user from getting two views when added twice.
        val cloudView = findCloudVideoView(roomUserModel.userId)
        if (cloudView == null) {
            val userId = roomUserModel.userId
            val layout = TRTCRoomVideoLayout(
                context
            )
            val entity = TRTCRoomLayoutEntity(userId, layout, roomUserModel)
            entity.layout.visibility = VISIBLE
            entity.layout.setUserId(roomUserModel.userId)
            entity.layout.setRoomUserModel(roomUserModel)
            mLayoutEntityList.add(entity)
            // addView and the regrid are posted to the UI queue, so the layout is returned before
            // it is attached, and initGridParam reads the view's width only when the task runs. If
            // recyclerCloudViewView removed the entity first, the contains check keeps a removed
            // tile from being attached.
            post {
                if (!mLayoutEntityList.contains(entity)) return@post
                addView(entity.layout)
                switchModeInternal()
            }
            return entity.layout
        }
        return cloudView
    }

    // Removes the user's layout and drops the user from the invited list
    fun recyclerCloudViewView(userId: String?) {
        userId ?: return
        // Drops every entity with this id and detaches its view. If the posted addView has not run
        // yet, that task later finds the entity gone.
        mLayoutEntityList.removeIf {
            if (it.userId == userId) {
                removeView(it.layout)
                true
            } else {
                false
            }
        }
        // Invited entries are matched by identifier, not by userId.
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.removeIf {
            return@removeIf it.identifier == userId
        }
        // Regrids so the remaining tiles close the gap.
        switchModeInternal()
    }

    /**
     * For the own id this opens or closes the local camera into the tile's view; for other users
     * it starts or stops their remote stream in their tile. Both paths need an existing tile, but
     * the invited entry's video flag is updated even without one. The default id is mSelfUserId as
     * it stands at call time.
     */
    fun setVideoAvailable(userId: String? = mSelfUserId, available: Boolean) {
        val cloudView = findCloudVideoView(userId)
        if (userId == mSelfUserId) {
            cloudView?.let {
                if (available) {
                    it.setVideoAvailable(true)
                    TRTCRoomCallImpl.sharedInstance()
                        ?.openCamera(true, it.videoView)
                } else {
                    it.setVideoAvailable(false)
                    TRTCRoomCallImpl.sharedInstance()
                        ?.closeCamera()
                }
            }
        } else {
            cloudView?.let {
                if (available) {
                    it.setVideoAvailable(true)
                    TRTCRoomCallImpl.sharedInstance()?.startRemoteView(userId, it.videoView)
                } else {
                    it.setVideoAvailable(false)
                    TRTCRoomCallImpl.sharedInstance()?.stopRemoteView(userId)
                }
            }
        }

        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
            if (it.identifier == userId) {
                it.video = available
            }
        }
    }

    /**
     * Called by the panel's camera button. It works like the self branch of setVideoAvailable but
     * updates the invited list first.
     */
    private fun setSelfVideoAvailable(available: Boolean) {
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
            if (it.identifier == mSelfUserId) {
                it.video = available
            }
        }
        findCloudVideoView(mSelfUserId)?.let {
            if (available) {
                it.setVideoAvailable(true)
                TRTCRoomCallImpl.sharedInstance()
                    ?.openCamera(true, it.videoView)
            } else {
                it.setVideoAvailable(false)
                TRTCRoomCallImpl.sharedInstance()
                    ?.closeCamera()
            }
        }
    }


    /**
     * available=false mutes. For the own id it mutes the local mic and flips the panel button; for
     * others it only mutes their audio playback on this device. The tile icon changes only if a
     * tile exists.
     */
    fun setAudioAvailable(userId: String? = mSelfUserId, available: Boolean) {
        findCloudVideoView(userId)?.setAudioAvailable(available)
        if (userId == mSelfUserId) {
            mMeetPanel?.switchMute(available)
            TRTCRoomCallImpl.sharedInstance()?.setMicMute(!available)
        } else {
            TRTCRoomCallImpl.sharedInstance()?.muteRemoteAudio(userId, !available)
        }
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
            if (it.identifier == userId) {
                it.audio = available
            }
        }
    }

    /**
     * Unlike setAudioAvailable, this leaves the tile's audio state and the panel unchanged.
     */
    private fun setSelfAudioAvailable(available: Boolean) {
        TRTCRoomCallImpl.sharedInstance()?.setMicMute(!available)
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
            if (it.identifier == mSelfUserId) {
                it.audio = available
            }
        }
    }

    /**
     * Ids without a tile are ignored.
     */
    fun setUserVoiceVolume(volumeMap: Map<String, Int>) {
        for ((userId, volume) in volumeMap) {
            findCloudVideoView(userId)?.setUserVoiceVolume(volume)
        }
    }

    // The own user always takes the first grid cell, the others fill the rest in order
    private fun makeGridLayout(needUpdate: Boolean) {
        // With needUpdate false, nothing is placed and only the count is logged.
        if (needUpdate) {
            val paramlist = initGridParam()
            // Cell 0 is reserved for the own user, so the others start at 1. With four or fewer
            // users the list has exactly four cells, and entities past its end keep their previous
            // params. If the own user has no tile, cell 0 stays empty.
            var index = 1
            for (item in mLayoutEntityList) {
                item.layout.setOnClickListener(null)
                if (item.userId.equals(mSelfUserId)) {
                    item.layout.layoutParams = paramlist[0]
                    continue
                }
                if (index < paramlist.size) {
                    item.layout.layoutParams = paramlist[index]
                    index++
                }
            }
        }
        logger("=====>${mLayoutEntityList.size}")
    }

    private fun switchModeInternal() {
        makeGridLayout(true)
    }

    /**
     * Up to 4 users: a 2x2 grid of square cells.
     * 5 or more users: rows of 3 square cells.
     */
    private fun initGridParam(): MutableList<RelativeLayout.LayoutParams> {
        val margin: Int = SizeUtils.dp2px(6f)
        val parentWidth: Int = width
        val parentHeight: Int = height
        val interval: Int = SizeUtils.dp2px(4f)
        val spacing: Int = SizeUtils.dp2px(4f)
        val lp: MutableList<RelativeLayout.LayoutParams> = ArrayList<RelativeLayout.LayoutParams>()
        val size = mLayoutEntityList.size
        if (size <= 4) {
            // Example: on a 1080px-wide view with an 18px margin and a 12px interval, w = (1080 -
            // 36 - 12) / 2 = 516, so each cell is 516px square.
            val w = (parentWidth - margin * 2 - interval) / 2
            // top left
            val lp0 = RelativeLayout.LayoutParams(w, w)
            lp0.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            lp0.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            lp0.topMargin = margin
            lp0.leftMargin = margin
            lp0.width = w
            lp0.height = w
            // top right
            val lp1 = RelativeLayout.LayoutParams(w, w)
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            lp1.topMargin = margin
            lp1.rightMargin = margin
            lp1.leftMargin = margin
            lp1.width = w
            lp1.height = w
            // bottom left
            val lp2 = RelativeLayout.LayoutParams(w, w)
            lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // The second row sits one cell plus the spacing below the first; in the example above,
            // 18 + 516 + 12 = 546.
            lp2.topMargin = margin + w + spacing
            lp2.leftMargin = margin
            // bottom right
            val lp3 = RelativeLayout.LayoutParams(w, w)
            lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lp3.topMargin = margin + w + spacing
            lp3.rightMargin = margin

            lp.add(lp0)
            lp.add(lp1)
            lp.add(lp2)
            lp.add(lp3)
        } else if (size >= 5) {
            // In the same example with three columns, w = (1080 - 36 - 12) / 3 = 344. One cell is
            // made per entity, so the list length equals the user count.
            val w = (parentWidth - margin * 2 - interval) / 3
            for (i in 0 until size) {
                // i / 3 gives the row and i % 3 the column. For example, i = 4 is row 1, middle
                // column, with top = 344 * 1 + 18 + 12 = 374.
                val row = i / 3
                val dhpy = spacing * row
                when (i % 3) {
                    0 -> {
                        val lay = RelativeLayout.LayoutParams(w, w)
                        lay.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        lay.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        lay.topMargin = w * row + margin + dhpy
                        lay.leftMargin = margin
                        lp.add(lay)
                    }
                    1 -> {
                        val lay = RelativeLayout.LayoutParams(w, w)
                        // The middle column is centred horizontally rather than offset from the
                        // left edge.
                        lay.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        lay.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        lay.topMargin = w * row + margin + dhpy
                        lp.add(lay)
                    }
                    2 -> {
                        val lay = RelativeLayout.LayoutParams(w, w)
                        lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        lay.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        lay.topMargin = w * row + margin + dhpy
                        lay.rightMargin = margin
                        lp.add(lay)
                    }
                }
            }
        }
        return lp
    }

    /**
     * Builds a fixed 2x2 grid like the small case of initGridParam, but the row gap is a raw 5px
     * instead of a dp spacing.
     */
    private fun initGrid4Param(): MutableList<RelativeLayout.LayoutParams> {
        val margin: Int = SizeUtils.dp2px(6f)
        val parentWidth: Int = width
        val parentHeight: Int = height
        val interval: Int = SizeUtils.dp2px(4f)
        val lp: MutableList<RelativeLayout.LayoutParams> = ArrayList<RelativeLayout.LayoutParams>()
        val w = (parentWidth - margin * 2 - interval) / 2
        // top left
        val lp0 = RelativeLayout.LayoutParams(w, w)
        lp0.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        lp0.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        lp0.topMargin = margin
        lp0.leftMargin = margin
        lp0.width = w
        lp0.height = w
        // top right
        val lp1 = RelativeLayout.LayoutParams(w, w)
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        lp1.topMargin = margin
        lp1.rightMargin = margin
        lp1.leftMargin = margin
        lp1.width = w
        lp1.height = w
        // bottom left
        val lp2 = RelativeLayout.LayoutParams(w, w)
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        lp2.topMargin = margin + w + 5
        lp2.leftMargin = margin
        // bottom right
        val lp3 = RelativeLayout.LayoutParams(w, w)
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        lp3.topMargin = margin + w + 5
        lp3.rightMargin = margin

        lp.add(lp0)
        lp.add(lp1)
        lp.add(lp2)
        lp.add(lp3)
        return lp
    }

    private fun initFloatParamList() {

    }

    private fun makeFloatLayout() {
    }

    /**
     * Marks the user online and adds its tile and invited entry. It then sets the self id and
     * applies the model's camera, mic and speaker flags to the call and the panel.
     * getSelfVideoView finds the tile created just above, even though that tile's view is attached
     * later by a post.
     */
    fun addSelfUserToManager(roomUserModel: RoomUserModel?): TRTCRoomVideoLayout? {
        roomUserModel?.isOnLine = true
        mSelfUser = roomUserModel
        // The own tile comes first, so the camera has its view to open into.
        val layout = addUserToManager(mSelfUser)
        roomUserModel?.let {
            // The id is set after addUserToManager. The posted regrid runs later, so by then the
            // own tile is placed in cell 0.
            this.setSelfUserId(it.userId)
            if (it.video) {
                TRTCRoomCallImpl.sharedInstance()?.openCamera(true, getSelfVideoView())
            } else {
                TRTCRoomCallImpl.sharedInstance()?.closeCamera()
            }
            mMeetPanel?.switchCamera(it.video)
            mMeetPanel?.switchMute(it.audio)
            TRTCRoomCallImpl.sharedInstance()?.setMicMute(!it.audio)
            switchSpeaker(it.speaker)
        }
        return layout
    }

    /**
     * Returns null only for a null model; the invited entry is merged or appended alongside the
     * tile.
     */
    fun addUserToManager(roomUserModel: RoomUserModel?): TRTCRoomVideoLayout? {
        val layout = allocCloudVideoView(roomUserModel)
        roomUserModel?.let { addRoomUserModelToInviteList(it) }
        return layout
    }

    fun removeUserFromManager(userId: String?) {
        recyclerCloudViewView(userId)
    }

    // Updates the first invited entry with the same identifier, or appends the user
    private fun addRoomUserModelToInviteList(it: RoomUserModel) {
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.let { invitedUser ->
            for (model in invitedUser) {
                if (model.identifier == it.identifier) {
                    model.userId = it.userId
                    model.userName = it.userName
                    model.userAvatar = it.userAvatar
                    model.isOnLine = it.isOnLine
                    model.isStar = it.isStar
                    model.audio = it.audio
                    model.video = it.video
                    return
                }
            }
        }
        // Reached only when no entry matched. With no singleton, both the update and the append
        // are skipped.
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.add(it)
    }


    /**
     * Wires each panel button to the call singleton or a dialog. addSelfUserToManager syncs the
     * panel only if this has already set mMeetPanel.
     */
    fun attach(
        context: Fragment,
        childFragmentManager: FragmentManager,
        panelMeet: MeetPanel
    ) {
        this.mMeetPanel = panelMeet

        mMeetPanel?.setOnCLickShareScreenListener {
            TRTCRoomCallImpl.sharedInstance()?.toggleScreenCapture()
        }

        mMeetPanel?.setOnCameraListener { open, _ ->
            setSelfVideoAvailable(open)
        }
        mMeetPanel?.setOnMicListener { open ->
            setSelfAudioAvailable(open)
        }
        mMeetPanel?.setOnCLickUserManagerListener {
            val inviteFragment =
                InviteDialogFragment(TRTCRoomCallImpl.sharedInstance()?.invitedUser ?: ArrayList())
            inviteFragment.show(childFragmentManager, "")
            // The callback runs once for each invited entry whose identifier equals the given id,
            // passing the flag on as the available value.
            inviteFragment.setOnMuteListener { roomUserModel, isMute ->
                TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
                    if (it.identifier == roomUserModel) {
                        setAudioAvailable(roomUserModel, isMute)
                    }
                }
            }
            inviteFragment.setOnCameraListener { roomUserModel, isOpen ->
                TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
                    if (it.identifier == roomUserModel) {
                        setVideoAvailable(roomUserModel, isOpen)
                    }
                }
            }
            // After muting, the dialog is refreshed from the updated invited list, or from an
            // empty list if there is no singleton.
            inviteFragment.setOnMuteAllListener { mute ->
                muteRoom(mute)
                inviteFragment.notifyDataSetChanged(
                    TRTCRoomCallImpl.sharedInstance()?.invitedUser ?: ArrayList()
                )
            }
            inviteFragment.setOnSelectListener {
                TRTCRoomCallImpl.sharedInstance()?.call(it)
            }
        }
        mMeetPanel?.setOnCLickInviteListener {
            val fragment = MailsDialogFragment()
            fragment.show(childFragmentManager, "mails")
            // Each picked contact is merged into the invited list before the group video call is
            // placed with their ids.
            fragment.setOnSelectListener {
                it.forEach {
                    addRoomUserModelToInviteList(it.toRoomUserModel())
                }
                TRTCRoomCallImpl.sharedInstance()?.groupCall(it.toInvitedIds(), TRTCCallType.TYPE_VIDEO_CALL, "")
                return@setOnSelectListener true
            }
        }
    }


    /**
     * mute=true sets every invited entry's audio to false, mutes all remote playback and the own
     * mic, and shows the panel mic as off; mute=false reverses all four.
     */
    fun muteRoom(mute: Boolean) {
        TRTCRoomCallImpl.sharedInstance()?.invitedUser?.forEach {
            it.audio = !mute
        }
        TRTCRoomCallImpl.sharedInstance()?.muteAllRemoteAudio(mute)
        TRTCRoomCallImpl.sharedInstance()?.setMicMute(mute)
        mMeetPanel?.switchMute(!mute)
    }

    fun setScreenShare(on: Boolean) {
        mMeetPanel?.setScreenShare(on)
    }

    /**
     * Switches between speaker and earpiece output.
     */
    fun switchSpeaker(speaker: Boolean) {
        TRTCRoomCallImpl.sharedInstance()?.setHandsFree(speaker)
    }


    private fun logger(msg: String) {
        Log.i(TAG, msg)
    }

    companion object {
        const val MODE_FLOAT = 1
        const val MODE_GRID = 2
    }

    fun switchCamera() {
        TRTCRoomCallImpl.sharedInstance()?.switchCamera()
    }

    /**
     * Passes the meet parameters to the call singleton unchanged, including null.
     */
    fun enterFloatStatus(mEnterMeetParams: EnterMeetParams?) {
        TRTCRoomCallImpl.sharedInstance()?.enterFloatStatus(mEnterMeetParams)
    }
}
