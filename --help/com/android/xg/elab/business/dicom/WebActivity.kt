package com.android.xg.elab.business.dicom

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityWebBinding
import com.android.xg.elab.databinding.ItemDicomSeriesWebBinding
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicomSeries
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.utils.SignatureHelper
import com.android.xg.elab.viewmodel.DicomViewModel
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Web viewer of one DICOM series on the cath-lab's DICOM gateway (http://endpoint:port). The page is
 * requested with the same signed headers as the gateway's REST calls. The draggable button opens a
 * panel with the study's other series; a tap on one loads it in place.
 */
@AndroidEntryPoint(BaseVMActivity::class)
class WebActivity : Hilt_WebActivity<DicomViewModel, ActivityWebBinding>() {

    companion object {
        const val ENDPOINT = "endpoint"
        const val PORT = "port"
        const val STUDY_UID = "studyUid"
        const val SERIES_UID = "seriesUid"
        const val CATHER_ROOM_INFO = "catherRoomInfo"

        fun start(
            context: Context,
            endpoint: String,
            port: String,
            studyUid: String,
            seriesUid: String,
            roomInfo: ResponseCatherRoomInfo
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(ENDPOINT, endpoint)
            intent.putExtra(PORT, port)
            intent.putExtra(STUDY_UID, studyUid)
            intent.putExtra(SERIES_UID, seriesUid)
            intent.putExtra(CATHER_ROOM_INFO, GsonUtils.toJson(roomInfo))
            context.startActivity(intent)
        }

        /** The viewer page of one series on the gateway. */
        fun viewerUrl(endpoint: String, port: String, studyUid: String, seriesUid: String) =
            "http://$endpoint:$port/viewer?studyUid=$studyUid&seriesUid=$seriesUid"
    }

    private var roomInfo: ResponseCatherRoomInfo? = null
    private var failed = false

    override fun bindObserver() {
    }

    override fun init(root: View) {
        roomInfo = GsonUtils.fromJson(intent.getStringExtra(CATHER_ROOM_INFO), ResponseCatherRoomInfo::class.java)
        val endpoint = intent.getStringExtra(ENDPOINT) ?: ""
        val port = intent.getStringExtra(PORT) ?: ""
        val studyUid = intent.getStringExtra(STUDY_UID) ?: ""
        mViewBinding?.apply {
            pageParent.state?.errorLayout = R.layout.layout_dicom_error
            pageParent.onRefresh { load(viewerUrl(endpoint, port, studyUid, intent.getStringExtra(SERIES_UID) ?: "")) }
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    progressBar.progress = newProgress
                    progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    failed = false
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only the page itself failing counts, not one of its images or scripts.
                    if (request?.isForMainFrame == true) failed = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                    if (failed) pageParent.showError() else pageParent.showContent()
                }
            }

            // The series panel: opened by the floating button, closed by its close button or a pick.
            flMask.visibility = View.GONE
            ivDicom.onClick {
                flMask.visibility = View.VISIBLE
                page.refresh()
            }
            btnClose.onClick { flMask.visibility = View.GONE }
            rv.linear().setup {
                addType<ResponseDicomSeries>(R.layout.item_dicom_series_web)
                onBind {
                    val item = getModelOrNull<ResponseDicomSeries>() ?: return@onBind
                    getBindingOrNull<ItemDicomSeriesWebBinding>()?.apply {
                        tvModality.text = item.modality
                        tvSeriesNumber.text = "S:${item.seriesNumber}"
                        tvNum.text = "${item.numberOfInstances}"
                        Glide.with(this@WebActivity).load(item.thumbnail).into(ivThumb)
                    }
                }
                onClick(R.id.item_dicom_history_parent) {
                    val series = getModelOrNull<ResponseDicomSeries>() ?: return@onClick
                    intent.putExtra(SERIES_UID, series.seriesInstanceUid)
                    flMask.visibility = View.GONE
                    pageParent.refresh()
                }
            }
            page.onRefresh {
                val info = roomInfo
                if (info == null) {
                    showEmpty()
                    return@onRefresh
                }
                mViewModel?.queryHistorySeriesByStudyUid(info, studyUid, { data ->
                    if (data.isEmpty()) showEmpty() else {
                        showContent(false)
                        this@apply.rv.models = data
                    }
                }, { showError() })
            }
            pageParent.showLoading()
        }
    }

    /** Loads [url] with the gateway's signed headers (no room info: without them). */
    private fun load(url: String) {
        val headers = HashMap<String, String>()
        roomInfo?.let {
            val timeStamp = System.currentTimeMillis().toString()
            val userId = ELabProfileManager.instance.userInfo?.userId.toString()
            headers["X-Timestamp"] = timeStamp
            headers["X-Nonce"] = userId
            headers["X-Sign"] = SignatureHelper.computeSignature(it.apiKey, userId, timeStamp)
        }
        mViewBinding?.webView?.loadUrl(url, headers)
    }

    override fun onDestroy() {
        mViewBinding?.webView?.destroy()
        super.onDestroy()
    }
}
