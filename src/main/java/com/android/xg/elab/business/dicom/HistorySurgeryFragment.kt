/*
 * Lists the DICOM history for one catheter room as a three-column grid, loaded page by page
 * through DicomViewModel.queryDicomHistory. The room is read lazily from the fragment arguments.
 * The filter fields and pageIndex are shared by the pull-to-refresh and load-more handlers, and
 * both send the current filters along with pageIndex. Refresh restarts at page 1 and replaces the
 * grid's models, while load-more asks for the next page and appends it. The toolbar search icon
 * opens SideSlideRightFragment, whose listener stores new filters and starts a refresh, and
 * tapping a cell opens HistorySurgeryActivity with that record and the room.
 */
package com.android.xg.elab.business.dicom

import android.os.Bundle
import android.view.View

import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentHistorySurgerBinding
import com.android.xg.elab.databinding.ItemDicomHistoryRecordBinding
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicom
import com.android.xg.elab.viewmodel.DicomViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SizeUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class HistorySurgeryFragment() : Hilt_HistorySurgeryFragment<DicomViewModel, FragmentHistorySurgerBinding>() {

    // The room travels in the arguments, so the fragment that the system re-creates after a
    // rotation or a process restore (through the no-argument constructor) still has it.
    constructor(catherRoomInfo: ResponseCatherRoomInfo) : this() {
        arguments = Bundle().apply { putString(HistorySurgeryActivity.CATHER_ROOM_INFO, GsonUtils.toJson(catherRoomInfo)) }
    }

    /**
     * Parsed on first access from the JSON string that the secondary constructor puts into the
     * arguments; requireArguments throws if the fragment has no arguments at all.
     */
    val catherRoomInfo: ResponseCatherRoomInfo by lazy {
        GsonUtils.fromJson(requireArguments().getString(HistorySurgeryActivity.CATHER_ROOM_INFO), ResponseCatherRoomInfo::class.java)
    }


    private var data: List<ResponseDicom> = ArrayList()

    /**
     * Search filters from the side panel; they hold for every page until the panel sets others.
     */
    private var mPatientId: String? = null
    private var mPatientName: String? = null
    private var mAccessionNumber: String? = null
    private var mStudyDate: String? = null
    private var mModality: String? = null

    /**
     * One-based number of the page last requested. Refresh sets it to 1 and load-more raises it
     * before asking, so while a request runs it names the page being fetched.
     */
    private var pageIndex = 1

    companion object {
        /**
         * A reply shorter than this is taken as the last page.
         */
        const val PAGE_SIZE = 25
    }

    override fun init(root: View?) {
        setToolBar(
            id = com.tencent.qcloud.tuikit.timcommon.R.drawable.core_search_icon,
            bgcolor = R.color.color_toolbar,
            titlecolor = R.color.color_toolbar_title,
            clickListener = {
                SideSlideRightFragment.newInstance().apply {
                    setOnDateSelectedListener(object : SideSlideRightFragment.OnDateSelectedListener {
                        override fun onDateSelected(patinetId: String?, patientName: String?, accessionNumber: String?, dateString: String?) {
                            // The new values replace the old filters outright, and empty text
                            // fields arrive as empty strings; the modality filter is not changed
                            // here.
                            mPatientId = patinetId
                            mPatientName = patientName
                            mAccessionNumber = accessionNumber
                            mStudyDate = dateString
                            // Triggers the onRefresh handler set up below, so the new filters are
                            // applied starting from page 1.
                            this@HistorySurgeryFragment.mViewBinding?.page?.refresh()
                        }

                    })
                }.show(childFragmentManager, "side_slide")
            }
        )

        mViewBinding?.apply {
            // Three columns with 6dp gaps in both directions, converted to pixels for the device
            // density.
            rv.grid(3).dividerSpace(SizeUtils.dp2px(6F), DividerOrientation.HORIZONTAL)
                .dividerSpace(SizeUtils.dp2px(6F), DividerOrientation.VERTICAL)
                .setup {
                    addType<ResponseDicom>(R.layout.item_dicom_history_record)
                    onBind {
                        // Rows whose binding or model is not of the expected type are left unbound
                        // instead of failing.
                        val binding = getBindingOrNull<ItemDicomHistoryRecordBinding>() ?: return@onBind
                        val item = getModelOrNull<ResponseDicom>() ?: return@onBind
                        binding.tvName.text = item.patientName
                    }
                    onClick(R.id.item_dicom_history_parent) {
                        val model = getModelOrNull<ResponseDicom>() ?: return@onClick
                        // Passes both the tapped record and this fragment's room to the detail
                        // screen.
                        HistorySurgeryActivity.start(requireContext(), model, catherRoomInfo)
                    }
                }

            // The autoRefresh call at the end of this chain runs this handler once as soon as the
            // grid is set up, so the first page loads without user action.
            page.onRefresh {
                pageIndex = 1
                mViewModel?.queryDicomHistory(
                    catherRoomInfo,
                    mPatientId,
                    mPatientName,
                    mAccessionNumber,
                    mModality,
                    studyDate = mStudyDate,
                    pageIndex = pageIndex,
                    onSuccess = {
                        if (it.isEmpty()) {
                            // An empty result only switches to the empty state; setModels is not
                            // called.
                            page.showEmpty()
                        } else {
                            page.showContent()
                            data = it
                            mViewBinding?.rv?.setModels(it)
                            // Example: 10 records back against PAGE_SIZE 25 means there is no
                            // further page, so load-more is closed off; 25 records leave it open
                            // for page 2.
                            if (it.size < PAGE_SIZE) {
                                page.finishLoadMoreWithNoMoreData()
                                pageIndex = 1
                            }
                        }
                    },
                    onError = {
                        page.showError()
                    }
                )
            }.autoRefresh()

            page.onLoadMore {
                // Raised before the request so the call asks for the next page. The error branch
                // lowers it again, so a retry asks for the same page.
                pageIndex++
                mViewModel?.queryDicomHistory(
                    catherRoomInfo,
                    mPatientId,
                    mPatientName,
                    mAccessionNumber,
                    mModality,
                    studyDate = mStudyDate,
                    pageIndex = pageIndex,
                    onSuccess = {
                        toast("查询成功" + it.size)
                        mViewBinding?.rv?.addModels(it)
                        if (it.size < PAGE_SIZE) {
                            // Example: on page 3, a reply of 7 records ends paging and resets
                            // pageIndex to 1, while a full 25 keeps it at 3 so the next load asks
                            // for page 4.
                            page.finishLoadMoreWithNoMoreData()
                            pageIndex = 1
                        } else {
                            page.finishLoadMore()
                        }
                    },
                    onError = {
                        pageIndex--
                        page.finishLoadMore(false)
                    }
                )
            }

        }


    }

    /**
     * Results arrive through the callbacks above, so nothing is observed here.
     */
    override fun bindObserver() {
    }
}
