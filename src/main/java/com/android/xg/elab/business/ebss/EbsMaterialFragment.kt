/*
 * Shows one directory of the material library as a grid of folders and picture or video files, and
 * lets the user open folders, pick a file, create folders, upload media and delete entries. init
 * takes the directory id from the fragment arguments, or else from the activity intent, and ties
 * each page refresh to EbsViewModel.queryMaterialResource. bindObserver feeds the
 * materialDirection list into the grid and copies nowMaterialDirection into nowDirection. The
 * toolbar's right button opens directoryDialog, whose create and upload actions use nowDirection
 * as the parent and call page.autoRefresh on success, which reruns the query. Opening a folder
 * navigates to this same fragment with that folder's id, so each level is its own back-stack
 * entry.
 */
package com.android.xg.elab.business.ebss

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.model.MaterialDirection
import com.android.xg.elab.databinding.FragmentEbsMaterialBinding
import com.android.xg.elab.databinding.ItemDirectionMaterialBinding
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.sdk.ebs.bean.MaterialPick
import com.android.xg.sdk.ebs.bean.MaterialType
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.androidx.showEditViewDialog
import com.telnono.androidx.showTipsDialog
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class EbsMaterialFragment : Hilt_EbsMaterialFragment<EbsViewModel, FragmentEbsMaterialBinding>() {

    /**
     * Directory currently shown, as last reported by the view model. It is null until the first
     * emission, and folder creation and uploads then pass a null parent id.
     */
    var nowDirection: MaterialDirection? = null

    /**
     * Built lazily on the first tap of the toolbar's right button, so requireActivity() runs only
     * once the fragment is attached. It sits at the bottom centre and is one third of the screen
     * width wide.
     */
    private val directoryDialog by lazy {
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setExpanded(false)
            .setContentWidth(ScreenUtils.getScreenWidth() / 3)
            .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
            .setContentHolder(ViewHolder(R.layout.dialog_layout_direction_material))
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    // Each branch closes the menu first, so the name prompt or the gallery opens
                    // on its own.
                    R.id.stv_add_direction -> {
                        dialog.dismiss()
                        showEditViewDialog(
                            requireActivity(),
                            title = "\u65b0\u5efa\u6587\u4ef6\u5939",
                            hint = "\u8bf7\u8f93\u5165\u7d20\u6750\u76ee\u5f55\u540d\u79f0",
                            action = {
                                val bind = mViewBinding
                                if (bind != null && mViewModel != null) {
                                    // The binding is captured before the request so the refresh
                                    // callback targets the view that started it. Nothing is sent
                                    // when the binding or the view model is already gone.
                                    mViewModel?.createMaterialDirectory(
                                        title = it,
                                        parentDirectoryId = nowDirection?.directoryId,
                                    ) {
                                        // Reloads the directory so the new folder shows up in the
                                        // grid.
                                        bind.page.autoRefresh()
                                    }
                                }
                                true
                            }
                        )
                    }

                    // The chosen image goes to uploadEBSMaterial in the directory currently shown.
                    R.id.stv_add_picture -> {
                        dialog.dismiss()
                        //选择图片
                        ImagePicker.getInstance()
                            .startGallery(this, false, object : PickCallback() {
                                override fun onPickImage(imageUri: Uri?) {
                                    super.onPickImage(imageUri)

                                    // The upload takes a file path, so the picked Uri is first
                                    // turned into a File. The second callback is empty, so only
                                    // the first one reloads the grid.
                                    mViewModel?.uploadEBSMaterial(
                                        UriUtils.uri2File(imageUri).absolutePath,
                                        nowDirection?.directoryId,
                                        {
                                            mViewBinding?.page?.autoRefresh()
                                        },
                                        {}
                                    )
                                }
                            })
                    }

                    // Same flow as the picture upload, but with the video gallery.
                    R.id.stv_add_video -> {
                        dialog.dismiss()
                        // 选择视频
                        ImagePicker.getInstance()
                            .startGalleryForVideo(
                                this,
                                false,
                                object : PickCallback() {
                                    // The picker reports videos through the same onPickImage
                                    // callback.
                                    override fun onPickImage(imageUri: Uri?) {
                                        super.onPickImage(imageUri)

                                        mViewModel?.uploadEBSMaterial(
                                            UriUtils.uri2File(imageUri).absolutePath,
                                            nowDirection?.directoryId,
                                            {
                                                mViewBinding?.page?.autoRefresh()
                                            },
                                            {}
                                        )
                                    }
                                }
                            )
                    }

                    // Cancel only closes the menu and starts no request.
                    R.id.stv_cancel -> {
                        dialog.dismiss()
                    }
                }
            }
            .create()
    }


    /**
     * Both observers use this fragment as lifecycle owner, so updates stop while it is not active.
     */
    override fun bindObserver() {
        mViewModel?.apply {

            materialDirection.observe(this@EbsMaterialFragment) {
                mViewBinding?.apply {

                    // Replacing the models redraws the whole grid. showContent then ends the
                    // refreshing state that autoRefresh or a pull started.
                    rv.models = it

                    page.showContent()
                }
            }

            nowMaterialDirection.observe(this@EbsMaterialFragment) {

                // Kept here so the dialog's create and upload actions know the parent directory.
                nowDirection = it
            }
        }
    }


    /**
     * Calls the base-class toolbar setup with fixed styling. init calls it with an empty title,
     * and the title callback of each query calls it again with the returned title.
     */
    private fun setToolBar(leftTitle: String = "") {

        setToolBar(
            leftTitle = leftTitle,
            centerTitle = "\u7d20\u6750\u5e93",
            backResId = R.drawable.icon_back,
            rightResId = R.drawable.icon_dir_add_black,
            backgroundColor = com.telnono.arch.R.color.color_whitesmoke,
            bgResource = com.telnono.arch.R.color.color_black,
            toolbarColor = com.telnono.arch.R.color.color_whitesmoke,
            textColor = com.telnono.arch.R.color.color_black,
            goBackCallback = {
                val directionActivityFragment =
                    requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_direction)
                val childFragmentManager = directionActivityFragment?.childFragmentManager
                val fragments = childFragmentManager?.fragments

                if (directionActivityFragment != null && childFragmentManager != null &&
                    fragments != null && fragments.size == 1
                ) {
                    // When the nav host is found and holds exactly one child fragment, back goes
                    // through the activity. Otherwise navigateUp pops one directory level.
                    requireActivity().onBackPressed()
                } else {
                    findNavController().navigateUp()
                }
            },
            rightCallback = { directoryDialog.show() },
        )
    }

    /**
     * Runs for every instance, including each one pushed for a subfolder, so all wiring below is
     * rebuilt per directory level.
     */
    override fun init(root: View) {

        setToolBar()

        mViewBinding?.apply {
            // Arguments come first because subfolder navigation passes the id in a Bundle. The
            // first level falls back to the activity intent, and with neither present the id is an
            // empty string.
            val directoryId =
                arguments?.getString(EbsMaterialActivity.DIRECTORY_ID) ?: requireActivity()
                    .intent.getStringExtra(EbsMaterialActivity.DIRECTORY_ID)
            .orEmpty()

            // Read from the activity intent with a default of 0. Only the value 1 lets a file
            // click return a selection.
            val mode =
                requireActivity().intent?.getIntExtra(
                    EbsMaterialActivity.MATERIAL_MODE,
                    0
                )


            // Every refresh reruns the query for this directory. The trailing autoRefresh starts
            // the first load at once.
            page.onRefresh {
                mViewModel?.queryMaterialResource(
                    directoryId = directoryId,
                    title = { setToolBar(it) }
                )

            }.autoRefresh()


            // Six columns with 12dp gaps. includeVisible also draws the gap along the outer edges
            // of the grid.
            rv.grid(6).divider {
                //间距
                setDivider(SizeUtils.dp2px(12f))
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                // Folders and files share one row type and layout, and onBind tells them apart by
                // isDir.
                addType<MaterialDirection>(R.layout.item_direction_material)

                onBind {
                    getBindingOrNull<ItemDirectionMaterialBinding>()?.apply {

                        getModelOrNull<MaterialDirection>()?.apply {

                            tvDirectionTitle.text = title

                            // Folders get the folder icon and no video badge. Files load their
                            // resourceUrl with a placeholder picked by fileType.
                            if (isDir) {
                                ivDirectionVideoCover.visibility = View.GONE

                                GlideEngine.loadCornerImage(
                                    ivDirection,
                                    R.drawable.icon_direction_pc,
                                    null
                                )
                            } else {

                                // fileType 2 shows the video badge and the video placeholder. Any
                                // other value, for example 1, hides the badge and uses the picture
                                // placeholder.
                                if (fileType == 2) {

                                    ivDirectionVideoCover.visibility = View.VISIBLE

                                    GlideEngine.loadCornerVideo(
                                        ivDirection,
                                        resourceUrl,
                                        null,
                                        R.drawable.icon_ebs_material_video_default
                                    )
                                } else {

                                    ivDirectionVideoCover.visibility = View.GONE

                                    GlideEngine.loadCornerVideo(
                                        ivDirection,
                                        resourceUrl,
                                        null,
                                        R.drawable.icon_ebs_material_picture_default
                                    )
                                }
                            }
                        }
                    }
                }

                // Turns the adapter position into a model while allowing for headers and footers.
                // For example, with no headers, position 3 maps to models[3].
                onClick(R.id.parent_item_direction_material) {

                    val index = layoutPosition

                    val materialDirection = when {
                        isHeader(index) -> {
                            headers[index] as? MaterialDirection
                        }

                        isFooter(index) -> {
                            footers[index - headerCount - modelCount] as? MaterialDirection
                        }

                        else -> {
                            // getOrNull yields null for an out-of-range index, so the click is
                            // then ignored.
                            models?.getOrNull(index - headerCount) as? MaterialDirection
                        }
                    }

                    materialDirection?.apply {

                        if (isDir) {
                            // Pushes a new instance of this fragment whose arguments carry the
                            // folder's id, and its init loads that folder.
                            findNavController().navigate(
                                R.id.action_ebsMaterialFragment_self,
                                Bundle().also {
                                    it.putString(
                                        EbsMaterialActivity.DIRECTORY_ID,
                                        this.directoryId
                                    )
                                }
                            )
                        } else {

                            // In mode 1, a file click returns a MaterialPick made from the
                            // converted fileType, cosKey and title, then closes the activity. In
                            // other modes, file clicks do nothing.
                            if (mode == 1) {

                                requireActivity().setResult(
                                    EbsMaterialActivity.SELECT_MATERIAL_ITEM_RESULT,
                                    Intent().apply {
                                        putExtra(
                                            EbsMaterialActivity.SELECTED_MATERIAL_ITEM,
                                            MaterialPick(MaterialType.convert(fileType),cosKey,title)
                                        )
                                    }
                                )

                                requireActivity().finish()
                            }
                        }
                    }
                }

                // Uses the same position lookup as the click handler, then asks for confirmation
                // before deleting.
                onLongClick(R.id.parent_item_direction_material) {

                    val index = layoutPosition

                    val materialDirection = when {
                        isHeader(index) -> {
                            headers[index] as? MaterialDirection
                        }

                        isFooter(index) -> {
                            footers[index - headerCount - modelCount] as? MaterialDirection
                        }

                        else -> {
                            models?.getOrNull(index - headerCount) as? MaterialDirection
                        }
                    }

                    materialDirection?.apply {

                        if (isDir) {

                            // Folders are deleted by directoryId through deleteMaterialDirection.
                            showTipsDialog(
                                title = "\u63d0\u793a",
                                content = "\u662f\u5426\u5220\u9664\u7d20\u6750\u76ee\u5f55?",
                                action = {
                                    mViewModel?.deleteMaterialDirection(this.directoryId) {
                                        // Reloads the grid after the directory delete succeeds.
                                        page.autoRefresh()
                                    }
                                }
                            )

                        } else {

                            // Files are deleted by resourceId through deleteMaterial.
                            showTipsDialog(
                                title = "\u63d0\u793a",
                                content = "\u662f\u5426\u5220\u9664\u7d20\u6750?",
                                action = {
                                    mViewModel?.deleteMaterial(resourceId) {
                                        // Reloads the grid so the removed file drops out.
                                        page.autoRefresh()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the adapter when the view is torn down, for example when a subfolder is pushed on top.
     * init sets up a new one when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding?.apply {
            rv?.adapter = null
        }
    }
}
