package com.android.xg.elab.business.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.xg.elab.business.ebs.community.bean.DoctorTitle
import com.android.xg.elab.databinding.DialogSelectDoctorTitleBinding
import com.telnono.arch.base.extend.click

/**
 * Picks the doctor's title from a wheel of every title but EMPTY. The wheel opens on the title
 * picked last (NONE at first); OK hands the wheel's title to the listener.
 */
class SelectDoctorTitleDialog : DialogFragment() {

    private val titles = DoctorTitle.values().filter { it != DoctorTitle.EMPTY }

    private var selected: DoctorTitle = DoctorTitle.NONE

    private var onSelected: ((DoctorTitle) -> Unit)? = null

    private var binding: DialogSelectDoctorTitleBinding? = null

    fun setOnDoctorTitleSelected(listener: (DoctorTitle) -> Unit) {
        onSelected = listener
    }

    /** Puts the wheel back on [title] (the last picked one unless given). */
    fun setDoctorTitle(title: DoctorTitle = selected) {
        if (title != DoctorTitle.EMPTY) selected = title
        binding?.wpSelectTitle?.setSelectedItemPosition(titles.indexOf(selected))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectDoctorTitleBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.wpSelectTitle.setData(titles.map { it.des })
        binding.wpSelectTitle.setSelectedItemPosition(titles.indexOf(selected))
        binding.tvCancel.click { dismiss() }
        binding.tvOk.click {
            selected = titles[binding.wpSelectTitle.currentItemPosition]
            onSelected?.invoke(selected)
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
