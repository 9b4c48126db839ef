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
import androidx.fragment.app.DialogFragment
import com.android.xg.elab.R
import com.android.xg.elab.databinding.DialogLayoutProtocolBinding
import com.android.xg.elab.domain.BaseApi
import com.telnono.arch.base.extend.click
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils

class ProtocolFragment : DialogFragment() {
    companion object {
        var PROTOCOL = "Protocol"
    }

    private lateinit var onAgree: () -> Unit
    private lateinit var onNotAgree: () -> Unit

    fun setOnAgree(listener: () -> Unit) {
        this.onAgree = listener
    }

    fun setOnNotAgree(listener: () -> Unit) {
        this.onNotAgree = listener
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setLayout(
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight() * 2 / 3
        )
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
        binding.webProtocol.settings.defaultFontSize = SizeUtils.dp2px(18f)
        binding.btnAgree.isSelected = false

        binding.btnAgree.click {
            onAgree()
        }
        binding.btnNotAgree.click {
            onNotAgree()
        }

        // Enable the agree button once the protocol has been scrolled to the bottom
        binding.webProtocol.setOnCustomScrollChangeListener { _, _, _, _ ->
            if (binding.webProtocol.contentHeight * binding.webProtocol.scale -
                (binding.webProtocol.height + binding.webProtocol.scrollY) < 20
            ) {
                binding.btnAgree.isSelected = true
                binding.btnAgree.setTextColor(resources.getColor(R.color.black))
            }
        }

        binding.webProtocol.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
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
                if (request!!.isForMainFrame) {
                    binding.tvLoadError.visibility = View.VISIBLE
                    binding.webProtocol.visibility = View.GONE
                    binding.llButton.visibility = View.GONE
                    binding.tvReload.visibility = View.VISIBLE
                    dialog!!.setCancelable(true)
                    dialog!!.setCanceledOnTouchOutside(true)
                }
            }
        }

        return binding.root
    }

}
