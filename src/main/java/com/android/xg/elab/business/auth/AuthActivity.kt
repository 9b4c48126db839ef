/*
 * Runs a two-step doctor authentication form. Step one gathers a typed name, a hospital and city
 * from SelectCityBottomSheetFragment or from an InputHospitalActivity result, a discipline from a
 * DisciplinesActivity result and a title from SelectDoctorTitleDialog. Each change goes through
 * onDataChanged, which enables tvNext once all four display values are non-blank. nextStep checks
 * the inputs again and swaps the rlIdCheck panel for rlIdUpload. Step two picks an ID image by
 * camera or gallery, and the commit click sends everything to
 * AuthViewModel.applyForAuthentication. When the view model's auth emits, bindObserver marks the
 * stored user as under review and closes the screen.
 */
package com.android.xg.elab.business.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityAuthBinding
import com.android.xg.elab.model.bean.Authen
import com.android.xg.elab.model.bean.CitiesBean
import com.android.xg.elab.model.bean.Disciplines
import com.android.xg.elab.model.bean.HospitalBean
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AuthViewModel
import com.android.xg.elab.business.ebs.community.bean.DoctorTitle
import com.bumptech.glide.Glide
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.click
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("CheckResult")
@AndroidEntryPoint(BaseVMActivity::class)
class AuthActivity : Hilt_AuthActivity<AuthViewModel, ActivityAuthBinding>() {

