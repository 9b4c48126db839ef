package com.android.xg.elab.business.news

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentChatBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.permissions.PermissionX

class ChatFragment:BaseVBFragment<AccountViewModel,FragmentChatBinding>(){
    override fun init(root: View) {

        setToolBar(
            title = "",
            navigationIcon = R.drawable.icon_back,
            menuRes = 0,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            onNavigationClick = { Navigation.findNavController(it).navigateUp() }
        )
        val bind = getMViewBinding()
        bind?.let {
            // The argument may be missing. In that case no chat info is set, and the right icon
            // below still passes null on.
            val chatInfo = arguments?.getSerializable("chatInfo") as ChatInfo?
            chatInfo?.let { chat ->
                it.chatLayout.setChatInfo(chat)
            }

            // Runs after setChatInfo, so the chat info (when given) is already set when the layout
            // is initialised.
            it.chatLayout.initDefault(requireActivity())
            it.chatLayout.chatInputLayout.disableAudioInput(true)
            it.chatLayout.titleBar.setLeftIcon(R.drawable.icon_back)
            it.chatLayout.titleBar.setRightIcon(R.drawable.icon_user)
            it.chatLayout.titleBar.setBackgroundColor(getColorById(R.color.color_toolbar))
            it.chatLayout.titleBar.leftIcon.setOnClickListener { view ->
                Navigation.findNavController(view).navigateUp()
            }
            it.chatLayout.titleBar.rightIcon.setOnClickListener {
                val bundle = Bundle()
                // The key "content" must match the one FriendInfoFragment reads.
                bundle.putSerializable("content",chatInfo)
                findNavController().navigate(R.id.action_chatFragment_to_friendInfoFragment,bundle)
            }
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
            // From API 33, media reads need READ_MEDIA_VIDEO and READ_MEDIA_IMAGES instead of the
            // external storage permissions.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // An explanation dialog is shown before the system prompt for every denied permission.
            PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = this.getString(com.android.xg.tencent.R.string.permission_chat_permission_tips)
                    val positiveText = this.getString(com.android.xg.tencent.R.string.permission_agree)
                    val negativeText = this.getString(com.android.xg.tencent.R.string.permission_refuse)
                    scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                }.request { allGranted, _, _ ->

                    if (!allGranted) {
                        // Any single denial leaves the chat screen. Partial grants are not kept.
                        this.findNavController().navigateUp()
                    }
                }


        }


    }

    override fun bindObserver() {

    }
}
