package com.android.xg.elab.business.news

import android.view.View
import androidx.navigation.Navigation
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentNewFriendsBinding
import com.android.xg.elab.databinding.ItemContactNewFriendItemBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.android.xg.tencent.im.modules.contact.NewFriendsItemBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVBFragment

class NewFriendFragment :BaseVBFragment<AccountViewModel,FragmentNewFriendsBinding>(){
    override fun init(root: View) {
        val title = getString(com.android.xg.tencent.R.string.tim_new_contact)
        setToolBar(
            title = title,
            navigationIcon = R.drawable.icon_back,
            menuRes = 0,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            onNavigationClick = { Navigation.findNavController(it).navigateUp() }
        )

        val viewBinding = getMViewBinding()

        viewBinding?.let {
            // Runs on autoRefresh and again on every page.refresh() after agree or refuse.
            it.page.onRefresh {
                TIMManagerKit.get().getNewTIMFriendsRequest({ list ->
                    if (list.isEmpty()){
                        it.page.showEmpty()
                    }else{
                        it.page.showContent()
                    }
                    addData(list)
                }, { code, msg ->
                    it.page.showError()
                })
            }.autoRefresh()

            it.rv.linear().setup {
                addType<NewFriendsItemBean>(R.layout.item_contact_new_friend_item)
                onBind {
                    // Rows without this binding or model are left unbound instead of failing.
                    getBindingOrNull<ItemContactNewFriendItemBinding>()?.apply binding@{
                        getModelOrNull<NewFriendsItemBean>()?.apply {
                            GlideEngine.loadCornerImage(
                                this@binding.avatar,
                                avatar,
                                null, R.drawable.ic_launcher, 4F
                            )
                            this@binding.name.text = this.name
                            this@binding.description.text = this.word
                        }
                    }
                }
                //点击同意按钮
                onClick(R.id.agree) {
                    // Without a model the click does nothing.
                    val model = getModelOrNull<NewFriendsItemBean>()
                    if (model != null) {
                        TIMManagerKit.get().agree(model) {
                            // Reloads the whole list through onRefresh so the handled request is
                            // fetched again rather than edited locally.
                            viewBinding.page.refresh()
                        }
                    }
                }

                onClick(R.id.refuse) {
                    val model = getModelOrNull<NewFriendsItemBean>()
                    if (model != null) {
                        TIMManagerKit.get().refuse(model) {
                            // Same full reload as for agree.
                            viewBinding.page.refresh()
                        }
                    }
                }



            }

        }




    }

    override fun bindObserver() {

    }
}
