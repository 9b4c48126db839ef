/*
 * Lets the user check a processed video, optionally swap its cover image, enter a title and
 * content, and publish it. The Video comes in as an intent extra. Its cover is shown with Glide
 * and replaced whenever a picture is picked. Publishing uploads the video file first and then the
 * cover, and calls the view model's publish only when both results are present. The publish
 * LiveData observer closes the dialog, broadcasts a PublishEvent and finishes the screen.
 */
package com.android.xg.elab.business.ebs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.upload
import com.android.xg.elab.databinding.ActivityPublishVideoBinding
import com.android.xg.elab.event.PublishEvent
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.android.xg.tencent.im.component.dialog.TUIKitDialog
import com.bumptech.glide.Glide
import com.telnono.androidx.base.VideoActivity
import com.telnono.androidx.widget.video.entity.Video
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.channel.sendEvent
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.FileUtils
import com.telnono.arch.utils.UriUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseVBActivity::class)
class PublishVideoActivity :
    Hilt_PublishVideoActivity<DoctorCommunityViewModel, ActivityPublishVideoBinding>() {
    override fun init(root: View) {
        setToolBar(
            title = "",
            rightText = "",
            rightIcon = null,
            backgroundRes = R.color.color_toolbar,
            isDarkFont = true
        )
        // A missing extra leaves video null, in which case toPublish skips the uploads.
        video = intent.getSerializableExtra(VIDEO) as Video?
        mViewBinding?.apply {
            Glide.with(this@PublishVideoActivity).load(video?.coverPath).into(ivCover)
            // A picked image comes back through onPickPicture, which swaps the cover.
            tvEdit.setOnClickListener { openSystemAlbum("image/*") }
            btnPreview.setOnClickListener {
                VideoActivity.startWithPath(
                    this@PublishVideoActivity,
                    this@PublishVideoActivity.video?.videoPath,
                    false
                )
            }
            btnPublish.setOnClickListener {
                validate()
            }
        }
    }

    override fun onPickPicture(uri: Uri) {
        super.onPickPicture(uri)
        mViewBinding?.apply {
            Glide.with(this@PublishVideoActivity).load(uri).into(ivCover)
        }
        // Only the local cover path changes here; toPublish later uploads this file in place of
        // the generated cover.
        this.video?.coverPath = UriUtils.uri2File(uri).absolutePath
    }

    override fun bindObserver() {
        mViewBinding?.apply {
            mViewModel?.run {
                // Each emission means the post was created: the dialog is dismissed, other screens
                // are told the new moment id, and this screen closes.
                publish.observe(this@PublishVideoActivity) {
                    dismissDialog.postValue(null)
                    toast(getString(R.string.elab_ebs_video_publish_success))
                    sendEvent(PublishEvent(it.momentId))
                    finish()
                }
            }
        }

    }

    private fun validate() {
        mViewBinding?.apply {
            // A blank title or content does not block publishing. show() asks first, its positive
            // button publishes anyway, and its negative button does nothing.
            if (tvTitle.text.toString().isBlank()) {
                show()
                return
            }
            if (tvContent.text.toString().isBlank()) {
                show()
                return
            }
            toPublish()
        }
    }

    private fun show() {
        TUIKitDialog(this)
            .builder()
            .setTitle(getString(R.string.elab_ebs_video_publish_title_tips))
            .setTitleSize(13)
            .setPositiveButton(getString(R.string.elab_ebs_video_publish_sure)) {
                toPublish()
            }
            .setNegativeButton(getString(R.string.elab_ebs_video_publish_cancel)) {
            }
            .show()
    }

    private var video: Video? = null
    private fun toPublish() {
        // One timestamp names both remote objects so that a video and its thumbnail pair up, e.g.
        // 123 gives .../community/123.mp4 and .../community/thumbnail/123.png.
        val timeStamp = System.currentTimeMillis()
        val ebsVideoCosPath =
            "ebs-YOUR_APP_ID${File.separator}community${File.separator}${timeStamp}.mp4"
        val ebsCoverCosPath =
            "ebs-YOUR_APP_ID${File.separator}community${File.separator}thumbnail${File.separator}${timeStamp}.png"
        mViewBinding?.apply {
            mViewModel?.run {
                showDialog.postValue(
                    DialogRespBean(
                        getString(R.string.elab_ebs_video_publishing)
                    )
                )
                video?.apply {
                    // The byte length is narrowed to Int before it is sent with the post.
                    val fileLength = FileUtils.getFileLength(videoPath).toInt()
                    // The editor hands on the trimmed length in seconds, e.g. 15 gives "15".
                    val durationText = duration.toString()
                    // The uploads are chained: the cover upload starts only after the video upload
                    // reports back, and publish runs only when both results are non-null. Each
                    // failure callback dismisses the dialog.
                    upload(ebsVideoCosPath, videoPath, { result ->
                        upload(ebsCoverCosPath, coverPath.orEmpty(), { cover ->
                            if (result != null && cover != null) {
                                publish(
                                    tvTitle.text.toString(),
                                    tvContent.text.toString(),
                                    cover,
                                    result,
                                    fileLength,
                                    durationText,
                                    null
                                )
                            }
                        }, {
                            dismissDialog.postValue(null)
                        })
                    }, { dismissDialog.postValue(null) })
                }
            }
        }
    }

    companion object {
        /**
         * Public, unlike the editor's key, though both hold the same value.
         */
        const val VIDEO = "VIDEO_PATH"

        @JvmStatic
        fun startPublishVideoActivity(context: Context, video: Video) {
            // No task flags are added here; EditVideoActivity passes itself as the context.
            context.startActivity(Intent(context, PublishVideoActivity::class.java).apply {
                putExtra(VIDEO, video)
            })
        }
    }
}
