package com.android.xg.elab.business.protocol

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.xg.elab.R
import com.android.xg.elab.databinding.DialogLayoutProtocolBinding
import com.android.xg.elab.domain.BaseApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnono.arch.base.extend.click
import com.telnono.arch.utils.SizeUtils

class ProtocolBottomFragment : BottomSheetDialogFragment() {

    /**
     * Both callbacks are optional; a button does nothing while its callback is unset.
     */
    private var onAgree: (() -> Unit)? = null

    private var onNotAgree: (() -> Unit)? = null

    fun setOnAgree(listener: () -> Unit) {
        this.onAgree = listener
    }

    fun setOnNotAgree(listener: () -> Unit) {
        this.onNotAgree = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogLayoutProtocolBinding.inflate(inflater, container, false)
        binding.tvReload.visibility = View.GONE
        binding.tvLoadError.visibility = View.GONE
        binding.webProtocol.loadUrl(BaseApi.ELAB_PROTOCAL)
        binding.webProtocol.settings.setDefaultFontSize(SizeUtils.dp2px(18f))
        // Agree starts unselected and becomes selected only after the text is scrolled to its end;
        // it is never reset.
        binding.btnAgree.isSelected = false
        binding.btnAgree.click {
            onAgree?.invoke()
        }
        binding.btnNotAgree.click {
            onNotAgree?.invoke()
        }
        binding.webProtocol.setOnCustomScrollChangeListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            if (binding.webProtocol.contentHeight * binding.webProtocol.scale - (binding.webProtocol.height + binding.webProtocol.scrollY) < 20) {
                binding.btnAgree.isSelected = true
                binding.btnAgree.setTextColor(resources.getColor(R.color.black))
            }
        }
        binding.webProtocol.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every page start shows the content again, so a reload after a failure replaces
                // the error view.
                binding.tvLoadError.visibility = View.INVISIBLE
                binding.webProtocol.visibility = View.VISIBLE
                binding.llButton.visibility = View.VISIBLE
                binding.tvReload.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                //isForMainFrame() 判断这个加载失败的请求是不是htmml主页  还是仅仅是页面上的js或图片资源
                //如果是主页的请求
                if (request!!.isForMainFrame) {
                    binding.tvLoadError.visibility = View.VISIBLE
                    binding.webProtocol.visibility = View.GONE
                    binding.llButton.visibility = View.GONE
                    binding.tvReload.visibility = View.VISIBLE
                    // On a load error the sheet can be dismissed without agreeing.
                    dialog!!.setCancelable(true)
                    dialog!!.setCanceledOnTouchOutside(true)
                }
            }
        }
        return binding.root
    }

    companion object {
        var PROTOCOL = "Protocol"
    }

}
