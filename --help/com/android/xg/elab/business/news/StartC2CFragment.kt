package com.android.xg.elab.business.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.tencent.TencentViewModel
import com.android.xg.tencent.databinding.FragmentStartC2cChatBinding
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.android.xg.tencent.im.modules.contact.ContactItemBean
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.tooltip.toast

class StartC2CFragment : BaseVBFragment<TencentViewModel, FragmentStartC2cChatBinding>() {

    private var mSelectedItem: ContactItemBean? = null

    override fun init(root: View) {
        setToolBar(
            rightAction = {
                findNavController().navigateUp()
            },
            rightIcon = R.drawable.icon_back,
            leftIcon = null,
            middleTitle = getString(com.android.xg.tencent.R.string.tim_start_chat),
            rightText = getString(com.android.xg.tencent.R.string.tim_sure),
            backgroundColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            rightTextAction = {
                startConversation()
            }

        )
        mViewBinding?.apply {
            contactListView.hideTitleBar()
            contactListView.setSingleSelectMode(true)
            contactListView.loadDataSource(1)
            // mSelectedItem tracks the one checked contact. Checking another contact clears the
            // previous item's flag. Unchecking the current one only clears its flag, so the
            // reference can outlive its selection.
            contactListView.setOnItemClickListener { _, checked, item ->
                if (checked) {
                    if (mSelectedItem != item) {
                        if (mSelectedItem != null) {
                            mSelectedItem?.isSelected = false
                        }
                        mSelectedItem = item
                    }
                } else {
                    if (mSelectedItem == item) {
                        mSelectedItem!!.isSelected = false
                    }
                }
                true
            }
        }
    }

    private fun startConversation() {
        // Covers both cases: nothing picked yet, and a pick that was later unchecked.
        if (mSelectedItem == null || !mSelectedItem!!.isSelected) {
            "请选择聊天对象".toast()
            return
        }
        val chatInfo = ChatInfo().apply {
            // The display name falls back from remark to nickname to id.
            val remark = if (!TextUtils.isEmpty(mSelectedItem?.remark)) {
                mSelectedItem?.remark ?: ""
            } else if (!TextUtils.isEmpty(mSelectedItem?.nickname)) {
                mSelectedItem?.nickname
            } else {
                mSelectedItem?.id
            }
            type = TIMConversationTypeMirror.C2C
            id = mSelectedItem!!.id
            chatName = remark ?: ""
        }
        // Pop back to newsFragment first. The chat action is defined from that destination, so it
        // is navigated from there.
        findNavController().navigateUp()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        findNavController().navigate(R.id.action_newsFragment_to_chatFragment, bundle)
    }

    override fun bindObserver() {
    }

}
