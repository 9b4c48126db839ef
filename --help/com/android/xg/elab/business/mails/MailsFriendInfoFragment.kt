package com.android.xg.elab.business.mails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.me.ModifyFragment
import com.android.xg.elab.databinding.FragmentFriendsInfoBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.tooltip.toast
import java.io.Serializable

class MailsFriendInfoFragment: BaseVBFragment<AccountViewModel,FragmentFriendsInfoBinding>() {
    override fun init(root: View) {
        setToolBar(
            title = getString(com.android.xg.tencent.R.string.tim_profile_detail),
            colorId = R.color.color_toolbar,
            titleColorId = R.color.color_toolbar_title,
            iconLeft = R.drawable.icon_back,
            backClick = { findNavController().navigateUp() }
        )
        mViewBinding?.apply{
            // Holds the contact that MailsFragment stored under "content". It is null when the
            // fragment opens without arguments, and it is passed to initData unchanged.
            val contactItemBean: Serializable? = arguments?.getSerializable("content")
            friendProfile.initData(contactItemBean)
            friendProfile.titleBar.setLeftIcon(R.drawable.icon_back)
            friendProfile.titleBar.setTitle(
                getString(com.android.xg.tencent.R.string.tim_profile_detail),
                ITitleBarLayout.POSITION.MIDDLE
            )
            friendProfile.titleBar.setBackgroundColor(getColorById(R.color.color_toolbar))
            friendProfile.titleBar.setOnLeftClickListener {
                findNavController().navigateUp()
            }
            friendProfile.enableChat(true)
            friendProfile.setOnDeleteFriendListener {
                // After a successful delete the page leaves, so it does not stay open for a
                // removed friend.
                toast("删除成功！")
                findNavController().navigateUp()
            }
            friendProfile.setOnStartConversationListener {
                // Builds a one-to-one (C2C) chat from the profile's id and nickname. The target
                // fragment reads it under the key "chatInfo".
                val mChatInfo = ChatInfo()
                mChatInfo.id = it.id
                mChatInfo.type = TIMConversationTypeMirror.C2C
                mChatInfo.chatName = it.nickname
                val bundle = Bundle()
                bundle.putSerializable("chatInfo",mChatInfo)
                findNavController().navigate(R.id.action_mailsFriendInfoFragment_to_chatFragment, bundle)
            }
            friendProfile.setOnModifyRemarkListener { id, remark ->
                val bundle = Bundle()
                // Opens ModifyFragment in remark mode. The current remark is prefilled, and the
                // friend id is passed so the edit applies to that contact.
                bundle.putInt(ModifyFragment.type, ModifyFragment.modifyRemark)
                bundle.putString(ModifyFragment.showContent, remark)
                bundle.putString(ModifyFragment.identifier, id)
                findNavController().navigate(R.id.action_mailsFriendInfoFragment_to_modifyFragment, bundle)
            }

        }
    }

    override fun bindObserver() = Unit
}
