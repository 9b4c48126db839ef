package com.android.xg.elab.business.news

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.me.ModifyFragment
import com.android.xg.elab.databinding.FragmentFriendsInfoBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.tooltip.toast

class FriendInfoFragment :BaseVBFragment<AccountViewModel,FragmentFriendsInfoBinding>(){
    override fun init(root: View) {
        val title = getString(com.android.xg.tencent.R.string.tim_profile_detail)
        setToolBar(
            title = title,
            navigationIcon = R.drawable.icon_back,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            onNavigationClick = { Navigation.findNavController(it).navigateUp() }
        )
        val viewBinding = getMViewBinding()
        viewBinding?.let {
            // This is the ChatInfo that ChatFragment puts under "content". It may be null and is
            // passed on unchanged.
            val data = arguments?.getSerializable("content")
            it.friendProfile.initData(data)
            it.friendProfile.titleBar.setLeftIcon(R.drawable.icon_back)
            it.friendProfile.titleBar.setTitle(
                getString(com.android.xg.tencent.R.string.tim_profile_detail),
                ITitleBarLayout.POSITION.MIDDLE
            )
            it.friendProfile.titleBar.setBackgroundColor(getColorById(R.color.color_toolbar))
            it.friendProfile.titleBar.setOnLeftClickListener {
                this@FriendInfoFragment.findNavController().navigateUp()
            }
            it.friendProfile.titleBar.setOnRightClickListener {
                toast("已举报！")
            }
            it.friendProfile.setOnDeleteFriendListener {
                toast("删除成功！")
                // Pops twice, removing this screen and the one beneath it. When opened from
                // ChatFragment, that is the chat with the deleted friend.
                findNavController().navigateUp()
                findNavController().navigateUp()
            }
            it.friendProfile.setOnStartConversationListener {
                // Going back returns to the chat screen when this was opened from ChatFragment.
                findNavController().navigateUp()
            }
            it.friendProfile.setOnModifyRemarkListener { id, remark ->
                val bundle = Bundle()
                // ModifyFragment reads the mode, the current remark to prefill and the friend id
                // from these keys.
                bundle.putInt(ModifyFragment.type,ModifyFragment.modifyRemark)
                bundle.putString(ModifyFragment.showContent,remark)
                bundle.putString(ModifyFragment.identifier,id)
                findNavController().navigate(R.id.action_friendInfoFragment_to_modifyFragment,bundle)
            }

        }




    }

    override fun bindObserver() {

    }
}
