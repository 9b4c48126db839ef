package com.android.xg.elab.business.ebs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.android.xg.elab.R
import com.android.xg.elab.business.download
import com.android.xg.elab.business.ebs.model.PatientDirection
import com.android.xg.elab.databinding.ActivityEbsCase2Binding
import com.android.xg.elab.databinding.ItemDirectionBinding
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.tencent.im.component.dialog.TUIKitDialog
import com.bumptech.glide.Glide
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.androidx.widget.video.entity.Video
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.FileUtils
import com.telnono.arch.utils.StringUtils
import com.telnono.arch.utils.TimeUtils
import com.telnono.arch.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.InvocationTargetException

@AndroidEntryPoint(BaseVMActivity::class)
class EbsCase2Activity : Hilt_EbsCase2Activity<EbsViewModel, ActivityEbsCase2Binding>() {

    /**
     * 当前的目录
     */
    private var directory: PatientDirection? = null

    override fun init(root: View?) {
        directory = intent.getSerializableExtra(DIRECTORY) as PatientDirection?

        //初始化标题栏-----------------
        if (StringUtils.isEmpty(directory?.directoryId)) {    //顶级目录--初始化“选择图片”按钮
            setToolBar(
                title = getStringById(R.string.elab_ebs_patient_dir_title),
                subTitle = getStringById(R.string.elab_ebs_to_select_from_images),
                mainToolBarBgColorId = R.color.color_toolbar,
                showBack = true,
                onSubTitleClickListener = {
                    //选择图片
                    ImagePicker.getInstance()
                        .startGalleryForVideo(
                            this@EbsCase2Activity,
                            false,
                            object : PickCallback() {
                                override fun onPickImage(imageUri: Uri?) {
                                    super.onPickImage(imageUri)
                                    onPickPicture(imageUri)
                                }
                            })
                }
            )
        } else {
            setToolBar(
                title = directory?.title ?: "未知",
                subTitle = "",
                mainToolBarBgColorId = R.color.color_toolbar,
                showBack = true,
            )
        }
        //初始化二级目录
        initDirection()
    }


    /**
     * 初始化分支目录
     */
    private fun initDirection() {
        mViewBinding?.apply {
            //初始化加载视图
            page.onRefresh {
                // Copies into locals so the null check below smart-casts; mutable properties
                // cannot be smart-cast.
                val mViewModel = mViewModel
                val directory = directory
                // With no view model or directory, no query is sent, so directions never emits and
                // the page is not moved out of loading.
                if (null != mViewModel && null != directory) {
                    mViewModel.queryDirectionByFileType(directory.directoryId)
                }
            }.showLoading()

            rvContent.linear().setup {
                addType<PatientDirection>(R.layout.item_direction)
                onBind {
                    //首次绑定时通过反射创建 ItemDirectionBinding 并缓存
                    val binding = if (viewBinding == null) {
                        try {
                            (ItemDirectionBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? ItemDirectionBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else {
                        viewBinding as? ItemDirectionBinding
                    }
                    binding?.apply {
                        (_data as? PatientDirection)?.run {
                            tvItemDirectionName.text = this.title
                            tvItemDirectionTimes.text =
                                TimeUtils.millis2String(this.createTime, "yyyy/MM/dd")
                            if (isDir) {    //如果是文件夹，则展示
                                tvDuration.visibility = View.GONE
                                Glide.with(this@EbsCase2Activity)
                                    .load(this.drawableResId)
                                    .centerCrop()
                                    .into(ivItemDirectionPicture)
                            } else {
                                tvDuration.visibility = View.GONE
                                Glide.with(this@EbsCase2Activity)
                                    .load(this.thumbnailUrl)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .centerCrop()
                                    .into(ivItemDirectionPicture)
                            }
                        }
                    }
                }
                itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {})
                onFastClick(R.id.cl_item_parent) {
                    (_data as? PatientDirection)?.run {
                        // Folders open a new instance of this page for the child directory. Files
                        // are downloaded first and then opened in the editor.
                        if (isDir) {    //如果是文件夹，则继续进入
                            startEbsCaseActivity(this@EbsCase2Activity, this)
                        } else {       //如果是文件，则下载后进入剪辑页面
                            downloadResource(this.videoUrl)
                        }
                    }
                }
                onFastClick(R.id.tv_item_delete) {
                    (_data as? PatientDirection)?.run {
                        deleteResource(this.resourceId)
                    }
                }
            }
        }
    }

    private fun deleteResource(resourceId: String?) {
        // A null resource id shows no dialog, so nothing can be deleted.
        if (null != resourceId) {
            TUIKitDialog(this@EbsCase2Activity).builder().setTitle("确定从所有设备同步删除该项目内容")
                .setNegativeButton("取消") {

                }.setPositiveButton("删除") {
                    // Deletion runs only on the positive button. The success observer then reloads
                    // the list.
                    mViewModel?.deleteResource(resourceId)
                }.show()
        }
    }

    /**
     * 资源下载，进行剪辑
     */
    private fun downloadResource(cosPath: String?) {
        mViewModel?.apply {
            // The dialog is posted before the download starts and dismissed on both success and
            // failure. A failure only closes the dialog.
            showDialog.postValue(DialogRespBean("下载中"))
            download(cosPath.orEmpty(), success = { path ->
                dismissDialog.postValue(null)
                path?.let { toEditVideo(Video(it)) }
            }, end = { e ->
                dismissDialog.postValue(null)
            })
        }
    }

    private fun toEditVideo(video: Video) {
        EditVideoActivity.startEditVideoActivity(this, video)
        // This page finishes after starting the editor, so going back from the editor does not
        // return here.
        finish()
    }

    override fun onPickPicture(uri: Uri?) {
        super.onPickPicture(uri)
        //调整为编辑状态
        val privateVideoPath =
            StorageProfileManager.instance
                .appCopyedVideoPath
        // The picked file is copied to the profile manager's fixed video path, and the editor is
        // given that copy rather than the picked uri.
        FileUtils.copy(
            UriUtils.uri2File(uri).absolutePath,
            privateVideoPath
        )

        toEditVideo(Video(privateVideoPath).apply {
            this.id = 12455
        })
    }

    override fun bindObserver() {
        mViewBinding?.run {
            mViewModel?.run {
                directions.observe(this@EbsCase2Activity) {
                    // A null or empty result switches to the empty state and leaves the previously
                    // set models in the adapter.
                    if (it.isNullOrEmpty()) {
                        page.showEmpty()
                    } else {
                        rvContent.setModels(it)
                        page.showContent()
                    }
                }
                success.observe(this@EbsCase2Activity) {
                    toast("删除成功")
                    // autoRefresh fires the onRefresh block again, which re-queries this
                    // directory.
                    page.autoRefresh()
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the extra and read it back in init, so PatientDirection
         * must be Serializable.
         */
        val DIRECTORY: String = "directory"

        /**
         * 进入目录页面
         */
        @JvmStatic
        fun startEbsCaseActivity(
            context: Context,
            directory: PatientDirection? = PatientDirection(
                "",
                getStringById(R.string.elab_ebs_patient_dir_title),
            )
        ) {
            context.startActivity(Intent(context, EbsCase2Activity::class.java)
                .apply {
                    putExtra(DIRECTORY, directory)
                })
        }


    }
}