    companion object {
        /**
         * Starts the form with no extras, so every selection begins empty.
         */
        fun start(context: Context) {
            val starter = Intent(context, AuthActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Both pickers are created on first use and kept for the activity's life, so the listeners set
     * once in initView stay attached each time they are shown again.
     */
    val selectCityBottomSheetFragment by lazy { SelectCityBottomSheetFragment() }
    val selectDoctorTitleDialog by lazy { SelectDoctorTitleDialog() }
    /**
     * Mirrors etUserName after every edit; commit sends this copy rather than reading the field
     * again.
     */
    private var username = ""
    private var hospitalBean: HospitalBean? = null
    private var citiesBean: CitiesBean? = null
    private var disciplines: Disciplines? = null
    private var doctorTitle: DoctorTitle? = null
    /**
     * Set only by onPickIdImage; commit refuses to submit while it is null.
     */
    private var imageUri: Uri? = null

    override fun init(root: View) {
        setToolBar(
            title = getString(R.string.elab_ebs_auth_title),
            backgroundColorRes = R.color.color_toolbar,
            isWhiteColor = true
        )
        initView()
    }

    private fun initView() {
        val viewBinding = mViewBinding ?: return
        // A pick from the list replaces hospital and city together, then the Next button state is
        // recomputed.
        selectCityBottomSheetFragment.setOnSelectHospitalListener { hospitalBean, citiesBean ->
            this.hospitalBean = hospitalBean
            this.citiesBean = citiesBean
            viewBinding.stvHospital.setRightString(this.hospitalBean?.hospitalName)
            onDataChanged()
        }
        selectDoctorTitleDialog.setOnDoctorTitleSelected {
            viewBinding.stvTitle.setRightString(it.des)
            this.doctorTitle = it
            onDataChanged()
        }
        viewBinding.etUserName.addTextChangedListener(object : TextWatcher {
            // Runs once per edit with the whole text, so username tracks the field and the Next
            // button follows each keystroke.
            override fun afterTextChanged(s: Editable?) {
                this@AuthActivity.username = s.toString()
                onDataChanged()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        viewBinding.tvNext.click {
            nextStep()
        }
        viewBinding.tvCommit.click {
            // The nested lets need hospital, city, discipline and title all non-null; if any is
            // missing, such as a city absent from a typed-hospital result, the click does nothing
            // and shows no message. Only a missing image gets a toast.
            hospitalBean?.let { hospital ->
                citiesBean?.let { city ->
                    disciplines?.let { disciplines ->
                        doctorTitle?.let { doctorTitle ->
                            if (imageUri == null) {
                                toast(getString(R.string.elab_ebs_auth_upload_confirm_first))
                                return@click
                            }
                            // uri2File turns the picked URI into a file for upload; the remaining
                            // arguments are taken from the chosen beans.
                            mViewModel?.applyForAuthentication(
                                username,
                                UriUtils.uri2File(imageUri),
                                disciplines.disciplineId,
                                doctorTitle.value, city.cityId, hospital.hospitalId,
                                hospital.hospitalName
                            )
                        }
                    }
                }
            }

        }
        viewBinding.ivId.setOnClickListener {
            // Bottom sheet offering camera or gallery; the sheet is dismissed after any click it
            // reports, and a click on another view starts no picker.
            DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.shape_top_corner)
                .setContentHolder(ViewHolder(R.layout.dialog_layout_upload_avatar))
                .setOnClickListener { dialog: DialogPlus, view: View ->
                    when (view.id) {
                        R.id.btn_take_picture_from_camera -> {
                            // Camera and gallery share one flow: a denied permission shows the
                            // picker's message, and a picked image goes to onPickIdImage.
                            ImagePicker.getInstance().startCamera(this@AuthActivity,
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
                                        onPickIdImage(imageUri)
                                    }
                                })
                        }
                        R.id.btn_take_picture_from_gallery -> {
                            ImagePicker.getInstance().startGallery(this@AuthActivity,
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
                                        onPickIdImage(imageUri)
                                    }
                                })
                        }
                    }
                    dialog.dismiss()
                }
                .create()
                .show()
        }
        viewBinding.stvHospital.click {
            selectCityBottomSheetFragment.show(supportFragmentManager, "")
        }
        viewBinding.stvDepartment.click {
            // The chosen discipline comes back through onActivityResult under DISCIPLINES_REQUEST.
            DisciplinesActivity.start(this@AuthActivity)
        }
        viewBinding.stvTitle.click {
            // setDoctorTitle is called before each show of the dialog.
            selectDoctorTitleDialog.setDoctorTitle()
            selectDoctorTitleDialog.show(supportFragmentManager, "")
        }
    }

    /**
     * Stores the URI, previews it in ivId and enables tvCommit; picking again replaces the earlier
     * image.
     */
    private fun onPickIdImage(imageUri: Uri?) {
        this.imageUri = imageUri
        mViewBinding?.let {
            Glide.with(this@AuthActivity).load(this.imageUri)
                .into(it.ivId)
            it.tvCommit.isEnabled = true
        }
    }

    override fun bindObserver() {
        mViewBinding ?: return
        mViewModel?.run {
            // Any emission counts as success: the application is under review, the screen shows a
            // toast and closes.
            auth.observe(this@AuthActivity) {
                // The profile is changed only when a user is loaded; the copy sets authen to the
                // RUNNING value, so the stored user reports the application as running.
                ELabProfileManager.getInstance().userInfo?.let {
                    ELabProfileManager.getInstance().userInfo = it.copy(authen = Authen.RUNNING.value)
                }
                toast(getString(R.string.elab_ebs_commit_success))
                finish()
            }
            appError.observe(this@AuthActivity) {
                toast(it.msg)
            }
        }
    }

    /**
     * Example: with hospital, department and title set but a name of only spaces, isNotBlank fails
     * and tvNext stays disabled.
     */
    private fun onDataChanged() {
        val viewBinding = mViewBinding ?: return
        viewBinding.run {
            val hospitalName = hospitalBean?.hospitalName
            val departmentName = disciplines?.disciplineName
            val titleName = doctorTitle?.des
            tvNext.isEnabled = username.isNotBlank() &&
                    hospitalName != null && hospitalName.isNotBlank() &&
                    departmentName != null && departmentName.isNotBlank() &&
                    titleName != null && titleName.isNotBlank()
        }
    }

    /**
     * Name is checked from the field text, department and title from the text shown in their rows;
     * the first failed check toasts and stays on step one. On success tv2 gets the gradient
     * background and the upload panel replaces the check panel.
     */
    private fun nextStep() {
        val viewBinding = mViewBinding ?: return
        if (viewBinding.etUserName.text.toString().isEmpty()) {
            toast(getString(R.string.elab_ebs_auth_input_name_first))
            return
        }
        if (hospitalBean?.hospitalName?.isEmpty() == true) {
            toast(getString(R.string.elab_ebs_auth_input_hospital_first))
            return
        }
        if (viewBinding.stvDepartment.rightString.isEmpty()) {
            toast(getString(R.string.elab_ebs_auth_input_department_first))
            return
        }
        if (viewBinding.stvTitle.rightString.isEmpty()) {
            toast(getString(R.string.elab_ebs_auth_input_title_first))
            return
        }
        viewBinding.apply {
            tv2.background = getDrawable(R.drawable.bg_circ_gradient)
            rlIdCheck.visibility = View.GONE
            rlIdUpload.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarded so the picker can handle permission results for camera or gallery requests it
        // started from this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.getInstance()
            .onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the picker first; the request codes below then pick out the
        // hospital input and discipline screens.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
        if (requestCode == InputHospitalActivity.INPUT_RESULT_OK) {
            if (resultCode == RESULT_OK) {
                val viewBinding = mViewBinding ?: return
                val hospitalName = data?.getStringExtra(InputHospitalActivity.HOSPITAL_NAME).toString()
                // A hospital that is not listed: the typed name, without a hospital id.
                hospitalBean = HospitalBean(hospitalName)
                // The city arrives as a serializable extra and may be null, which later leaves the
                // commit click doing nothing.
                citiesBean = data?.getSerializableExtra(InputHospitalActivity.CITY_NAME) as CitiesBean?
                viewBinding.stvHospital.setRightString(hospitalBean?.hospitalName)
                // Switches the hospital row text to the normal colour once a typed hospital is
                // shown.
                viewBinding.stvHospital.setRightTextColor(resources.getColor(R.color.color_text_normal))
                onDataChanged()
            }
        } else if (requestCode == DisciplinesActivity.DISCIPLINES_REQUEST && resultCode == RESULT_OK) {
            val viewBinding = mViewBinding ?: return
            val disciplines = data?.getSerializableExtra(DisciplinesActivity.DISCIPLINES) as Disciplines
            this.disciplines = disciplines
            viewBinding.stvDepartment.setRightString(this.disciplines?.disciplineName)
            onDataChanged()
        }
    }

}
