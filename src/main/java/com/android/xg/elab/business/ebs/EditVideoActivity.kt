/*
 * Lets the user trim a picked video and, for most sources, stamp it with an image and the user's
 * name before passing it to the publish screen. The Video arrives as an intent extra. It is read
 * again on every resume and bound to the editor view together with a cache target path. The
 * toolbar's next-step action then runs FFmpeg asynchronously on the selected range. The FFmpeg
 * callback wraps the output file in a new Video, opens PublishVideoActivity and finishes this
 * screen, and the progress dialog posted before the job is dismissed there whatever the outcome.
 */
package com.android.xg.elab.business.ebs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityEditVideoBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.EbsViewModel
import com.android.xg.tencent.im.utils.MD5Utils
import com.telnono.androidx.widget.video.entity.Video
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.AssetsUtils
import com.telnono.arch.utils.BitmapUtils
import com.telnono.ffmpeg.FFmpegKit
import com.telnono.ffmpeg.ReturnCode
import java.io.File

class EditVideoActivity : BaseVBActivity<EbsViewModel, ActivityEditVideoBinding>() {
    private val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    override fun init(root: View) {
        setToolBar(
            title = "",
            rightText = getStringById(R.string.elab_or_next_step),
            rightIcon = null,
            backgroundRes = R.color.color_toolbar,
            isDarkFont = true,
            action = {
                video?.run {
                    // Nothing happens until onResume has stored a Video; with none, the toolbar
                    // action does nothing.
                    clipVideoAndAddWaterMark(videoPath)
                }
            }
        )
    }

