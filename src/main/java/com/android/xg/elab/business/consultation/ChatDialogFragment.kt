/*
 * Shows a group chat with a GroupChatPresenter that is created lazily on first use. onCreateView
 * gives the presenter the group info converted from the "chatInfo" argument and starts its
 * listener. It then attaches the presenter to the inflated chat layout and restyles the title bar
 * so that the right icon is a close button calling the exit listener. Image sending goes through
 * the same presenter: sendMessage accepts only paths ending in .png or .jpg and shows a toast with
 * the result.
 */
package com.android.xg.elab.business.consultation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.FragmentTimChatBinding
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.android.xg.tencent.im.modules.chat.toGroupChatInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.tooltip.toast

class ChatDialogFragment : BaseFragment() {

    private var binding: FragmentTimChatBinding? = null

    /**
     * This is invoked only by the title bar's right button, and nothing happens if it was never
     * set.
     */
    private var onExitListener: (() -> Unit)? = null

    fun setonExitListener(listener: () -> Unit) {
        this.onExitListener = listener
    }


    /**
     * 发送消息
     * @param path 文件路径 暂时只支持图片
     */
    fun sendMessage(path: String) {
        // The suffix test is case sensitive, so "a.PNG" or "a.jpeg" is ignored without any toast.
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            presenter?.sendMessage(ChatMessageBuilder.buildImageMessage(path),
                true,
                true,
                object : IUIKitCallback<TUIMessageBean>()
                {
                    // The success and error overrides call super before showing their toast, so
                    // the base callback behaviour still runs.
                    override fun onSuccess(data: TUIMessageBean?) {
                        super.onSuccess(data)
                        toast("发送成功")
                    }

                    override fun onError(
                        errCode: Int,
                        errMsg: String?,
                        data: TUIMessageBean?
                    ) {
                        super.onError(errCode, errMsg, data)
                        toast("发送失败")
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // This reads the same key that the bottom sheet host checks, but here a missing value
        // gives null group info instead of an error.
        val info = arguments?.getSerializable("chatInfo") as ChatInfo?

        presenter?.setGroupInfo(info?.toGroupChatInfo())
        // The presenter gets its group info and listener before initDefault and setPresenter hand
        // it to the layout.
        presenter?.initListener()


        binding = FragmentTimChatBinding.inflate(inflater, container, false)
        binding?.chatLayout?.initDefault(this)
        binding?.chatLayout?.setPresenter(presenter)

        binding?.chatLayout?.chatInfo = info?.toGroupChatInfo()
        binding?.chatLayout?.titleBar?.setBackgroundColor(getColor(R.color.color_toolbar))
        binding?.chatLayout?.titleBar?.setLeftIcon(0)
        binding?.chatLayout?.titleBar?.setRightIcon(com.tencent.qcloud.tuikit.timcommon.R.drawable.core_close_icon)
        binding?.chatLayout?.titleBar?.middleTitle?.setTextColor(getColor(R.color.TUIKit_Title_Bar_Center_Title_Color))
        binding?.chatLayout?.titleBar?.setOnRightClickListener {
            onExitListener?.invoke()
        }

        // File attachments and the welcome custom message are switched off through the general
        // config that TUIChatConfigs returns. Emoji input is disabled on this layout's input bar
        // only.
        TUIChatConfigs.getGeneralConfig().setEnableFile(false)
        TUIChatConfigs.getGeneralConfig().setEnableWelcomeCustomMessage(false)
        binding?.chatLayout?.inputLayout?.disableEmojiInput(true)

        // The binding was assigned a few lines above, so the non-null assertion holds here.
        return binding?.root!!
    }


    /**
     * The lazy initializer never returns null, so every safe call on presenter runs. The first
     * access, whether from onCreateView or sendMessage, creates the instance.
     */
    private val presenter: GroupChatPresenter? by lazy {
        GroupChatPresenter()
    }
}
