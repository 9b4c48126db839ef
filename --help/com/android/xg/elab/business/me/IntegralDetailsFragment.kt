package com.android.xg.elab.business.me

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentIntegralDetailsBinding
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.click
import com.telnono.arch.tooltip.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class IntegralDetailsFragment : Hilt_IntegralDetailsFragment<ELabViewModel, FragmentIntegralDetailsBinding>() {
    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_consulation_integral_details),
            bgColorResId = R.color.color_toolbar,
            leftResId = R.drawable.icon_back,
            titleColor = R.color.color_toolbar_title,
            viewClick = { findNavController().navigateUp() }
        )
        // The record arrives as a Serializable under the Integral key. When it is absent, the
        // fields stay empty and the confirm button gets no listener.
        val model: UIModel.IntegralRecordUIModel? =
            (arguments?.getSerializable(Integral)) as UIModel.IntegralRecordUIModel?
        mViewBinding?.let {
            if (model != null) {
                it.tvStartTime.text = model.addTime
                it.tvEndTime.text = model.endTime
                it.tvStartPerson.text = model.sponsor
                it.tvScoreValue.text = model.score
                it.tvRemark.text = model.remark

                it.tvBtnConfirm.click {
                    val remark = it.etSocreDesc.getContent()
                    // A null or blank remark only shows a tip, and no modify request is sent.
                    if (remark.isNullOrBlank()) {
                        toast(getString(R.string.elab_me_modify_remark_tips))
                        return@click
                    }
                    mViewModel?.modifyIntegralRemark(model.scoreRecordId, it.etSocreDesc.getContent())
                }
            }
        }

    }

    override fun bindObserver() {
        // Any success emission leaves this screen, so the user returns once the remark is saved.
        mViewModel?.success?.observe(this) {
            toast(getString(R.string.elab_me_modify_success))
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Bundle key shared with IntegralFragment, which stores the tapped record under it.
         */
        val Integral = "Integral"
    }
}
