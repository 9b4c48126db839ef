/*
 * Lists a user's integral records and lets the user narrow them by score type, catheter room,
 * hospital, discipline, province and city. The option lists come from the view model's
 * integralCondition stream and are kept in mIntegralFilterUIModel. Each picker turns the chosen
 * wheel position into an id and stores it in a filter field. Every pick calls refresh(), which
 * puts the page back into its loading state so the onRefresh block fetches the condition lists and
 * the records again, using all current filter fields. Records come back through integralRecord and
 * either fill the RecyclerView or show the empty state, and tapping a row hands its model to the
 * details screen.
 */
package com.android.xg.elab.business.me

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentIntegralConditionBinding
import com.android.xg.elab.databinding.ItemIntegralInfoBinding
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.viewmodel.ELabViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.picker.wheelpicker.DatePicker
import com.telnono.androidx.picker.wheelpicker.OptionPicker
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.utils.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * 积分筛选记录
 */
@AndroidEntryPoint(BaseVMFragment::class)
class IntegralConditionFragment : Hilt_IntegralConditionFragment<ELabViewModel, FragmentIntegralConditionBinding>() {
    /**
     * Filled by the integralCondition observer; each onRefresh pass reassigns it with the latest
     * condition lists. Until the first lists arrive the filter options do not open.
     */
    private var mIntegralFilterUIModel: UIModel.IntegralFilterUIModel? = null
    /**
     * Every filter field holds the id of the option picked in its wheel list; the wheel's first
     * entry is the list's label and stands for any (0). All start at 0 and are sent like that on
     * the first load.
     */
    private var scoreTypesId: Int = 0
    private var cityId: Int = 0
    private var number: String = ""
    private var catheterRoomId = 0
    private var hospitalId = 0
    private var disciplineId = 0
    private var provinceId = 0

    /**
     * Connects the two view model streams to this screen, with the fragment itself as lifecycle
     * owner. Nothing here sends a request; results only arrive once the onRefresh block set up in
     * init has run.
     */
    override fun bindObserver() {
        mViewModel?.apply {
            // Replaces the whole filter snapshot at once. Pickers opened after this use the new
            // lists, while a picker that is already open keeps the snapshot it captured when it
            // was tapped.
            integralCondition.observe(this@IntegralConditionFragment) {
                mIntegralFilterUIModel = it
            }
            // A result with no items switches the page to its empty view and leaves the adapter's
            // models as they were. Otherwise the page shows content and the list is replaced by
            // the new items, not appended to.
            integralRecord.observe(this@IntegralConditionFragment) {
                mViewBinding?.apply {
                    if (it.items.isEmpty()) {
                        page.showEmpty()
                    } else {
                        page.showContent()
                        rv.models = it.items
                    }
                }
            }
        }
    }

