/*
 * Shows a friend's profile and lets the user open a chat, delete the friend, edit the remark and
 * toggle the star flag. initData receives either a ChatInfo or a ContactItemBean and keeps it in
 * the matching nullable field; the handlers set up in init read whichever field is present. Remote
 * changes go through TIMFriendShipManagerKit, and results reach the host through three listener
 * lambdas that must be set before their buttons are clicked.
 */
package com.android.xg.tencent.im.modules.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.TimContactFriendProfileLayoutBinding
import com.android.xg.tencent.im.component.TitleBarLayout
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.kits.TIMFriendShipManagerKit
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast

/**
 * 联系人资料
 */
class FriendProfileLayout(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Reading a lateinit listener that was never set throws UninitializedPropertyAccessException,
     * so the host sets each one before the user can click its button.
     */
    private lateinit var onStartConversation: (ContactItemBean) -> Unit
    private lateinit var onDeleteFriend: () -> Unit
    private lateinit var onModifyRemark: (id: String, remake: String) -> Unit
    /**
     * Inflated and attached to this layout on first access; the titleBar initializer below reads
     * it, so the views exist before the init block runs.
     */
    private val binding: TimContactFriendProfileLayoutBinding by lazy{
        TimContactFriendProfileLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }


    private var mContactInfo: ContactItemBean? = null
    private var mChatInfo: ChatInfo? = null

    val titleBar: TitleBarLayout = binding.friendTitlebar

    /**
     * 打开会话页面
     * @param listener
     */
    fun setOnStartConversationListener(listener: (info:ContactItemBean) -> Unit) {
        onStartConversation = listener
    }

    /**
     * 删除好友
     * @param listener
     */
    fun setOnDeleteFriendListener(listener: () -> Unit) {
        onDeleteFriend = listener
    }

    /**
     * 编辑备注
     * @param listener
     */
    fun setOnModifyRemarkListener(listener: (id: String, remake: String) -> Unit) {
        onModifyRemark = listener
    }

    init {
        //启动会话
        binding.btnChat.setOnSuperTextViewClickListener {
            mContactInfo?.let {
                onStartConversation(it)
            }
        }

        binding.friendTitlebar.rightGroup.visibility = View.GONE

        //删除好友
        binding.btnDel.setOnClickListener {
            (mContactInfo?.id ?: mChatInfo?.id)?.let {
                // Errors from the delete are shown to the user. onDeleteFriend runs only on success.
                TIMFriendShipManagerKit.deleteFriend(it, {
                    onDeleteFriend()
                }, { _, desc -> toast("$desc") })
            }
        }

        //编辑备注
        binding.remark.setOnClickListener {
            mContactInfo?.let {
                // Passes the remark as currently stored, which the profile refresh in initData may
                // already have replaced.
                onModifyRemark(it.id, it.remark)
            }
            mChatInfo?.let {
                onModifyRemark(it.id, it.remark)
            }
        }

        //是否关注
        binding.isStar.setCheckListener { button, isChecked ->
            mContactInfo?.let {
                // A request is sent only when the box differs from the stored flag, so if the
                // rollback on failure fires this listener again, the restored state matches and no
                // second request goes out.
                if (it.isStar != isChecked) {
                    TIMFriendShipManagerKit.modifyStar(it.id, isChecked, {
                        // The stored copy is updated so the next toggle is compared against the
                        // new flag.
                        mContactInfo = mContactInfo?.copy(isStar = isChecked)
                    }, { _, _ ->
                        toast(getStringById(R.string.tim_friend_modify_star_failure))
                        // On failure the box is reset to the state it had before the change.
                        binding.isStar.isChecked = !isChecked
                    })
                }
            }

            // Same compare, request and rollback flow for data that arrived as a ChatInfo.
            mChatInfo?.let {
                if (it.isStar != isChecked) {
                    TIMFriendShipManagerKit.modifyStar(it.id, isChecked, {
                        mChatInfo = mChatInfo?.copy(isStar = isChecked)
                    }, { _, _ ->
                        toast(getStringById(R.string.tim_friend_modify_star_failure))
                        binding.isStar.isChecked = !isChecked
                    })
                }
            }
        }
    }

    /**
     * 设置会话页面数据
     * @param data
     */
    fun initData(data: Any?) {
        // A ChatInfo shows the star box but hides the chat button and the top-pin row; its fields
        // are filled by a remote profile load.
        if (data is ChatInfo) {
            mChatInfo = data
            //收藏功能、置顶功能
            binding.chatToTop.visibility = View.GONE
            binding.isStar.visibility = View.VISIBLE
            //启动对话功能
            binding.btnChat.visibility = View.GONE
            loadUserProfile(mChatInfo)
        } else if (data is ContactItemBean) {
            //启动对话功能
            binding.btnChat.visibility = View.VISIBLE

            mContactInfo = data
            binding.name.text = data.nickname
            binding.hospital.setContent(data.hospital)
            binding.remark.setContent(data.remark)
            binding.id_2.setContent(data.id)
            // mContactInfo is assigned first, so if this fires the check listener the flag already
            // matches and no request is sent.
            binding.isStar.isChecked = data.isStar
            GlideEngine.loadCornerImage(binding.avatar, data.avatarurl, null)
            // The remark as it is now: it may have been edited since the contact list was read.
            TIMFriendShipManagerKit.getUsersProfile(data.id, {
                // Copied from the bean passed in, with only the remark replaced.
                mContactInfo = data.copy(remark = it.remark)
                binding.remark.setContent(it.remark)
            })
        }
    }

    /**
     * Null input does nothing; otherwise name, remark and id come from the fetched profile, while
     * hospital is cleared and the star box unchecked.
     */
    private fun loadUserProfile(chatInfo: ChatInfo?) {
        if (chatInfo != null) {
            TIMFriendShipManagerKit.getUsersProfile(chatInfo.id, {
                binding.name.text = it.userName
                binding.hospital.setContent("")
                binding.remark.setContent(it.remark)
                binding.id_2.setContent(it.userId)
                binding.isStar.isChecked = false
            })
        }
    }

    /**
     * initData also sets this button's visibility, so a later initData call overrides what is set
     * here.
     */
    fun enableChat(enableCircle: Boolean) {
        if (enableCircle) {
            binding.btnChat.visibility = View.VISIBLE
        } else {
            binding.btnChat.visibility = View.GONE
        }
    }

}
