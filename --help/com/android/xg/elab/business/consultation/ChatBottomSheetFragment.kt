package com.android.xg.elab.business.consultation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.android.xg.elab.databinding.FragmentChatBottomSheetBinding
import com.android.xg.tencent.im.modules.chat.ChatGroupFragment
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnono.arch.channel.sendTag
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ChatBottomSheetFragment : Hilt_ChatBottomSheetFragment() {


    companion object {
        val chatBottomSheetFragmentOnResume = "ChatBottomSheetFragment_onResume"
        val chatBottomSheetFragmentOnPause = "ChatBottomSheetFragment_onPause"
    }

    private var chatFragment: ChatGroupFragment? = null

    /**
     * 发送消息
     * @param path 文件路径
     */
    fun sendMessage(path: String) {
        // Does nothing when no chat fragment was created, for example when chat info was missing.
        chatFragment?.sendMessage(path)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, open the sheet fully and skip the collapsed state, so dragging down
        // dismisses it instead of stopping at peek height. If the sheet view is not found, the
        // default behaviour stays.
        dialog.setOnShowListener { di: DialogInterface? ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onResume() {
        super.onResume()
        // Broadcast tags let other parts of the app know the chat sheet is in the foreground or
        // has left it.
        chatBottomSheetFragmentOnResume.sendTag()
    }

    override fun onPause() {
        super.onPause()
        chatBottomSheetFragmentOnPause.sendTag()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentChatBottomSheetBinding.inflate(inflater, container, false)

        val info = arguments?.getSerializable("chatInfo") as ChatInfo?

        if (info == null) {
            dismiss()
            toast(getString(com.android.xg.elab.R.string.elab_consulation_tim_group_params_error))
        } else {
            chatFragment = ChatGroupFragment()
            chatFragment?.setOnExitListener {
                dismiss()
            }
            // The child reads "chatInfo" from the same bundle, so it gets this fragment's
            // arguments as they are.
            chatFragment?.arguments = arguments
            FragmentUtils.add(childFragmentManager, chatFragment!!, com.android.xg.elab.R.id.fl_container)
        }

        return binding.root
    }

    /**
     * The child chat fragment is removed along with the sheet.
     */
    override fun dismiss() {
        super.dismiss()
        chatFragment?.let {
            FragmentUtils.remove(it)
        }
    }
}