    /**
     * Set from the intent extra in initVideoView and read by the toolbar action and by the FFmpeg
     * job to choose the filter chain.
     */
    private var video: Video? = null
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the editor view is bound again each time the screen comes back
        // to the front.
        initVideoView()
    }

    override fun onPickPicture(uri: Uri) {
        super.onPickPicture(uri)

    }

    private fun initVideoView() {
        mViewBinding?.apply {
            val extra = intent.getSerializableExtra(VIDEO) as Video?
            this@EditVideoActivity.video = extra
            extra?.apply {
                // The cache file is named by the MD5 of the source path, so the same source always
                // maps to the same cache file.
                val toFile = StorageProfileManager.instance.appCacheVideoPath + MD5Utils.getMD5String(videoPath)
                videoEditView.setVideoView(videoView, videoPath, toFile)
            }
        }
    }

    private fun buildWatermark(): String {
        ELabProfileManager.getInstance().userInfo?.apply {
            val text: String =
                if (hospital.isEmpty()) nickName else "${nickName}|${hospital}"
            val path: String = cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".png"
            val list: MutableList<StringBitmapParameter> = mutableListOf()
            list.add(StringBitmapParameter(text, 100, 10))
            BitmapUtils.save(
                BitmapUtil.StringListtoBitmap(
                    this@EditVideoActivity,
                    list
                ), path, Bitmap.CompressFormat.PNG
            )
            return path
        }
        return ""
    }

    private fun clipVideoAndAddWaterMark(videoPath: String) {
        // The dialog is posted before any work starts; only the FFmpeg callback dismisses it.
        mViewModel?.showDialog?.postValue(DialogRespBean(getString(R.string.elab_ebs_video_processing)))
        // Fonts are copied from assets on every run so that the drawtext fontfile path built below
        // exists.
        AssetsUtils.copyFolderFromAssetsToSD(this, "fonts", cacheDir.absolutePath + File.separator + "fonts")
        // Gives the nickname alone when hospital is empty, else nickname|hospital, e.g. nickname A
        // and hospital B gives A|B.
        val text =
            ELabProfileManager.getInstance().userInfo?.let {
                if (it.hospital.isEmpty()) it.nickName else it.nickName + "|" + it.hospital
            } ?: ""
        val songTiPath: String = cacheDir.absolutePath + File.separator + "fonts" + File.separator + "songti.TTF"
        val watermarkPath = StorageProfileManager.instance.ebsWaterMarkPath

        // Output sits next to the source and keeps its extension: /x/clip.mp4 with saveTime 123
        // becomes /x/clip_123_processed.mp4. The path must contain a dot, or substring gets an
        // index of -1 and throws.
        val outputBasePath = videoPath.substring(0, videoPath.lastIndexOf("."))
        val saveTime: Long = System.currentTimeMillis()
        val type = videoPath.substring(videoPath.lastIndexOf("."), videoPath.length)
        val output = "${outputBasePath}_${saveTime}_processed${type}"
        val binding = mViewBinding ?: return
        // Both values are divided by 1000 before they become the seek start, the trim end and the
        // -t length.
        val start = binding.videoEditView.leftProgress/1000
        val duration = binding.videoEditView.selectVideoDuration/1000
        if (video!=null) {
            // Id 0 is only trimmed. Any other id also gets the image overlaid at 10,10 and the
            // user text at the bottom right. "-map 0:a?" skips audio when the source has no
            // audio stream.
            val arguments: Array<String> = if (video!!.id == 0) {
                // Because -ss comes before -i, the input is already seeked to start, so trim
                // begins at 0 and keeps only duration; -y overwrites an existing output file.
                arrayOf(
                    "-ss", "$start", "-i", videoPath,
                    "-filter_complex", "[0:v]trim=start=0:end=$duration,setpts=PTS-STARTPTS[outv]",
                    "-map", "[outv]", "-map", "0:a?", "-t", "$duration", "-c:v", "libx264", "-c:a", "copy",
                    "-threads", "5", "-preset", "ultrafast", output, "-y"
                )
            } else {
                // The text goes through a file with expansion=none, so characters such as | or %
                // in names are drawn literally and need no escaping inside the filter string.
                val textPath: String = cacheDir.absolutePath + File.separator + "watermark_text.txt"
                File(textPath).writeText(text)
                arrayOf(
                    "-ss", "$start", "-i", videoPath,
                    "-i", "$watermarkPath",
                    "-filter_complex", "[0:v]trim=start=0:end=$duration,setpts=PTS-STARTPTS[in];" +
                            "[in][1:v]overlay=10:10[watermarked]; [watermarked]drawtext=textfile='${textPath}':expansion=none:x=w-text_w:y=h-text_h:fontfile='${songTiPath}':fontsize=24:fontcolor_expr=15a5e9[outv]",
                    "-map", "[outv]", "-map", "0:a?", "-t", "$duration", "-c:v", "libx264", "-c:a", "copy",
                    "-threads", "5", "-preset", "ultrafast", output, "-y"
                )
            }
            // The call returns at once; the lambda runs when the FFmpeg session ends.
            FFmpegKit.executeWithArgumentsAsync(
                arguments,
            ) { session ->
                if (ReturnCode.isSuccess(session.returnCode)) {
                    toast(getString(R.string.elab_ebs_video_process_success))
                    // The new Video points at the processed file and carries the same duration
                    // value that was passed to -t.
                    val video = Video(output)
                    video.duration=duration
                    toPublish(video)
                } else if (ReturnCode.isCancel(session.returnCode)) {
                    //Handle cancellation here
                    toast(getString(R.string.elab_ebs_video_process_failure))
                } else {
                    //Handle error here
                    toast(getString(R.string.elab_ebs_video_process_failure))
                }
                // Runs after success, cancel and error alike; postValue is used because it may be
                // called from any thread.
                mViewModel?.dismissDialog?.postValue(null)
            }
        }
    }

    private fun toPublish(video: Video) {
        // The cover path is derived from the processed video's path before the publish screen
        // receives it.
        video.coverPath = StorageProfileManager.instance.getAppVideoCover(video.videoPath)
        PublishVideoActivity.startPublishVideoActivity(this, video = video)
        // Finishing here means going back from the publish screen does not return to the editor.
        finish()
    }

    override fun bindObserver() {

    }

    companion object {
        /**
         * Holds the same value as PublishVideoActivity.VIDEO, though each class reads its own
         * constant.
         */
        private const val VIDEO = "VIDEO_PATH"

        @JvmStatic
        fun startEditVideoActivity(context: Context, video: Video) {
            context.startActivity(Intent(context, EditVideoActivity::class.java).apply {
                // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP clears any
                // activities above an existing instance in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(VIDEO, video)
            })
        }
    }
}
