package com.android.xg.elab.business.information

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentInfomationBinding
import com.android.xg.elab.databinding.ItemHomeInformationFragmentBinding
import com.android.xg.elab.model.ui.UIModelHomeInformationItem
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.dp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class InformationFragment : Hilt_InformationFragment<ELabViewModel, FragmentInfomationBinding>() {

    override fun bindObserver() {}

    override fun init(root: View) {
        setToolBar(
            mTitle = getString(R.string.elab_home_information_title),
            navigationIcon = R.drawable.icon_back,
            titleColor = R.color.color_toolbar_title,
            background = R.color.color_toolbar,
            statusBarColor = R.color.color_toolbar
        ) {
            findNavController().navigateUp()
        }
        mViewBinding?.apply {
            // Each pull-to-refresh replaces the whole list with the fetched news. The content
            // state is shown only from the success callback. autoRefresh runs the first load as
            // soon as the page opens.
            pageInformation.onRefresh {
                mViewModel?.getNews {
                    mViewBinding?.rvInformation?.models = it
                    pageInformation.showContent()
                }
            }.autoRefresh()


            rvInformation.dividerSpace(2.dp).linear().setup {
                addType<UIModelHomeInformationItem>(R.layout.item_home_information_fragment)
                onBind {
                    // If either the binding or the model is missing, the row is left unbound and
                    // keeps whatever a recycled view last showed.
                    val binding = getBindingOrNull<ItemHomeInformationFragmentBinding>()
                    if (binding != null) {
                        val item = getModelOrNull<UIModelHomeInformationItem>()
                        if (item != null) {
                            binding.tvInformationTitle.text = item.title
                            binding.tvTitleSub.text = item.summary
                            GlideEngine.loadCornerImage(binding.ivInformationContent, item.icon, null)
                        }
                    }
                }

                // The click is registered on the item's root view id. The details page gets both
                // the news id and its URL under its own keys.
                onClick(R.id.parent_item_home_information) {

                    val item = getModelOrNull<UIModelHomeInformationItem>()
                    if (item != null) {
                        findNavController().navigate(
                            R.id.action_informationFragment_to_informationDetailsFragment,
                            Bundle().apply {
                                putInt(InformationDetailsFragment.NEWS_ID, item.newsId)
                                putString(InformationDetailsFragment.NEWS_URL, item.url)
                            })
                    }
                }
            }
        }
    }
}
