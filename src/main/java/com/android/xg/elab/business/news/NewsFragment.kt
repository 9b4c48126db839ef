/*
 * Shows the conversation list and routes from it either to a chat or to picking a contact for a
 * new one-to-one chat. init hides the shared toolbar and instead styles the conversation layout's
 * own title bar, whose back and right icons drive navigation. Tapping a conversation turns it into
 * a ChatInfo and passes it to the chat destination in a Bundle, while bindObserver subscribes to
 * nothing.
 */
package com.android.xg.elab.business.news

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentNewsBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.telnono.arch.base.extend.getColorById
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMFragment

@AndroidEntryPoint(BaseVMFragment::class)
class NewsFragment : Hilt_NewsFragment<AccountViewModel, FragmentNewsBinding>() {

    override fun init(root: View) {
        // Defaults to true both when the fragment has no arguments and when the "showBack" key is
        // absent, so only an explicit false hides the back icon.
        val showBack = arguments?.getBoolean("showBack", true) ?: true
        // hideToolBar is true, and the title, colours and showBack choice given here are applied
        // again to the conversation layout's title bar below.
        setToolBar(
            rightAction = {
                findNavController().navigateUp()
            },
            rightIcon = if (showBack) R.drawable.icon_back else null,
            leftIcon = null,
            middleTitle = getString(com.android.xg.tencent.R.string.tim_my_news),
            backgroundColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            hideToolBar = true,

            )
        mViewBinding?.apply {
            timConversationLayout.initDefault()
            timConversationLayout.titleBar.setTitle(getString(com.android.xg.tencent.R.string.tim_my_news), ITitleBarLayout.POSITION.MIDDLE)
            timConversationLayout.titleBar.setBackgroundColor(getColorById(R.color.color_toolbar))
            when {
                // An icon id of 0 is passed when showBack is false, and the click listener below
                // is attached either way.
                showBack -> timConversationLayout.titleBar.setLeftIcon(R.drawable.icon_back)
                else -> timConversationLayout.titleBar.setLeftIcon(0)
            }
            timConversationLayout.titleBar.setRightIcon(R.drawable.icon_start_chat)
            timConversationLayout.titleBar.leftIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            timConversationLayout.titleBar.middleTitle.setTextColor(getColorById(R.color.color_toolbar_title))

            timConversationLayout.titleBar.setOnRightClickListener {

            }

            timConversationLayout.setOnItemClickListener { _, conversationInfo ->
                val chatInfo = ChatInfo().apply {
                    // Group conversations open as Group chats and all others as C2C, while id,
                    // title and remark are copied unchanged.
                    val isGroup = conversationInfo.isGroup
                    id = conversationInfo.id
                    type = if (isGroup) TIMConversationTypeMirror.Group
                    else TIMConversationTypeMirror.C2C
                    chatName = conversationInfo.title
                    remark = conversationInfo.remark
                }
                val bundle = Bundle()
                // ChatInfo goes under the key "chatInfo", the same key StartC2CFragment uses with
                // this action.
                bundle.putSerializable("chatInfo", chatInfo)
                findNavController().navigate(R.id.action_newsFragment_to_chatFragment, bundle)
            }

            // Opens the contact picker, which pops back here before navigating on to the chat.
            timConversationLayout.titleBar.setOnRightClickListener {
                findNavController().navigate(R.id.action_newsFragment_to_startC2CFragment)
            }


        }
    }

    override fun bindObserver() {
    }

}
