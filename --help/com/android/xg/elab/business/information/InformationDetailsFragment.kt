package com.android.xg.elab.business.information

import android.view.View
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentInfomationDetailsBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVMFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * One news item in a web view. The list pages pass the news URL; when it is missing, the URL is
 * read from the news details by id.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class InformationDetailsFragment :
    Hilt_InformationDetailsFragment<ELabViewModel, FragmentInfomationDetailsBinding>() {

    companion object {
        const val NEWS_ID: String = "NEWS_ID"
        const val NEWS_URL: String = "NEWS_URL"
    }

    override fun bindObserver() {}

    override fun init(root: View) {
        setToolBar(
            mTitle = getString(R.string.elab_home_information_details_title),
            navigationIcon = R.drawable.icon_back,
            titleColor = R.color.color_toolbar_title,
            background = R.color.color_toolbar,
            statusBarColor = R.color.color_toolbar
        ) {
            findNavController().navigateUp()
        }
        val webView = mViewBinding?.webview ?: return
        webView.webViewClient = WebViewClient()
        val url = arguments?.getString(NEWS_URL)
        val newsId = arguments?.getInt(NEWS_ID, -1) ?: -1
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else if (newsId != -1) {
            mViewModel?.getNewInfo(newsId) {
                if (it.url.isNotEmpty()) mViewBinding?.webview?.loadUrl(it.url)
            }
        }
    }
}
