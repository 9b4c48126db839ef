/*
 * Shows the DICOM series of one cather room in a two-column grid and opens WebActivity for a
 * tapped series. The room is stored as JSON in the fragment arguments and decoded lazily on first
 * use. The item binding, the click handler and the refresh call all read it. On init the grid
 * adapter is set up first. Then the page's refresh handler asks the view model for the room's
 * series. It shows the empty state for an empty list, or else shows content and replaces the
 * models, and a failure shows the error state. autoRefresh starts the first load.
 */
package com.android.xg.elab.business.dicom

import android.os.Bundle
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentCurrentSurgerBinding
import com.android.xg.elab.databinding.ItemDicomSeriesBinding
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicomReal
import com.android.xg.elab.viewmodel.DicomViewModel
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SizeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class CurrentSurgeryFragment() :
    Hilt_CurrentSurgeryFragment<DicomViewModel, FragmentCurrentSurgerBinding>() {

    // The room travels in the arguments, so the fragment that the system re-creates after a
    // rotation or a process restore (through the no-argument constructor) still has it.
    constructor(catherRoomInfo: ResponseCatherRoomInfo) : this() {
        arguments = Bundle().apply { putString(WebActivity.CATHER_ROOM_INFO, GsonUtils.toJson(catherRoomInfo)) }
    }

    /**
     * The room is decoded once and later reads reuse it. requireArguments throws if the fragment
     * was built without arguments.
     */
    val catherRoomInfo: ResponseCatherRoomInfo by lazy {
        GsonUtils.fromJson(requireArguments().getString(WebActivity.CATHER_ROOM_INFO), ResponseCatherRoomInfo::class.java)
    }


    override fun bindObserver() {

    }

    override fun init(root: View) {
        setToolBar(barTitleTextColor = R.color.color_toolbar_title,
            toolBarBgColor = R.color.color_toolbar)
        mViewBinding?.apply {
            // Two columns with 6 dp gaps both ways. dp2px turns 6 dp into pixels, for example
            // about 18 px at density 3.
            rv.grid(2).dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.HORIZONTAL)
                .dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.VERTICAL).setup {
                    addType<ResponseDicomReal> { R.layout.item_dicom_series }
                    onBind {
                        getBindingOrNull<ItemDicomSeriesBinding>()?.let {
                            getModelOrNull<ResponseDicomReal>()?.let { model ->
                                it.tvModality.text = model.modality ?: ""
                                // For example, series number 3 shows as S:3.
                                it.tvSeriesNumber.text = "S:${model.seriesNumber}"
                                it.tvNum.text = model.numberOfInstances.toString()
                                Glide.with(requireContext()).load(model.thumbnail).into(it.ivThumb)
                            }
                        }
                    }
                    R.id.item_dicom_history_parent.onClick {
                        // layoutPosition selects the clicked row, and a row without a
                        // ResponseDicomReal model is ignored.
                        getModelOrNull<ResponseDicomReal>(layoutPosition)?.let {
                            // The port is passed as a string, and the whole room object is
                            // forwarded along with the endpoint.
                            WebActivity.start(requireContext(),
                                catherRoomInfo.endpoint,
                                catherRoomInfo.port.toString(),
                                it.studyInstanceUid,
                                it.seriesInstanceUid,
                                catherRoomInfo)
                        }
                    }
                }
            page.onRefresh {
                // The first lambda gets the result list, and the trailing lambda handles failure.
                mViewModel?.queryRealDicom(catherRoomInfo, {
                    if (it.isEmpty()) {
                        page.showEmpty()
                    } else {
                        page.showContent()
                        // Assigning models replaces the whole list, so each refresh shows only the
                        // latest result.
                        mViewBinding?.rv?.models = it
                    }
                }) {
                    page.showError()
                }
            }.autoRefresh()
        }
    }

}
