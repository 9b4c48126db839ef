/*
 * Shows one level of a patient case directory tree as a six-column grid. The level's directory id
 * comes from the fragment arguments or, failing that, from the host activity's intent. A refresh
 * asks EbsViewModel to query that level; its patientCaseDirection LiveData then fills the grid,
 * and nowPatientCaseDirection records the current directory so that new folders and cases are
 * created inside it. Tapping a folder navigates to another instance of this fragment, tapping a
 * case offers view or edit in EbsActivity, and long-pressing asks before deleting. Each successful
 * create or delete triggers another refresh.
 */
package com.android.xg.elab.business.ebss

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController

import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.model.PatientCaseDirection
import com.android.xg.elab.databinding.FragmentEbsMaterialBinding
import com.android.xg.elab.databinding.ItemDirectionPatientCaseBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.sdk.ebs.EbsMode
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.showEditViewDialog
import com.telnono.androidx.showTipsDialog
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_EbsPatientFragment, which this class extends in place of BaseVMFragment,
 * keeping the view model and binding type arguments.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class EbsPatientFragment :
    Hilt_EbsPatientFragment<EbsViewModel, FragmentEbsMaterialBinding>() {

    /**
     * Written only by the nowPatientCaseDirection observer; while it is still null, new folders
     * and cases are requested with a null parent directory id.
     */
    private var nowDirection: PatientCaseDirection? = null

    /**
     * Built on the first tap of the toolbar's right icon and reused for every later tap; because
     * it calls requireActivity, it must not be touched before the fragment is attached.
     */
    private val directoryDialog by lazy {
        DialogPlus.newDialog(requireActivity() as Context)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setExpanded(false)
            .setContentWidth(ScreenUtils.getScreenWidth() / 3)
            .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            .setContentHolder(ViewHolder(R.layout.dialog_layout_direction_patient_add))
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    // New folder: the menu is dismissed before the name prompt opens, so the two
                    // dialogs never overlap.
                    R.id.stv_add_patient_direction -> {
                        dialog.dismiss()
                        showEditViewDialog(requireActivity(),
                            title = "新建目录",
                            hint = "请输入病例目录名称"
                        ) {
                            mViewBinding?.run {
                                // After the view model reports success, the page refresh reloads
                                // the current level so the new folder appears; the prompt lambda
                                // returns true as soon as the request is issued.
                                mViewModel?.createPatientDirectory(it, nowDirection?.directoryId) {
                                    page.autoRefresh()
                                }
                            }
                            true
                        }
                    }
                    R.id.stv_add_patient_case -> {
                        dialog.dismiss()
                        showEditViewDialog(requireActivity(),
                            title = "新建病例",
                            hint = "请输入病例名称"
                        ) {
                            // An empty case name shows a toast and returns false without calling
                            // the view model.
                            if (it.isEmpty()) {
                                "请输入病例名称".toast()
                                return@showEditViewDialog false
                            }
                            // On success the grid is reloaded and the new case, identified by the
                            // id in the returned info, opens in EbsActivity in EDIT mode.
                            mViewModel?.createPatientCase(it, nowDirection?.directoryId) { info ->
                                mViewBinding?.page?.autoRefresh()
                                EbsActivity.start(requireActivity(), info.id, EbsMode.EDIT)
                            }
                            true
                        }
                    }
                    R.id.stv_cancel -> {
                        dialog.dismiss()
                    }
                }
            }.create()
    }

    /**
     * Both observers use this fragment as lifecycle owner, so updates arrive only while it is
     * active.
     */
    override fun bindObserver() {
        mViewModel?.run {
            patientCaseDirection.observe(this@EbsPatientFragment) {
                mViewBinding?.run {
                    // Replacing models rebinds the whole list, and showContent ends the page's
                    // refresh state.
                    rv.models = it
                    page.showContent()
                }
            }
            nowPatientCaseDirection.observe(this@EbsPatientFragment) {
                nowDirection = it
            }
        }
    }

    /**
     * Called with an empty left title during init, then again with the title handed back by
     * queryPatientResource, which rebuilds the whole toolbar each time.
     */
    private fun setToolBar(leftTitle: String = "") {
        setToolBar(
            leftTitle = leftTitle,
            title = "病例目录",
            leftDrawable = com.android.xg.elab.R.drawable.icon_back,
            rightDrawable = com.android.xg.elab.R.drawable.icon_dir_add_black,
            titleBackgroundColor = com.telnono.arch.R.color.color_whitesmoke,
            titleColor = com.telnono.arch.R.color.color_black,
            leftTextColor = com.telnono.arch.R.color.color_black,
            rightTitleBackgroundColor = com.telnono.arch.R.color.color_whitesmoke,
            titleLeftClick = {
                val id = R.id.nav_host_fragment_activity_direction
                val fragment = requireActivity().supportFragmentManager.findFragmentById(id)
                val fragmentManager = fragment?.childFragmentManager
                val fragments = fragmentManager?.fragments
                // Last page in the nav host: leave the activity instead of navigating up
                if (fragment != null && fragmentManager != null && !fragments.isNullOrEmpty() && fragments.size == 1) {
                    requireActivity().onBackPressed()
                } else {
                    // Every other case, including a missing nav host or fragment list, pops one
                    // level inside the navigation graph.
                    findNavController().navigateUp()
                }
            },
            rightClick = {
                directoryDialog.show()
            },
        )
    }

    override fun init(root: View) {
        setToolBar()
        mViewBinding?.run {
            // Arguments take priority so that a nested instance shows the tapped folder; the first
            // instance falls back to the intent extra, and an absent extra becomes an empty
            // string.
            val directoryId = arguments?.getString(EbsMaterialActivity.DIRECTORY_ID)
                ?: requireActivity().intent.getStringExtra(EbsMaterialActivity.DIRECTORY_ID).orEmpty()
            // The refresh handler is registered first, then autoRefresh starts the initial load
            // through it.
            page.onRefresh {
                mViewModel?.queryPatientResource(directoryId, { title ->
                    setToolBar(title)
                })
            }.autoRefresh()
            // Six columns with 12 dp gaps in both directions; includeVisible also adds spacing
            // along the outer edges.
            rv.grid(6).divider {
                setDivider(SizeUtils.dp2px(12f))
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<PatientCaseDirection>(R.layout.item_direction_patient_case)
                onBind {
                    // If either the binding or the model is missing, the row is left unbound.
                    val binding = getBindingOrNull<ItemDirectionPatientCaseBinding>() ?: return@onBind
                    val item = getModelOrNull<PatientCaseDirection>() ?: return@onBind
                    binding.tvDirectionTitle.text = item.title
                    // Folders and cases share the title field and differ only in the icon.
                    if (item.isDir) {
                        GlideEngine.loadCornerImage(binding.ivDirection, R.drawable.icon_direction_pc, null)
                    } else {
                        GlideEngine.loadCornerImage(binding.ivDirection, R.drawable.icon_direction_patient_case, null)
                    }
                }
                // Long press on the item root asks for confirmation; folders are deleted by
                // directoryId and cases by caseId, and each path refreshes the page once the view
                // model reports success.
                onLongClick(R.id.parent_item_direction_patient_case) {
                    val item = getModelOrNull<PatientCaseDirection>() ?: return@onLongClick
                    if (item.isDir) {
                        showTipsDialog(title = "提示", content = "是否删除病例目录?") {
                            mViewModel?.deletePatientDirectory(item.directoryId) {
                                page.autoRefresh()
                            }
                        }
                    } else {
                        showTipsDialog(title = "提示", content = "是否删除病例?") {
                            mViewModel?.deletePatientCase(item.caseId) {
                                page.autoRefresh()
                            }
                        }
                    }
                }
                onClick(R.id.parent_item_direction_patient_case) {
                    // The model is looked up by the holder's layoutPosition in the adapter.
                    val item = this@setup.getModelOrNull<PatientCaseDirection>(layoutPosition) ?: return@onClick
                    if (item.isDir) {
                        val bundle = Bundle().apply {
                            putString(EbsMaterialActivity.DIRECTORY_ID, item.directoryId)
                        }
                        // The self action pushes another copy of this fragment with the folder's
                        // id, so the toolbar back button returns one level up.
                        findNavController().navigate(R.id.action_ebsPatientFragment_self, bundle)
                    } else {
                        // The case menu is created anew on every tap, unlike the reused directory
                        // dialog, but it has the same bottom placement and one-third screen width.
                        DialogPlus.newDialog(requireActivity() as Context)
                            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                            .setExpanded(false)
                            .setContentWidth(ScreenUtils.getScreenWidth() / 3)
                            .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
                            .setContentHolder(ViewHolder(R.layout.dialog_layout_direction_patient))
                            .setOnClickListener { dialog, view ->
                                when (view.id) {
                                    R.id.stv_view_patient -> {
                                        dialog.dismiss()
                                        val bundle = Bundle().apply {
                                            putSerializable(EbsEditFragment.EBS_PATIENT_CASE_ID, item.caseId)
                                        }
                                        // Opens the case by caseId in VIEW mode; the edit branch
                                        // below differs only in passing EDIT.
                                        EbsActivity.start(requireActivity(), item.caseId, EbsMode.VIEW)
                                    }
                                    R.id.stv_edit_patient -> {
                                        dialog.dismiss()
                                        EbsActivity.start(requireActivity(), item.caseId, EbsMode.EDIT)
                                    }
                                    R.id.stv_cancel -> {
                                        dialog.dismiss()
                                    }
                                }
                            }.create().show()
                    }
                }
            }
        }
    }
}
