/*
 * Runs a bottom sheet where the user steps through three linked lists: province, then city, then
 * hospital. Each list is fed by a LiveData on AuthViewModel and drawn by a BRV adapter. Opening
 * the sheet requests provinces, and when they arrive the first row is checked, which requests that
 * province's cities. Tapping a city remembers it, swaps the city panel for the hospital panel and
 * requests its hospitals. Tapping a hospital passes it and the remembered city to the listener and
 * closes the sheet.
 */
package com.android.xg.elab.business.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.xg.elab.R
import com.android.xg.elab.databinding.DialogSelectCityBinding
import com.android.xg.elab.databinding.ItemLinkageFirstBinding
import com.android.xg.elab.model.bean.CitiesBean
import com.android.xg.elab.model.bean.HospitalBean
import com.android.xg.elab.model.bean.ProvincesBean
import com.android.xg.elab.viewmodel.AuthViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnono.arch.base.extend.click
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectCityBottomSheetFragment : Hilt_SelectCityBottomSheetFragment() {

    /**
     * Scoped to this fragment, so each sheet instance keeps its own lists; it is created on first
     * use inside onCreateView.
     */
    private val auth: AuthViewModel by lazy {
        ViewModelProvider(this)[AuthViewModel::class.java]
    }

    /**
     * Must be set through setOnSelectHospitalListener before a hospital row is tapped, because
     * reading an unset lateinit property throws.
     */
    private lateinit var listener: (HospitalBean, CitiesBean) -> Unit

    fun setOnSelectHospitalListener(listener: (HospitalBean, CitiesBean) -> Unit) {
        this.listener = listener
    }

    /**
     * City from the last city tap; while it is null, a hospital tap only closes the sheet and the
     * other row opens nothing.
     */
    private var cityDataBean: CitiesBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSelectCityBinding.inflate(inflater, container, false)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rvProvince.linear().setup {
            addType<ProvincesBean>(R.layout.item_linkage_first)
            onBind {
                val itemBinding = getBindingOrNull<ItemLinkageFirstBinding>() ?: return@onBind
                val item = getModelOrNull<ProvincesBean>() ?: return@onBind
                // The colour follows the checked flag, so a row repaints only when it is rebound,
                // which onChecked forces through notifyItemChanged.
                itemBinding.tvItemName.setTextColor(
                    context.getColor(if (item.checked) com.telnono.arch.R.color.color_toolbar else com.telnono.arch.R.color.color_black)
                )
                itemBinding.tvItemName.text = item.provinceName
            }
            onFastClick(R.id.tv_item_name) {
                // In single mode this also unchecks the previously checked province, and both
                // changes reach onChecked.
                this@setup.setChecked(layoutPosition, true)
                val item = getModelOrNull<ProvincesBean>() ?: return@onFastClick
                binding.tvSelectProvince.text = item.provinceName
                // Resets the city label to the prompt, since any earlier city belonged to the
                // previously checked province.
                binding.tvSelectCity.text = getString(R.string.elab_ebs_auth_select)
                binding.tvSelectCity.setTextColor(context.getColor(com.telnono.arch.R.color.color_toolbar))
            }
            // The cities of the province just checked are requested (not those of the one that
            // single mode unchecks, whose answer could arrive last and replace them).
            onChecked { position, checked, _ ->
                val model = getModel<ProvincesBean>(position)
                model.checked = checked == true
                model.notifyChange()
                notifyItemChanged(position)
                if (model.checked) auth.getCitys(model.provinceId)
            }
            onToggle { _, _, _ ->
            }
        }
        binding.rvCity.linear().setup {
            addType<CitiesBean>(R.layout.item_linkage_first)
            onBind {
                val itemBinding = getBindingOrNull<ItemLinkageFirstBinding>()
                if (itemBinding != null) {
                    val item = getModelOrNull<CitiesBean>()
                    if (item != null) {
                        itemBinding.tvItemName.text = item.cityName
                    }
                }
            }
            // Registered with the list, before any row is made, so every row gets it
            onFastClick(R.id.tv_item_name) {
                val item = getModelOrNull<CitiesBean>() ?: return@onFastClick
                this@SelectCityBottomSheetFragment.cityDataBean = item
                binding.tvSelectCity.text = item.cityName
                // Swaps the city panel for the hospital panel and shows the back icon; the back
                // icon handler reverses these three visibilities.
                binding.rlCity.visibility = View.GONE
                binding.rlHospital.visibility = View.VISIBLE
                binding.ivRetrun.visibility = View.VISIBLE
                auth.getHospital(item.cityId)
            }
        }
        binding.rvHospital.linear().setup {
            addType<HospitalBean>(R.layout.item_linkage_first)
            onBind {
                val itemBinding = getBindingOrNull<ItemLinkageFirstBinding>() ?: return@onBind
                val item =
                    getModelOrNull<HospitalBean>() ?: return@onBind
                itemBinding.tvItemName.text = item.hospitalName
                // Rows are recycled, so both branches set both views. Any hospital whose name
                // equals the other string, such as the appended last row, shows the no-me layout
                // instead of its name.
                if (item.hospitalName == getString(R.string.elab_ebs_auth_select_other)) {
                    itemBinding.llNoMe.visibility = View.VISIBLE
                    itemBinding.tvItemName.visibility = View.GONE
                } else {
                    itemBinding.llNoMe.visibility = View.GONE
                    itemBinding.tvItemName.visibility = View.VISIBLE
                }
            }
            onFastClick(R.id.tv_item_name) {
                val item =
                    getModelOrNull<HospitalBean>() ?: return@onFastClick
                // When no city has been remembered, the listener is skipped and the sheet just
                // closes.
                cityDataBean?.let { listener.invoke(item, it) }
                dismiss()
            }
            onFastClick(R.id.ll_no_me) {
                dismiss()
                cityDataBean?.let { InputHospitalActivity.start(requireActivity(), it) }
            }
        }
        // Returns to the city list without clearing the chosen city or the hospital rows, so both
        // stay until the next city tap.
        binding.ivRetrun.click {
            binding.rlCity.visibility = View.VISIBLE
            binding.rlHospital.visibility = View.GONE
            binding.ivRetrun.visibility = View.GONE
        }
        auth.getProvinces()
        auth.provinces.observe(this) {
            binding.rvProvince.setModels(it)
            // Checking row 0 fires onChecked, so the first province's cities load without a tap.
            binding.rvProvince.bindingAdapter.setChecked(0, true)
        }
        auth.cities.observe(this) {
            binding.rvCity.setModels(it)
        }
        auth.hospital.observe(this) {
            // A synthetic entry built from the "other" string is always appended as the last
            // hospital row, even when the hospital list is empty or failed (null).
            binding.rvHospital.setModels(it.orEmpty().plus(HospitalBean(getString(R.string.elab_ebs_auth_select_other))))
        }

        // Set after the observers are registered but before any LiveData value is delivered,
        // because delivery waits until the fragment is started. The check at row 0 therefore
        // already runs in single mode.
        binding.rvProvince.bindingAdapter.singleMode = true
        return binding.root
    }
}
