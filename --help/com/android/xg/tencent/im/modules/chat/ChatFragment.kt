package com.android.xg.tencent.im.modules.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.FragmentTimChatBinding
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.navigation.NavHostFragment

class ChatFragment : BaseFragment() {

    private lateinit var binding: FragmentTimChatBinding

    private val presenter: C2CChatPresenter by lazy {
        C2CChatPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "chatInfo" argument leaves info null, so the presenter and layout both get
        // null chat info.
        val info = arguments?.getSerializable("chatInfo") as ChatInfo?
        presenter?.chatInfo = info?.toC2CChatInfo()
        presenter?.initListener()
        binding.chatLayout.setFragmentManager(childFragmentManager)
        binding.chatLayout.initDefault(this)
        binding.chatLayout.setPresenter(presenter)
        // 设置聊天信息
        binding.chatLayout.chatInfo = info?.toC2CChatInfo()

        // 设置标题
        binding.chatLayout.titleBar.setBackgroundColor(R.color.TUIKit_Title_Bar_Background_Color.getColor())
        binding.chatLayout.titleBar.setRightIcon(R.drawable.icon_user)
        binding.chatLayout.titleBar.setLeftIcon(R.drawable.icon_back)
        binding.chatLayout.titleBar.middleTitle
            .setTextColor(R.color.TUIKit_Title_Bar_Center_Title_Color.getColor())
        binding.chatLayout.titleBar.setOnLeftClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.chatLayout.titleBar.setOnRightClickListener {
            val bundle = Bundle()
            // Hands the same ChatInfo to the friend screen under the key "content", which may be
            // null.
            bundle.putSerializable("content", info)
            findNavController().navigate(R.id.action_chatFragment_to_friendInfoFragment, bundle)
        }
        // 禁用发送文件功能
        TUIChatConfigs.getGeneralConfig().setEnableFile(false)
        TUIChatConfigs.getGeneralConfig().setEnableWelcomeCustomMessage(false)
        binding.chatLayout.inputLayout.disableEmojiInput(true)
    }
}
