/*
 * Shows the available languages as a single-choice list and saves the choice when the toolbar's
 * right action is tapped. The list is filled from Language.availableLanguages, and the entry at
 * Language.index starts out checked. Tapping a row toggles its check, and onChecked copies that
 * state into the model's isChecked flag. On save, the checked model's culture is written into the
 * app config, and either the system language or the model's locale is applied.
 */
package com.android.xg.elab.business.me

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentLangBinding
import com.android.xg.elab.databinding.ItemLanguageBinding
import com.android.xg.elab.model.bean.Language
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.utils.LanguageUtils

class LangFragment : BaseVBFragment<AccountViewModel, FragmentLangBinding>() {
    override fun init(root: View) {
        setToolBar(
            centerTitle = getString(R.string.elab_lang_center_title),
            rightTitle = getString(R.string.elab_lang_right_title),
            leftIcon = R.drawable.icon_back,
            toolbarBgColor = R.color.color_toolbar,
            toolbarTitleColor = R.color.color_toolbar_title,
            rightClick = {
                val config = ELabProfileManager.instance.appConfig
                mViewBinding?.rv?.bindingAdapter?.also {
                    val pos = it.checkedPosition
                    // An empty list means nothing is checked, so the config stays unchanged and no
                    // language is applied.
                    if (pos.isNotEmpty()) {
                        config.language = it.getCheckedModels<Language>()[0].culture
                        ELabProfileManager.instance.appConfig = config
                        // The first entry follows the system language
                        if (pos[0] - 0 == 0) {
                            LanguageUtils.applySystemLanguage(true)
                        } else {
                            val model = it.getCheckedModels<Language>()[0]
                            val locale = model.locale
                            LanguageUtils.applyLanguage(locale, true)
                        }
                    }
                }
            },
            leftClick = {
                findNavController().navigateUp()
            }
        )
        mViewBinding?.also {
            it.rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<Language>(R.layout.item_language)
                onBind {
                    val binding = getBindingOrNull<ItemLanguageBinding>() ?: return@onBind
                    val model = getModelOrNull<Language>() ?: return@onBind
                    binding.tvLangTitle.text = model.title
                    // The check mark is driven only by model.isChecked, which onChecked keeps in
                    // step with the adapter's checked state.
                    binding.tvLangSelect.visibility = if (model.isChecked) View.VISIBLE else View.GONE
                }
                onClick(R.id.lang_parent) {
                    val item = getModel<Language>()
                    setChecked(layoutPosition, !item.isChecked)
                }
                onChecked { position, checked, _ ->
                    getModel<Language>(position).isChecked = checked
                    // Every row is rebound, so the mark also disappears from a row that was
                    // unchecked.
                    notifyDataSetChanged()
                }
            }.models = Language.availableLanguages
            // Single mode is set before the preselection, so at most one row starts out checked,
            // and onChecked sets that model's flag.
            it.rv.bindingAdapter.isSingleMode = true
            it.rv.bindingAdapter.setChecked(Language.index, true)
        }
    }

    override fun bindObserver() {

    }
}
