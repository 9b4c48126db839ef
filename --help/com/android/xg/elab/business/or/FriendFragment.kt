package com.android.xg.elab.business.or

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.telnono.arch.base.BaseVMFragment
import com.android.xg.elab.databinding.FragmentFriendBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.model.TencentUserModel
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class FriendFragment : Hilt_FriendFragment<AccountViewModel, FragmentFriendBinding>() {

    /**
     * Contacts picked so far; cleared after navigating, so the picks do not carry over if the user
     * comes back to this screen.
     */
    private val invitedUserModels = mutableSetOf<TencentUserModel>()


    override fun init(root: View) {
        setToolBar(
            title = "",
            rightTitle = getString(R.string.elab_or_next_step),
            centerTitle = getString(R.string.elab_or_select_friends),
            rightImage = R.drawable.icon_back,
            centerColor = R.color.color_toolbar_title,
            leftImage = null,
            rightColor = R.color.color_toolbar,
            enableLeftBackListener = false,
            rightListener = {
                if (invitedUserModels.isEmpty()) {
                    // The next step is refused until at least one friend is picked.
                    getString(R.string.elab_or_select_friends_first).toast()
                    return@setToolBar
                }
                val bundle = Bundle()
                bundle.putSerializable("other_inviting_user_model", ORIntentParams(invitedUserModels.toMutableList()))
                findNavController().navigate(R.id.action_friendFragment_to_deviceFragment,bundle)
                invitedUserModels.clear()
            },
            leftListener = {
                requireActivity().finish()
            }
        )

        mViewBinding?.let {
            val contactListView = it.contactListView
            contactListView.hideTitleBar()
            contactListView.setMutialSelectMode(true)
            contactListView.setEnableForbidden(true)
            contactListView.loadDataSource(1)
            contactListView.setOnItemClickListener { _, selected, contact ->
                if (invitedUserModels.size > 2 && selected) {
                    getString(R.string.elab_or_select_friends_max_3).toast()
                    return@setOnItemClickListener false
                }
                // The contact id fills identifier, phone and userId alike.
                val id = contact.id
                val userModel = TencentUserModel(
                    identifier = id,
                    phone = id,
                    userId = id,
                    userName = contact.nickname,
                    remark = contact.remark,
                    uiName = if (contact.remark.isNullOrEmpty()) contact.nickname else contact.remark,
                    userAvatar = contact.avatarurl
                )
                if (selected){
                    invitedUserModels.add(userModel)
                }else{
                    // Removal matches on userId, because userModel is newly built on each click.
                    invitedUserModels.removeIf { userModel.userId == it.userId }
                }
                true
            }
        }

    }

    override fun bindObserver() {

    }
}
