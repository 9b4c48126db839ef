/*
 * Shows a patient directory screen. The companion starter packs a PatientDirection into the
 * intent, and init reads it back, draws the toolbar, asks the view model for that directory's
 * material resources and fills a six-column grid. The toolbar is drawn twice: first with an empty
 * left title, then with the text the query hands back. Its right icon opens a text-entry dialog
 * for a new directory name.
 */
package com.android.xg.elab.business.ebss

import android.content.Context
import android.content.Intent
import android.view.View

import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.model.PatientDirection
import com.android.xg.elab.databinding.ActivityEbsPatientBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.telnono.androidx.showEditViewDialog
import com.telnono.arch.R.color.color_black
import com.telnono.arch.R.color.color_whitesmoke
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.utils.SizeUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * 病例目录
 */
@AndroidEntryPoint(BaseVMActivity::class)
class EbsPatientActivity : Hilt_EbsPatientActivity<EbsViewModel, ActivityEbsPatientBinding>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            directory: PatientDirection = PatientDirection("", getStringById(R.string.elab_ebs_patient_dir_title))
        ) {
            context.startActivity(Intent(context, EbsPatientActivity::class.java).apply {
                putExtra(DIRECTORY, directory)
            })
        }

        /**
         * Intent extra key shared by start and init; if they differ, the directory read back in
         * init is null.
         */
        val DIRECTORY = "directory"
    }

    private var directory: PatientDirection? = null

    override fun init(root: View) {
        setFullScreen()
        setToolBar()
        // A missing extra gives null, and the query below then falls back to an empty directory
        // id.
        directory = intent.getSerializableExtra(DIRECTORY) as PatientDirection?
        mViewBinding?.run {
            mViewModel?.run {
                // The first callback's string becomes the toolbar's left title by redrawing the
                // whole toolbar; the second callback does nothing.
                queryMaterialResource(directory?.directoryId ?: "", {
                    setToolBar(it)
                }, {
                })
            }

            // Six columns with 12dp gaps; includeVisible also draws the gaps along the grid's
            // outer edges.
            rv.grid(6).divider {
                setDivider(SizeUtils.dp2px(12f))
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                // Every item is a String bound to the same layout; the thirty empty strings below
                // fill five rows of six cells.
                addType<String>(R.layout.item_direction_material)
            }.setModels(
                mutableListOf(
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "", ""
                )
            )
        }

    }

    /**
     * The default empty left title is what init shows before the query returns.
     */
    private fun setToolBar(leftTitle: String = "") {
        setToolBar(
            leftTitle = leftTitle,
            midTitle = "病例目录",
            midTitleTextColorResId = color_black,
            leftIconResId = R.drawable.icon_back,
            rightIconResId = R.drawable.icon_dir_add_black,
            backgroundColorResId = color_whitesmoke,
            backgroundStartColorResId = color_whitesmoke
        ) {
            showEditViewDialog(
                this, title = "新建目录",
                hint = "请输入病例目录名称"
            ) {

                false
            }
        }
    }

    private fun showDirectionDialog() {
    }

    override fun bindObserver() {

    }

}
