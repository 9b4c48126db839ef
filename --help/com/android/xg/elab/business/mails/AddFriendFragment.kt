package com.android.xg.elab.business.mails

import android.view.View
import androidx.navigation.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentAddFriendsBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.tooltip.toast

class AddFriendFragment: BaseVBFragment<AccountViewModel,FragmentAddFriendsBinding>() {
    override fun init(root:View) {
        setToolBar(
            title = getString(com.android.xg.tencent.R.string.tim_add_friends),
            colorId = R.color.color_toolbar,
            titleColorId = R.color.color_toolbar_title,
            iconLeft = R.drawable.icon_back,
            menuText = getString(com.android.xg.tencent.R.string.tim_add_friends_action),
            menuClick ={addFriend(it)},
            backClick = {it.findNavController().navigateUp()}
        )
    }

    fun addFriend(view: View) {
        mViewBinding?.apply {
            hideKeyboard(view.windowToken)
            val userId = userId.text.toString()
            // Blank or whitespace-only input stops here with a toast and no request. Other input
            // is sent exactly as typed, without trimming.
            if (userId.isBlank()) {
                toast(getString(com.android.xg.tencent.R.string.tim_add_friends_correct_id_tips))
                return
            }
            // Exact string match against the logged-in account stops the user adding themselves.
            if (userId == ELabProfileManager.getInstance().loginAccount) {
                toast(getString(com.android.xg.tencent.R.string.tim_add_friends_self_tips))
                return
            }
            TIMManagerKit.get().addFriend(
                userId,
                addWording.text.toString(),
                null
            ) {
                // Runs only from the addFriend callback, so the page stays open until that call
                // reports back.
                view.findNavController().navigateUp()
            }
        }
    }

    override fun bindObserver() = Unit
}
