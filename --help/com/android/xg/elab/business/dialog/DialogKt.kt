@file:JvmName("DialogKt")

package com.android.xg.elab.business.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import com.android.xg.elab.R
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.arch.utils.ScreenUtils

private fun showDirectionDialog(context: Activity) {
    // Anchored at the bottom, one third of the screen wide, with a transparent background so only
    // the layout itself shows.
    DialogPlus.newDialog(context)
        .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        .setExpanded(false)
        .setContentWidth(ScreenUtils.getScreenWidth() / 3)
        .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
        .setContentHolder(ViewHolder(R.layout.dialog_layout_direction_material))
        .setOnClickListener { dialog, view ->
            when (view.id) {
                R.id.stv_add_picture -> {
                    // Dismiss first so the dialog does not stay behind over the gallery picker.
                    dialog.dismiss()
                    ImagePicker
                        .getInstance()
                        .startGallery(context, false, object : PickCallback() {
                            override fun onPickImage(imageUri: Uri?) {
                                super.onPickImage(imageUri)
                            }
                        })
                }
                R.id.stv_add_video -> {
                    dialog.dismiss()
                    ImagePicker
                        .getInstance()
                        .startGalleryForVideo(context, false, object : PickCallback() {
                            override fun onPickImage(imageUri: Uri?) {
                                super.onPickImage(imageUri)
                            }
                        })
                }
                R.id.stv_cancel -> {
                    dialog.dismiss()
                }

                R.id.stv_add_direction -> {

                }
            }
        }.create().show()
}

fun showAddDirectionDialog(
    context: Context,
) {
    // Centered and one third of the screen wide; no click listener is attached, so the layout's
    // buttons do nothing here.
    val dialog = DialogPlus.newDialog(context)
        .setGravity(Gravity.CENTER)
        .setExpanded(false)
        .setContentWidth(ScreenUtils.getScreenWidth() / 3)
        .setContentHolder(ViewHolder(R.layout.dialog_layout_add_direction))
        .create()
    dialog.show()

}
