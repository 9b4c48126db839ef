package com.android.xg.elab.business.dicom

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityDicomHistorySurgeryBinding
import com.android.xg.elab.databinding.ItemDicomSeriesBinding
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicom
import com.android.xg.elab.model.response.ResponseDicomSeries
import com.android.xg.elab.viewmodel.DicomViewModel
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SizeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMActivity::class)
class HistorySurgeryActivity : Hilt_HistorySurgeryActivity<DicomViewModel, ActivityDicomHistorySurgeryBinding>() {
    override fun bindObserver() {
    }
    
    override fun init(root: View) {
        mViewBinding?.let { binding ->
            val dicom = GsonUtils.fromJson(intent.getStringExtra(DICOM), ResponseDicom::class.java)
            // With no dicom, the history query is still sent, using an empty study UID.
            val studyUid = dicom?.studyInstanceUid ?: ""
            val roomInfo: ResponseCatherRoomInfo? =
                GsonUtils.fromJson(intent.getStringExtra(CATHER_ROOM_INFO), ResponseCatherRoomInfo::class.java)
            val patientName = dicom?.patientName ?: ""
            setToolBar(titleResId = R.color.color_toolbar_title, centerString = patientName, toolbarBackgroundResId = R.color.color_toolbar)
            // Two-column grid with 6dp gaps both between columns and between rows.
            binding.rv.grid(2)
                .dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.HORIZONTAL)
                .dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.VERTICAL)
                .setup {
                    addType<ResponseDicomSeries>(R.layout.item_dicom_series)
                    onBind {
                        getBindingOrNull<ItemDicomSeriesBinding>()?.run {
                            getModelOrNull<ResponseDicomSeries>()?.let {
                                tvModality.text = it.modality ?: ""
                                // For example, series number 3 shows as "S:3".
                                tvSeriesNumber.text = "S:${it.seriesNumber}"
                                tvNum.text = "${it.numberOfInstances}"
                                Glide.with(this@HistorySurgeryActivity)
                                    .load(it.thumbnail)
                                    .into(ivThumb)
                            }
                        }
                    }
                    onClick(R.id.item_dicom_history_parent) {
                        // Clicks do nothing unless both extras parsed, since the viewer needs the
                        // endpoint, port and study UID.
                        if (roomInfo == null || dicom == null) return@onClick
                        // Reads the model at the clicked row's layout position; stops if that row
                        // no longer holds a series.
                        val series = this@setup.getModelOrNull<ResponseDicomSeries>(layoutPosition) ?: return@onClick
                        WebActivity.start(
                            this@HistorySurgeryActivity,
                            roomInfo.endpoint,
                            roomInfo.port.toString(),
                            dicom.studyInstanceUid,
                            series.seriesInstanceUid,
                            roomInfo
                        )
                    }
                }
            
            // autoRefresh triggers the first load. If roomInfo is null, no query is ever made.
            binding.page.onRefresh {
                roomInfo?.let {
                    mViewModel?.queryHistorySeriesByStudyUid(it, studyUid, { data ->
                        if (data.isEmpty()) binding.page.showEmpty()
                        else {
                            binding.page.showContent(); mViewBinding?.rv?.setModels(data)
                        }
                    }, { binding.page.showError() })
                }
            }.autoRefresh()
        }
    }
    
    companion object {
        const val CATHER_ROOM_INFO = "catherRoomInfo"
        const val DICOM = "dicom"
        const val STUDY_UID = "studyUid"
        
        /**
         * Both objects travel as JSON strings under DICOM and CATHER_ROOM_INFO, and init parses
         * them back with the same keys.
         */
        fun start(context: Context, dicom: ResponseDicom, catherRoomInfo: ResponseCatherRoomInfo) {
            val intent = Intent(context, HistorySurgeryActivity::class.java)
            intent.putExtra(DICOM, GsonUtils.toJson(dicom))
            intent.putExtra(CATHER_ROOM_INFO, GsonUtils.toJson(catherRoomInfo))
            context.startActivity(intent)
        }
    }
    
}
