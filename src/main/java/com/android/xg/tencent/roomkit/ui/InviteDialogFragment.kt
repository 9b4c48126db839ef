/*
 * Shows room participants in a bottom sheet with two tabs, splitting contacts by isOnLine into an
 * in-meeting list and a not-joined list. Construction and notifyDataSetChanged fill the two lists,
 * and init(root) wires the tabs, the row adapter and the buttons. The selected tab index in
 * position decides which list the adapter shows, which row icons are visible and whether the empty
 * page appears. Mic, camera and mute-all taps report to callbacks that the owner sets, and an
 * invite tap reports the row's identifier. Taps made before a callback is set are dropped through
 * the safe calls.
 */
package com.android.xg.tencent.roomkit.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.xg.tencent.R
import com.android.xg.tencent.TencentViewModel
import com.android.xg.tencent.databinding.FragmentDialogMeetInviterBinding
import com.android.xg.tencent.databinding.ItemMeetInviterBinding
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnono.arch.base.BaseVBBottomDialogFragment
import com.telnono.arch.base.extend.onClick

/**
 * The default list gives the no-argument constructor that the system uses to re-create the dialog
 * after a rotation or a process restore; that copy starts empty and without the owner's listeners.
 */
class InviteDialogFragment(
    inviteContacts: List<RoomUserModel> = emptyList()
) : BaseVBBottomDialogFragment<TencentViewModel, FragmentDialogMeetInviterBinding>() {

    /**
     * These list objects are what the adapter receives as models when their tab is selected.
     */
    val inRoomData = mutableListOf<RoomUserModel>() // 会议中
    val notInRoomData = mutableListOf<RoomUserModel>()  // 未入会

    private var onMuteListener: ((String, Boolean) -> Unit)? = null
    private var onCameraListener: ((String, Boolean) -> Unit)? = null
    private var onMuteAllListener: ((Boolean) -> Unit)? = null
    private var onSelectListener: ((String) -> Unit)? = null
    /**
     * Selected tab index, 0 for in-meeting and 1 for not-joined; onBind reads it to choose which
     * icons a row shows.
     */
    private var position = 0

    /**
     * Runs at construction, before any view exists, with the same split as notifyDataSetChanged:
     * online models go to inRoomData and all others to notInRoomData.
     */
    init {
        for (model in inviteContacts) {
            if (model.isOnLine) {
                inRoomData.add(model)
            } else {
                notInRoomData.add(model)
            }
        }
    }

    fun setOnMuteListener(onMute: (String, Boolean) -> Unit) {
        this.onMuteListener = onMute
    }

    fun setOnCameraListener(onMute: (String, Boolean) -> Unit) {
        this.onCameraListener = onMute
    }

    fun setOnMuteAllListener(onMute: (Boolean) -> Unit) {
        this.onMuteAllListener = onMute
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        this.onSelectListener = listener
    }

    /**
     * Does nothing while the view binding is null, so the lists keep their old contents until the
     * view exists. It refills the same two list objects in place instead of replacing them, and
     * the open tab shows its rows or the empty page as the tab's selection does.
     */
    fun notifyDataSetChanged(inviteContacts: List<RoomUserModel>) {
        mViewBinding?.run {
            inRoomData.clear()
            notInRoomData.clear()
            for (model in inviteContacts) {
                if (model.isOnLine) {
                    inRoomData.add(model)
                } else {
                    notInRoomData.add(model)
                }
            }
            // Example: with tab 1 open, three online contacts and no offline ones, notInRoomData
            // is empty, so the empty page shows even though inRoomData has rows.
            if ((if (position == 0) inRoomData else notInRoomData).isEmpty()) page.showEmpty() else page.showContent()
            rv.bindingAdapter.notifyDataSetChanged()
        }
    }

    override fun init(root: View) {
        mViewBinding?.run {
            onClick(tvDissmiss){
                dismiss()
            }
            tabLayout.setTabData(arrayOf("会议中", "未入会"))
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                // The parameter shadows the field, hence the qualified this; position is stored
                // before models change because onBind reads it when these rows bind.
                override fun onTabSelect(position: Int) {
                    this@InviteDialogFragment.position = position
                    if (position == 0) {
                        if (inRoomData.isEmpty()) {
                            page.showEmpty()
                        } else {
                            page.showContent()
                        }
                        rv.bindingAdapter.models = inRoomData
                    } else {
                        if (notInRoomData.isEmpty()) {
                            page.showEmpty()
                        } else {
                            page.showContent()
                        }
                        rv.bindingAdapter.models = notInRoomData
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
            rv.linear().dividerSpace(12).setup {
                addType<RoomUserModel>(R.layout.item_meet_inviter)
                onBind {
                    getBindingOrNull<ItemMeetInviterBinding>()?.run {
                        // The safe cast leaves the row unbound if the item is not a RoomUserModel.
                        val userModel = _data as? RoomUserModel
                        userModel?.run {
                            GlideEngine.loadCornerImage(rivItemAvatar, userAvatar, null)
                            tvItemTitle.text = uiName
                            tvItemSubTitle.text = identifier
                            ivItemMic.isSelected = audio
                            ivItemCamera.isSelected = video

                            // Set on every bind because the same row views serve both tabs: mic
                            // and camera only on tab 0, invite only on tab 1.
                            ivItemCamera.isVisible = this@InviteDialogFragment.position == 0
                            ivItemMic.isVisible = this@InviteDialogFragment.position == 0
                            ivItemInvite.isGone = this@InviteDialogFragment.position == 0
                        }
                    }
                }
                onClick(R.id.iv_item_mic) {
                    getBindingOrNull<ItemMeetInviterBinding>()?.run {
                        val m = getModelOrNull<RoomUserModel>()
                        m?.run {
                            // Only the icon's selected state flips and is reported; the model's
                            // audio field stays as it was, so a later bind sets the icon from
                            // audio again unless the owner sends new data through
                            // notifyDataSetChanged.
                            ivItemMic.isSelected = !ivItemMic.isSelected
                            onMuteListener?.invoke(m.userId, ivItemMic.isSelected)
                        }
                    }
                }
                onClick(R.id.iv_item_camera) {
                    getBindingOrNull<ItemMeetInviterBinding>()?.run {
                        val m = getModelOrNull<RoomUserModel>()
                        m?.run {
                            // Same pattern as the mic: the new selected state is what the camera
                            // callback receives, and video is left unchanged.
                            ivItemCamera.isSelected = !ivItemCamera.isSelected
                            onCameraListener?.invoke(m.userId, ivItemCamera.isSelected)
                        }
                    }
                }

                onClick(R.id.iv_item_invite) {
                    getBindingOrNull<ItemMeetInviterBinding>()?.run {
                        val m = getModelOrNull<RoomUserModel>()
                        m?.run {
                            // A null identifier means the select callback is not called.
                            identifier?.run {
                                onSelectListener?.invoke(this)
                            }
                        }
                    }
                }
            }
            //初始化
            if (inRoomData.isEmpty()) {
                page.showEmpty()
            } else {
                page.showContent()
            }
            // Starts on tab 0, matching position's initial value, so the first rows show the mic
            // and camera icons.
            rv.bindingAdapter.models = inRoomData

            // The flag says whether to mute: true mutes everyone and false unmutes everyone.
            onClick(stvMuteAll) {
                onMuteAllListener?.invoke(true)
            }
            onClick(stvUnMuteAll) {
                onMuteAllListener?.invoke(false)
            }
        }
    }

    override fun bindObserver() {
    }

    /**
     * The sheet opens fully expanded instead of at its peek height.
     */
    override fun onBottomSheetBehaviorState() = BottomSheetBehavior.STATE_EXPANDED
}
