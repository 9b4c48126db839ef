package com.android.xg.elab.business.me

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.App
import com.android.xg.elab.R
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.databinding.FragmentPersonalInfoBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.TIMViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.click
import com.telnono.arch.base.origin.AppManager
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the signed-in user's profile rows. Each editable row opens ModifyFragment with a type
 * code, and avatar and allow type are changed in bottom sheets.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class PersonalInfoFragment :
    Hilt_PersonalInfoFragment<AccountViewModel, FragmentPersonalInfoBinding>() {

    override fun bindObserver() {
        mViewModel?.let {
            // All rows are rewritten from each emitted user model. The launcher icon is shown
            // while the avatar loads.
            it._UserModelState.observe(this) { userModel ->
                mViewBinding?.let { vb ->
                    Glide.with(this)
                        .load(userModel.avatar)
                        .transform(CenterCrop(), GlideRoundTransform(App.globalRadius))
                        .placeholder(R.mipmap.ic_launcher)
                        .into(vb.stvAvatar.getRightIconIV())
                    vb.stvNickName.setRightString(userModel.nickName)
                    vb.stvHospital.setRightString(userModel.hospital)
                    vb.stvPhone.setRightString(userModel.userPhone)
                    vb.stvSign.setRightString(userModel.sign)
                    // Shows the allow type's description text, not its raw value.
                    vb.stvAllowType.setRightString(userModel.allowType.desc)
                }
            }
            it.modifySuccess.observe(this) {
                toast(getString(R.string.elab_me_modify_success))
            }
            it.timError.observe(this) { error ->
                toast(error.code)
            }
        }
    }

    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_me_personal_title),
            titleColor = R.color.color_toolbar_title,
            barColor = R.color.color_toolbar, leftIcon = R.drawable.icon_back, onLeftBtnClick = {
                findNavController().navigateUp()
            })
        // Results arrive asynchronously through the _UserModelState observer set up in
        // bindObserver.
        mViewModel?.getUserProfileInfo()
        mViewBinding?.let { binding ->
            binding.stvAvatar.click {
                showAvatarDialog()
            }
            binding.stvNickName.setOnClickListener {
                val b = Bundle()
                b.putInt(ModifyFragment.type, ModifyFragment.modifyNickName)
                // The displayed value is passed along so the edit screen opens with it filled in.
                // The password screen gets no current value.
                b.putString(ModifyFragment.showContent, binding.stvNickName.getRightString())
                // Every edit screen receives the login account as the identifier of the profile to
                // change.
                b.putString(ModifyFragment.identifier,ELabProfileManager.getInstance().loginAccount)
                findNavController().navigate(
                    R.id.action_personalInfoFragment_to_modifyFragment,
                    b
                )
            }
            binding.stvChangePassword.setOnClickListener {
                val b = Bundle()
                b.putInt(ModifyFragment.type, ModifyFragment.modifyPassword)
                b.putString(ModifyFragment.identifier,ELabProfileManager.getInstance().loginAccount)
                findNavController().navigate(
                    R.id.action_personalInfoFragment_to_modifyFragment,
                    b
                )
            }
            binding.stvSign.setOnClickListener {
                val b = Bundle()
                b.putInt(ModifyFragment.type, ModifyFragment.modifySign)
                b.putString(ModifyFragment.showContent, binding.stvSign.getRightString())
                b.putString(ModifyFragment.identifier,ELabProfileManager.getInstance().loginAccount)
                findNavController().navigate(
                    R.id.action_personalInfoFragment_to_modifyFragment,
                    b
                )
            }
            binding.stvAllowType.setOnClickListener { _ ->
                showAllowTypeDialog()
            }
            // The row starts hidden. The confirmation handler below stays attached and only
            // becomes reachable if the row is shown again.
            binding.stvUnregister.visibility = View.GONE
            binding.stvUnregister.click {
                DialogPlus.newDialog(requireActivity())
                    .setGravity(Gravity.BOTTOM)
                    .setExpanded(false)
                    .setContentBackgroundResource(R.drawable.shape_top_corner)
                    .setContentHolder(ViewHolder(R.layout.dialog_layout_tips))
                    .setOnClickListener { dialog, view ->
                        when (view.id) {
                            R.id.tv_dialog_cancel -> {
                            }
                            R.id.tv_dialog_sure -> {
                                logout()
                            }
                        }
                        // Runs for every click in the sheet, so cancel closes it without doing
                        // anything else.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    private fun logout() {
        // Profile state is cleared first, then every open activity is finished, and only then does
        // the login screen start. The user cannot navigate back into the signed-in screens.
        ELabProfileManager.getInstance().logout()
        AppManager.getInstance().finishAllActivity()
        LoginActivity.start(requireContext())
    }

    private fun showAllowTypeDialog() {
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.BOTTOM)
            .setExpanded(false)
            .setContentBackgroundResource(R.drawable.shape_top_corner)
            .setHeader(R.layout.dialog_layout_allow_type)
            .setAdapter(SimpleAdapter(requireContext(), TIMViewModel.AllowType.toDescData()))
            .setOnItemClickListener { dialog, item, view, position ->
                mViewModel?.let {
                    // The tapped row index is turned straight into an allow type, so the order of
                    // toDescData() must match the indices that value() accepts. The new choice is
                    // sent as soon as a row is tapped.
                    it.modifyUserProfileInfo(
                        allowType = TIMViewModel.AllowType.value(position)
                    )
                }
                dialog.dismiss()
            }
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    // Both header buttons only close the sheet. Any selection has already been
                    // sent from the item click.
                    R.id.tv_dialog_cancel -> {
                        dialog.dismiss()
                    }
                    R.id.tv_dialog_sure -> {
                        dialog.dismiss()
                    }
                }
            }
            .create()
            .show()
    }

    private fun showAvatarDialog() {
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.BOTTOM)
            .setExpanded(false)
            .setContentBackgroundResource(R.drawable.shape_top_corner)
            .setContentHolder(ViewHolder(R.layout.dialog_layout_upload_avatar))
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_take_picture_from_camera -> {
                        ImagePicker.getInstance().startCamera(
                            this,
                            false,
                            object : PickCallback() {
                                override fun onPermissionDenied(
                                    permissions: Array<String>,
                                    message: String
                                ) {
                                    toast(message)
                                }

                                override fun onPickImage(imageUri: Uri) {
                                    super.onPickImage(imageUri)
                                    mViewModel?.let {
                                        it.modifyUserProfileInfo(
                                            avatar = UriUtils.uri2File(imageUri)
                                        )
                                    }
                                }
                            })
                    }

                    R.id.btn_take_picture_from_gallery -> {
                        ImagePicker.getInstance().startGallery(
                            this,
                            false,
                            object : PickCallback() {
                                override fun onPermissionDenied(
                                    permissions: Array<String>,
                                    message: String
                                ) {
                                    toast(message)
                                }

                                override fun onPickImage(imageUri: Uri) {
                                    super.onPickImage(imageUri)
                                    mViewModel?.let {
                                        it.modifyUserProfileInfo(
                                            avatar = UriUtils.uri2File(imageUri)
                                        )
                                    }
                                }
                            })
                    }
                }
                // Any click closes the sheet, including a picker button. The picker has already
                // been launched by then, and its result comes back through the callback.
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
