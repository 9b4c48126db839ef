/*
 * Lists the user's integral records page by page, shows their total, and opens a detail screen for
 * a tapped row. init wires the refresh and load-more callbacks of the page layout to
 * ELabViewModel.getIntegralRecord and sets up the BRV list binding. bindObserver receives each
 * loaded page from the integralRecord LiveData. The shared pageCount field links the request side
 * to the result side: the observer decides from it whether to replace or append, then advances it.
 * A filter button navigates to a separate condition screen.
 */
package com.android.xg.elab.business.me

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentIntegralBinding
import com.android.xg.elab.databinding.ItemIntegralInfoBinding
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint(BaseVMFragment::class)
class IntegralFragment : Hilt_IntegralFragment<ELabViewModel, FragmentIntegralBinding>() {
    /**
     * Holds the next page to request, counting from 1. It is read by both the request callbacks
     * and the integralRecord observer, so the two must stay in step.
     */
    private var pageCount = 1
    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_consulation_integral),
            bgColorResId = R.color.color_toolbar,
            leftResId = R.drawable.icon_back,
            titleColor = R.color.color_toolbar_title,
            viewClick = { findNavController().navigateUp() }
        )

        mViewBinding?.let { b ->
            b.page.onRefresh {
                // Resetting to 1 before requesting makes the observer replace the list rather than
                // append to it.
                pageCount = 1
                mViewModel?.getIntegralRecord(pageIndex = pageCount)
            }.onLoadMore {
                // Load-more reuses the counter the observer last advanced: after page 1 is shown,
                // pageCount is 2, so page 2 is requested.
                mViewModel?.getIntegralRecord(pageIndex = pageCount)
            }.showLoading()

            b.rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModel.IntegralRecordUIModel>(R.layout.item_integral_info)
                onBind {
                    val binding = getBindingOrNull<ItemIntegralInfoBinding>()
                    if (binding != null) {
                        val model = _data as? UIModel.IntegralRecordUIModel
                        if (model != null) {
                            // Maps the numeric scoreType to a label; for example 2 shows the
                            // subsidy text, and any value outside 0 to 3 shows the unknown text.
                            val scoreTypeLabel = when (model.scoreType) {
                                0 -> getString(R.string.elab_scores_fitler_other)
                                1 -> getString(R.string.elab_scores_fitler_conlution)
                                2 -> getString(R.string.elab_scores_fitler_subsidy)
                                3 -> getString(R.string.elab_scores_fitler_top_up)
                                else -> getString(R.string.elab_scores_fitler_unknown)
                            }
                            binding.tvIntegralType.text = scoreTypeLabel
                            // Types 0 to 3 show the score with a plus sign in the success colour;
                            // every other type shows a minus sign in the warning colour.
                            if(model.scoreType==0||model.scoreType==1||model.scoreType==2||model.scoreType==3) {
                                binding.tvIntegralValue.text = "+" + model.score
                                binding.tvIntegralValue.setTextColor(context.getColor(R.color.color_text_success))
                            }else{
                                binding.tvIntegralValue.text = "-" + model.score
                                binding.tvIntegralValue.setTextColor(context.getColor(R.color.color_text_warning))
                            }
                            binding.tvIntegralTime.text = model.addTime
                            binding.tvIntegralHospitalName.text = model.sponsor
                        }
                    }
                }

                onClick(R.id.integral_parent) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        IntegralDetailsFragment.Integral,
                        getModelOrNull<Serializable>(layoutPosition)
                    )
                    findNavController().navigate(
                        R.id.action_integralFragment_to_integralDetailsFragment,
                        bundle
                    )
                }
            }

            b.tvConditionFilter.setOnClickListener {
                findNavController().navigate(R.id.action_integralFragment_to_integralConditionFragment)
            }
        }
    }

    override fun bindObserver() {
        mViewModel?.let { vm ->
            mViewBinding?.let { b ->
                vm.integralRecord.observe(viewLifecycleOwner) {
                    // An emission while pageCount is 1 replaces the whole list, or shows the empty
                    // state if no items came back. Any later page is appended instead.
                    when (pageCount) {
                        1 -> {
                            if (it.items.isEmpty()) {
                                b.page.showEmpty()
                            } else {
                                b.page.showContent()
                                b.rv.setModels(it.items)
                            }
                        }
                        else -> {
                            b.page.showContent()
                            b.rv.addModels(it.items)
                        }
                    }
                    // Advances the counter after every emission, including an empty first page, so
                    // the next load-more asks for the following page.
                    pageCount++
                }

                // The total integral is shown as the plain string form of the emitted value.
                vm.integralTotal.observe(viewLifecycleOwner) {
                    b.tvTotalIntegralValue.text = it.toString()
                }
            }
        }
    }
}
