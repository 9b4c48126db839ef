package com.android.xg.tencent.im.modules.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.FragmentTimChatBinding
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.tooltip.toast
import com.tencent.qcloud.tuikit.timcommon.R as TIMCR

/**
 *    desc   : 聊天页面
 */
class ChatGroupFragment : BaseFragment() {

    private var binding: FragmentTimChatBinding? = null

    /**
     * Only the right close icon calls this. If nothing is set, that icon does nothing.
     */
    private var onExitListener: (() -> Unit)? = null

    fun setOnExitListener(listener: () -> Unit) {
        onExitListener = listener
    }

    /**
     * Only paths ending exactly in ".png" or ".jpg" are sent. Other endings, such as ".jpeg" or
     * ".PNG", return with no toast.
     */
    fun sendMessage(path: String) {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            presenter?.sendMessage(
                ChatMessageBuilder.buildImageMessage(path),
                true,
                true,
                object : IUIKitCallback<TUIMessageBean>() {
                    override fun onSuccess(data: TUIMessageBean?) {
                        super.onSuccess(data)
                        "发送成功".toast()
                    }

                    override fun onError(errCode: Int, errMsg: String, data: TUIMessageBean?) {
                        super.onError(errCode, errMsg, data)
                        "发送失败".toast()
                    }
                }
            )
        }
    }


    /**
     * Declared nullable, but the lazy block always returns an instance.
     */
    private val presenter: GroupChatPresenter? by lazy {
        // 第二步：初始化聊天面板 P 层对象
        return@lazy GroupChatPresenter()
    }

    /**
     * All setup happens here rather than in onViewCreated, so the presenter gets its group info
     * before the layout is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 从参数中读取群聊的 ChatInfo
        val info = arguments?.getSerializable("chatInfo") as ChatInfo?
        presenter?.groupInfo = info?.toGroupChatInfo()
        presenter?.initListener()
        // 从layout文件中加载对应的view
        binding = FragmentTimChatBinding.inflate(inflater, container, false)
        // 第三步：设置 view 控件相关信息
        binding?.chatLayout?.setFragmentManager(childFragmentManager)
        binding?.chatLayout?.initDefault(this)
        // 第四步：将 P 层对象绑定到 View 控件上
        binding?.chatLayout?.setPresenter(presenter)
        // 第五步：设置 chat info
        binding?.chatLayout?.chatInfo = info?.toGroupChatInfo()
        // 第六步：设置标题
        binding?.chatLayout?.titleBar?.setBackgroundColor(R.color.TUIKit_Title_Bar_Background_Color.getColor())
        // 0 is the Android null resource id, so no back icon is shown. Leaving goes through the
        // right icon.
        binding?.chatLayout?.titleBar?.setLeftIcon(0)
        binding?.chatLayout?.titleBar?.setRightIcon(TIMCR.drawable.core_close_icon)

        binding?.chatLayout?.titleBar?.middleTitle
            ?.setTextColor(R.color.TUIKit_Title_Bar_Center_Title_Color.getColor())
        binding?.chatLayout?.titleBar?.setOnRightClickListener {
            onExitListener?.invoke()
        }
        // 禁用发送文件功能
        TUIChatConfigs.getGeneralConfig().setEnableFile(false)
        TUIChatConfigs.getGeneralConfig().setEnableWelcomeCustomMessage(false)
        binding?.chatLayout?.inputLayout?.disableEmojiInput(true)
        // binding was assigned above, so the assertion holds here.
        return binding?.root!!
    }
}
