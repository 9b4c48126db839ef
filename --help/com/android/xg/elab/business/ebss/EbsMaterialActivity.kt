package com.android.xg.elab.business.ebss

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.android.xg.elab.databinding.ActivityEbsMaterialBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMActivity

@AndroidEntryPoint(BaseVMActivity::class)
class EbsMaterialActivity : Hilt_EbsMaterialActivity<EbsViewModel, ActivityEbsMaterialBinding>() {
    companion object {
        /**
         * These are the extra keys and request codes shared with EbsEditFragment.handleMaterials.
         */
        val SELECTED_MATERIAL_ITEM = "SELECTED_MATERIAL_ITEM"
        val SELECT_MATERIAL_ITEM_RESULT = 0x40
        val SELECT_MATERIAL_ITEM_REQUEST = 0x41
        val DIRECTORY_ID = "directory_id"
        val MATERIAL_MODE = "material_mode"

        /**
         * Plain launch: no mode extra is sent and no result is expected.
         */
        @JvmStatic
        fun start(
            context: Context,
            directoryId: String? = "",
        ) {
            val intent = Intent(context, EbsMaterialActivity::class.java).apply {
                putExtra(DIRECTORY_ID, directoryId)
            }
            context.startActivity(intent)
        }

        /**
         * Launch for result with SELECT_MATERIAL_ITEM_REQUEST (0x41). The caller's
         * onActivityResult must match this code to receive the picked MaterialPick.
         */
        @JvmStatic
        fun start(
            context: Activity,
            directoryId: String? = "",
            mode: Int = 0,
        ) {
            val intent = Intent(context, EbsMaterialActivity::class.java).apply {
                putExtra(DIRECTORY_ID, directoryId)
                putExtra(MATERIAL_MODE, mode)
            }
            context.startActivityForResult(intent, SELECT_MATERIAL_ITEM_REQUEST)
        }
    }


    override fun init(root: View) {
        setFullScreen()
        keepScreenOn()
    }


    override fun bindObserver() {
    }
}
