package com.android.xg.elab.business.mails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentMailsBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.BaseVBFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVBFragment::class)
class MailsFragment : Hilt_MailsFragment<AccountViewModel, FragmentMailsBinding>() {

    override fun init(root: View) {
        setToolBar(
            title = getString(com.android.xg.tencent.R.string.tim_mails_title),
            iconLeft = R.drawable.icon_back,
            colorId = R.color.color_toolbar,
            titleColorId = R.color.color_toolbar_title,
            backClick = { findNavController().navigateUp() }
        )
        mViewBinding?.apply {
            timContactLayout.initDefault()
            timContactLayout.titleBar.setBackgroundResource(R.color.color_toolbar)
            timContactLayout.titleBar.setLeftIcon(R.drawable.icon_back)
            timContactLayout.titleBar.setRightIcon(R.drawable.icon_mails_add_friends)
            // Positions 0 and 1 are the fixed "new friends" and "system notifications" rows. Every
            // later position is a contact entry.
            timContactLayout.setOnItemClickListener { position, isGroup, contact ->
                when (position) {
                    0 -> {//新的朋友
                        findNavController().navigate(R.id.action_mailsFragment_to_newFriendFragment)
                    }
                    1 -> {//系统通知
                        findNavController().navigate(R.id.action_mailsFragment_to_systemContactFragment)
                    }
                    else -> {
                        val bundle = Bundle()
                        // The key "content" must match the one MailsFriendInfoFragment reads. The
                        // contact travels as a Serializable.
                        bundle.putSerializable("content",contact)
                        findNavController().navigate(R.id.action_mailsFragment_to_mailsFriendInfoFragment, bundle)
                    }
                }
                // The listener returns true for every position, including the two fixed rows.
                true
            }
            // The contact layout has its own title bar, so its left icon is wired to the same
            // navigateUp as the fragment toolbar back button.
            timContactLayout.titleBar.leftIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            timContactLayout.titleBar.setOnRightClickListener {
                findNavController().navigate(R.id.action_mailsFragment_to_addFriendFragment)
            }
        }
    }

    private val models = mutableListOf<Any>(

    )

    override fun bindObserver() {

    }
}
