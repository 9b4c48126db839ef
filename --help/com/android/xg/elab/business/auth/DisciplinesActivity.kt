package com.android.xg.elab.business.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityDisciplinesBinding
import com.android.xg.elab.databinding.ItemDisciplinesBinding
import com.android.xg.elab.databinding.ItemDisciplinesChildBinding
import com.android.xg.elab.model.bean.Disciplines
import com.android.xg.elab.model.bean.DisciplinesBean
import com.android.xg.elab.viewmodel.AuthViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMActivity::class)
class DisciplinesActivity : Hilt_DisciplinesActivity<AuthViewModel, ActivityDisciplinesBinding>() {

    companion object {
         var DISCIPLINES_REQUEST = 100
         var DISCIPLINES = "DISCIPLINES"

        fun start(activity: Activity) {
            val intent = Intent(activity, DisciplinesActivity::class.java)
            // The caller receives the chosen discipline in onActivityResult under this request
            // code, with the DISCIPLINES extra.
            activity.startActivityForResult(intent, DISCIPLINES_REQUEST)
        }
    }

    override fun bindObserver() {
        mViewBinding?.apply {
            mViewModel?.disciplines?.observe(this@DisciplinesActivity) {
                rvLeft.setModels(it)
                // Checking the first department as soon as data arrives fills the right list, so
                // it is never blank while departments are shown.
                rvLeft.bindingAdapter.setChecked(0, true)
            }
        }
    }

    override fun init(root: View) {

        setToolBar(
            title = getString(R.string.elab_ebs_auth_select_department),
            isReturn = true,
            containerColor = R.color.color_toolbar
        )

        mViewBinding?.apply {

            rvLeft.linear().setup {
                addType<DisciplinesBean>(R.layout.item_disciplines)
                onBind {
                    getBindingOrNull<ItemDisciplinesBinding>()?.let { itemBinding ->
                        getModelOrNull<DisciplinesBean>()?.apply {
                            itemBinding.tvDisciplinesName.text = name
                            // The selected state highlights the checked department; it follows the
                            // model's checked flag on every rebind.
                            itemBinding.tvDisciplinesName.isSelected = checked
                        }
                    }
                }
                onFastClick(R.id.tv_disciplines_name) {
                    setChecked(layoutPosition, true)
                }
                // Stores the new state on the model and redraws that row, then replaces the right
                // list with this department's disciplines.
                onChecked { position, isChecked, _ ->
                    val model = getModel<DisciplinesBean>(position).also {
                        it.checked = isChecked
                        it.notifyChange()
                    }
                    notifyItemChanged(position)
                    rvRight.setModels(model.disciplines)
                }
            }

            rvRight.linear().setup {
                addType<Disciplines>(R.layout.item_disciplines_child)
                onBind {
                    getBindingOrNull<ItemDisciplinesChildBinding>()?.let { itemBinding ->
                        getModelOrNull<Disciplines>()?.apply {
                            itemBinding.tvDisciplinesName.text = disciplineName
                        }
                    }
                }
                // Tapping a discipline ends the screen with RESULT_OK, handing the tapped item
                // back to the caller.
                onFastClick(R.id.tv_disciplines_name) {
                    getModelOrNull<Disciplines>()?.let { disciplines ->
                        val intent = Intent().apply {
                            putExtra(DISCIPLINES, disciplines)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }

            // With single mode on, checking one department unchecks the previous one, so only one
            // stays highlighted.
            rvLeft.bindingAdapter.singleMode = true

        }

        mViewModel?.getDisciplines()
    }
}
