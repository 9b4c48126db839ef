package com.android.xg.tencent.im.modules.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.TimConversationItemBinding
import com.android.xg.tencent.databinding.TimConversationLayoutBinding
import com.android.xg.tencent.im.base.ILayout
import com.android.xg.tencent.im.component.TitleBarLayout
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.kits.TIMConversationManagerKit
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list of my conversations (layout tim_conversation_layout): title bar, one row per conversation with avatar,
 * name, last message, time and unread badge; a row's delete action removes the conversation.
 */
class ConversationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ILayout {
    private val binding = TimConversationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClickListener: ((View, ConversationInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: (View, ConversationInfo) -> Unit) {
        onItemClickListener = listener
    }

    /** Sets up the list and loads the conversations; pulling the list reloads them. */
    fun initDefault() {
        binding.rvConversation.linear().setup {
            addType<ConversationInfo>(R.layout.tim_conversation_item)
            onBind {
                val binding = getBinding<TimConversationItemBinding>()
                val info = getModel<ConversationInfo>()
                binding.conversationTitle.text = info.remark.ifEmpty { info.title.ifEmpty { info.id } }
                binding.conversationLastMsg.text = info.lastMessage?.summary ?: ""
                val time = info.lastMessage?.msgTime ?: info.lastMessageTime
                binding.conversationTime.text =
                    if (time > 0) SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time)) else ""
                binding.conversationUnread.visibility = if (info.unRead > 0) View.VISIBLE else View.GONE
                binding.conversationUnread.text = if (info.unRead > 99) "99+" else info.unRead.toString()
                GlideEngine.loadCornerImage(binding.conversationIcon, info.iconUrlList.firstOrNull() ?: "", null, R.drawable.icon_user, 4f)
            }
            onClick(R.id.item_parent) {
                onItemClickListener?.invoke(itemView, getModel())
            }
            onClick(R.id.tv_item_delete) {
                val info = getModel<ConversationInfo>()
                TIMConversationManagerKit.get().deleteConversation(info.conversationId) {
                    loadConversations()
                }
            }
        }
        binding.page.onRefresh { loadConversations() }
        loadConversations()
    }

    private fun loadConversations() {
        TIMConversationManagerKit.get().loadConversationListDataAsync({ list ->
            binding.rvConversation.models = list
            if (list.isEmpty()) binding.page.showEmpty() else binding.page.showContent()
            binding.page.finish()
        }, {
            binding.page.showError()
        })
    }

    override fun getTitleBar(): TitleBarLayout = binding.conversationTitle

    override fun setParentLayout(parent: Any?) {
    }
}