    /**
     * Sets up the toolbar, the refresh behaviour, the record list and the six filter pickers. The
     * toolbar's right-hand date picker only calls refresh() once a year and month are chosen, so
     * that reload uses the filter fields as they currently stand.
     */
    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_score_filter),
            rightText = getString(com.android.xg.sdk.R.string.elab_date),
            navigationIcon = R.drawable.icon_back,
            rightIcon = null,
            toolbarColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            rightTextColor = com.telnono.arch.R.color.color_whitesmoke,
            navigationClick = {
                findNavController().navigateUp()
            },
            rightClick = {
                val picker = DatePicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.setBodyWidth(ScreenUtils.getScreenWidth() / 6)
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                picker.wheelLayout.yearLabelView.setTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.monthLabelView.setTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.yearWheelView.setIndicatorSize(0F)
                picker.wheelLayout.monthWheelView.setIndicatorSize(0F)
                // year and month wheels only
                picker.wheelLayout.setDateMode(1)
                picker.wheelLayout.setDateLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_year),
                    getString(com.android.xg.sdk.R.string.elab_date_month),
                    ""
                )
                picker.setOnDatePickedListener { year, month, _, _ ->
                    refresh()
                }
                picker.show()
            }
        )
        mViewBinding?.apply {
            // Runs on every load: the first time through the showLoading() chained below, and
            // later through refresh(). Both requests go out on each pass, so the condition lists
            // are fetched again alongside the records.
            page.onRefresh {
                mViewModel?.getIntegralCondition_2()
                // All seven filter values are sent together. With every id still at 0 this is the
                // first load, where each filter stands for any. Only pageSize is given, fixed at
                // 300, and no page index is passed.
                mViewModel?.getIntegralRecord(
                    number = number,
                    scoreType = scoreTypesId,
                    catheterRoomId = catheterRoomId,
                    hospitalId = hospitalId,
                    disciplineId = disciplineId,
                    provinceId = provinceId,
                    cityId = cityId,
                    pageSize = 300
                )
            }.showLoading()

            // The list has a single row type. On each bind the row's binding and model are looked
            // up, and a bind that finds neither an ItemIntegralInfoBinding nor an
            // IntegralRecordUIModel leaves the row untouched.
            rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModel.IntegralRecordUIModel>(R.layout.item_integral_info)
                onBind {
                    val binding = getBindingOrNull<ItemIntegralInfoBinding>() ?: return@onBind
                    getModelOrNull<UIModel.IntegralRecordUIModel>()?.run {
                        // Types 0 to 3 each get their own label and show the score as a gain in
                        // the success colour. Any other value gets the unknown label and shows the
                        // score as a deduction in the warning colour. For example, scoreType 2
                        // with score 15 shows the subsidy label and +15, while scoreType 7 with
                        // score 15 shows the unknown label and -15. Every branch fills the time
                        // and sponsor fields the same way.
                        when (scoreType) {
                            0 -> {
                                binding.tvIntegralType.text = getString(R.string.elab_scores_fitler_other)
                                binding.tvIntegralValue.apply {
                                    text = "+$score"
                                    setTextColor(this@onBind.context.getColor(R.color.color_text_success))
                                }
                                binding.tvIntegralTime.text = addTime
                                binding.tvIntegralHospitalName.text = sponsor
                            }
                            1 -> {
                                binding.tvIntegralType.text = getString(R.string.elab_scores_fitler_conlution)
                                binding.tvIntegralValue.apply {
                                    text = "+$score"
                                    setTextColor(this@onBind.context.getColor(R.color.color_text_success))
                                }
                                binding.tvIntegralTime.text = addTime
                                binding.tvIntegralHospitalName.text = sponsor
                            }
                            2 -> {
                                binding.tvIntegralType.text = getString(R.string.elab_scores_fitler_subsidy)
                                binding.tvIntegralValue.apply {
                                    text = "+$score"
                                    setTextColor(this@onBind.context.getColor(R.color.color_text_success))
                                }
                                binding.tvIntegralTime.text = addTime
                                binding.tvIntegralHospitalName.text = sponsor
                            }
                            3 -> {
                                binding.tvIntegralType.text = getString(R.string.elab_scores_fitler_top_up)
                                binding.tvIntegralValue.apply {
                                    text = "+$score"
                                    setTextColor(this@onBind.context.getColor(R.color.color_text_success))
                                }
                                binding.tvIntegralTime.text = addTime
                                binding.tvIntegralHospitalName.text = sponsor
                            }
                            else -> {
                                binding.tvIntegralType.text = getString(R.string.elab_scores_fitler_unknown)
                                binding.tvIntegralValue.apply {
                                    // The minus sign is added only to the displayed text; score
                                    // itself is printed unchanged.
                                    text = "-$score"
                                    setTextColor(this@onBind.context.getColor(R.color.color_text_warning))
                                }
                                binding.tvIntegralTime.text = addTime
                                binding.tvIntegralHospitalName.text = sponsor
                            }
                        }
                    }
                }
                // A row opens its record's details.
                onClick(R.id.integral_parent) {
                    val bundle = Bundle()
                    // layoutPosition selects the tapped row's model, which is stored in the bundle
                    // as a Serializable. The details screen reads it back under the
                    // IntegralDetailsFragment.Integral key.
                    bundle.putSerializable(IntegralDetailsFragment.Integral, getModelOrNull<Serializable>(layoutPosition))
                    findNavController().navigate(R.id.action_integralConditionFragment_to_integralDetailsFragment, bundle)
                }
            }
            // The pickers are bound only once, here. They read mIntegralFilterUIModel only when
            // tapped, so they start working as soon as the first condition lists have arrived,
            // without being rebound.
            initDropMenu()
        }
    }

    /**
     * Reloads by putting the page into its loading state, which in this setup runs the onRefresh
     * block with the current filter fields. It sends no request itself and does nothing while the
     * binding is null.
     */
    private fun refresh() {
        mViewBinding?.page?.showLoading()
    }

    /**
     * Six pickers with the same look. Each writes the picked option's id into one filter field,
     * shows the picked text and reloads.
     */
    private fun initDropMenu() {
        // All six handlers follow one index rule. Wheel position 0 is the list's label and maps to
        // id 0, and position n maps to entry n - 1 of the matching id list. For example, picking
        // position 3 in the hospital wheel stores hospitals[2].hospitalId. Each Data list
        // therefore has to be one entry longer than its id list and in the same order.
        mViewBinding?.apply {
            tvType.setOnClickListener {
                // Taps made before the first condition lists arrive are ignored. The listener
                // indexes the snapshot taken here, so the stored id stays aligned with the labels
                // the wheel showed, even if new lists arrive while the picker is open.
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                // scoreTypesData supplies the wheel text, and scoreTypes supplies the enumId
                // stored for each non-label position.
                picker.setData(filter.scoreTypesData)
                picker.setOnOptionPickedListener { position, item ->
                    scoreTypesId = if (position == 0) 0 else filter.scoreTypes[position - 1].enumId
                    // Shows the picked wheel text on the tab, so picking position 0 puts the
                    // list's label back in place.
                    tvType.text = filter.scoreTypesData[position]
                    refresh()
                }
                picker.show()
            }
            tvCatheterRoom.setOnClickListener {
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                // catheterRoomsData holds the wheel text, and catheterRooms holds the ids, shifted
                // by one position for the label.
                picker.setData(filter.catheterRoomsData)
                picker.setOnOptionPickedListener { position, item ->
                    catheterRoomId = if (position == 0) 0 else filter.catheterRooms[position - 1].catheterRoomId
                    tvCatheterRoom.text = filter.catheterRoomsData[position]
                    refresh()
                }
                picker.show()
            }
            tvHospital.setOnClickListener {
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                // hospitalsData and hospitals follow the same offset-by-one pairing as the other
                // pickers.
                picker.setData(filter.hospitalsData)
                picker.setOnOptionPickedListener { position, item ->
                    hospitalId = if (position == 0) 0 else filter.hospitals[position - 1].hospitalId
                    tvHospital.text = filter.hospitalsData[position]
                    refresh()
                }
                picker.show()
            }
            tvDiscipline.setOnClickListener {
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                // disciplinesData is the wheel text, and disciplines supplies disciplineId for
                // positions 1 and above.
                picker.setData(filter.disciplinesData)
                picker.setOnOptionPickedListener { position, item ->
                    disciplineId = if (position == 0) 0 else filter.disciplines[position - 1].disciplineId
                    tvDiscipline.text = filter.disciplinesData[position]
                    refresh()
                }
                picker.show()
            }
            // Province and city are picked independently; each handler sets only its own id and
            // its own tab text.
            tvProvince.setOnClickListener {
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                picker.setData(filter.provincesData)
                picker.setOnOptionPickedListener { position, item ->
                    provinceId = if (position == 0) 0 else filter.provinces[position - 1].provinceId
                    tvProvince.text = filter.provincesData[position]
                    refresh()
                }
                picker.show()
            }
            // cityData is the wheel text and cityes is the id list, using the same label-at-0 rule
            // as the other tabs.
            tvCity.setOnClickListener {
                val filter = mIntegralFilterUIModel ?: return@setOnClickListener
                val picker = OptionPicker(requireActivity())
                picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                picker.topLineView.visibility = View.GONE
                picker.wheelLayout.wheelView.setIndicatorSize(0F)
                picker.wheelLayout.setSelectedTextColor(resources.getColor(R.color.color_toolbar))
                picker.wheelLayout.setTextColor(resources.getColor(R.color.black))
                // This picker shows whatever city list the current snapshot holds, regardless of
                // the province picked.
                picker.setData(filter.cityData)
                picker.setOnOptionPickedListener { position, item ->
                    cityId = if (position == 0) 0 else filter.cityes[position - 1].cityId
                    tvCity.text = filter.cityData[position]
                    refresh()
                }
                picker.show()
            }
        }
    }

}
