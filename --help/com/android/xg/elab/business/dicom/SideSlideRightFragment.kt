package com.android.xg.elab.business.dicom

import android.view.Gravity
import android.view.View

import com.android.xg.elab.databinding.FragmentSideSlideBinding
import com.android.xg.elab.viewmodel.DicomViewModel
import com.telnono.androidx.picker.wheelpicker.DatePicker
import com.telnono.androidx.picker.wheelpicker.entity.DateEntity
import com.telnono.arch.R
import com.telnono.arch.base.BaseVBDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

/**
 * Bottom panel that collects search filters and returns them through OnDateSelectedListener when
 * closed.
 */
@AndroidEntryPoint(BaseVBDialogFragment::class)
class SideSlideRightFragment : Hilt_SideSlideRightFragment<DicomViewModel, FragmentSideSlideBinding>() {

    companion object {
        fun newInstance(): SideSlideRightFragment {
            return SideSlideRightFragment()
        }
    }

    private var dateSelectedListener: OnDateSelectedListener? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.dateSelectedListener = listener
    }

    /**
     * Holds the last picked date as digits, year then two-digit month and day. It is sent
     * unchanged on close.
     */
    private var dateValue = ""

    interface OnDateSelectedListener {
        fun onDateSelected(patinetId: String?, patientName: String?, accessionNumber: String?, dateString: String?)
    }

    override fun init(root: View?) {
        mViewBinding?.apply {
            btnClose.setOnClickListener {
                // The text fields are always sent as non-null strings, whether or not anything was
                // typed.
                dateSelectedListener?.onDateSelected(
                    etId.editableText.toString(),
                    etName.editableText.toString(),
                    etNumber.editableText.toString(),
                    dateValue
                )
                // The callback runs before dismissal, so the host gets the values while this panel
                // still exists.
                dismiss()
            }

            tvDate.setOnClickListener {
                // A new picker is built on every tap, so its styling and range are applied each
                // time.
                val picker = DatePicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(R.color.color_whitesmoke))
                picker.wheelLayout.setSelectedTextColor(resources.getColor(com.android.xg.elab.R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(com.android.xg.elab.R.color.black))
                picker.wheelLayout.yearLabelView.setTextColor(resources.getColor(com.android.xg.elab.R.color.color_toolbar))
                picker.wheelLayout.monthLabelView.setTextColor(resources.getColor(com.android.xg.elab.R.color.color_toolbar))
                picker.wheelLayout.dayLabelView.setTextColor(resources.getColor(com.android.xg.elab.R.color.color_toolbar))
                picker.wheelLayout.yearWheelView.indicatorSize = 0f
                picker.wheelLayout.monthWheelView.indicatorSize = 0f
                val calendar = Calendar.getInstance()
                // Calendar.MONTH is zero-based, so +1 is needed. The range runs from this day one
                // year ago up to today, with today preselected.
                picker.wheelLayout.setRange(
                    DateEntity.target(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)),
                    DateEntity.today(),
                    DateEntity.today()
                )
                picker.wheelLayout.setDateMode(0)
                picker.wheelLayout.setDateLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_year),
                    getString(com.android.xg.sdk.R.string.elab_date_month),
                    getString(com.android.xg.sdk.R.string.elab_date_day)
                )
                // The label uses slashes for display, while dateValue drops them for the query.
                picker.setOnDatePickedListener { _, year, month, day ->
                    tvDate.text = String.format("%d/%02d/%02d", year, month, day)
                    dateValue = String.format("%d%02d%02d", year, month, day)
                }
                picker.show()
            }
        }
    }

    override fun bindObserver() {

    }

    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = 0.35F

    override fun setWidth() = 1F
}
