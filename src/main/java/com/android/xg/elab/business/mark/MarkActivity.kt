/*
 * Shows one file passed in by path, either as a video to play or as an image to draw red marks on,
 * and saves it to the device gallery with a watermark. init sets up the toolbar, copies the fonts
 * used by the video watermark into the cache, and then picks video or image mode; image mode
 * creates the PhotoEditor. Saved marked images go to the compare folder and then either into
 * markData, which is returned to the caller on back, or out as a MarkEvent. saveToSystem
 * watermarks videos through an async FFmpeg run and images through BitmapUtils, then hands the
 * result to StorageProfileManager.
 */
package com.android.xg.elab.business.mark

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentMarkBinding
import com.android.xg.elab.event.MarkEvent
import com.android.xg.elab.model.bean.MarkData
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.elab.viewmodel.ELabViewModel
import com.telnono.androidx.widget.photograffiti.PhotoEditor
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.channel.sendEvent
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.AssetsUtils
import com.telnono.arch.utils.BitmapUtils
import com.telnono.arch.utils.SizeUtils
import com.telnono.ffmpeg.FFmpegKit
import com.telnono.ffmpeg.ReturnCode
import java.io.File

class MarkActivity : BaseVBActivity<ELabViewModel, FragmentMarkBinding>(){

    companion object {

        /**
         * Intent extra key for the file path that initPhotoEditor reads.
         */
        val PATH = "PATH"

        /**
         * Intent extra key; when true, init shows the group-send button.
         */
        val isConsolationMode = "isConsolationMode"

        /**
         * Used by start as the request code and by the back handler as the result code.
         */
        var compareMarkRequestCode = 0x404

        fun start(
            context: Activity,
            path: String?,
            isConsolation: Boolean?,
            isLand: Boolean? = false
        ) {
            // Launched for a result so the caller can read compareMarkResultData when this screen
            // closes.
            var intent = Intent(context, MarkActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra(isConsolationMode, isConsolation)
            context.startActivityForResult(intent, compareMarkRequestCode)
        }

        /**
         * Result extra key under which the back handler puts markData.
         */
        var compareMarkResultData = "CompareMarkResult"
    }

    /**
     * Collects the paths of images sent with ivMarkSend; it is only handed back to the caller on
     * back.
     */
    private val markData: MarkData by lazy { MarkData() }

    /**
     * Stays null for videos, and saveMarked uses that null to tell the two modes apart.
     */
    private var photoEditor: PhotoEditor? = null

    /**
     * Set in initPhotoEditor from the PATH extra; saveMarked falls back to it when there is no
     * editor.
     */
    private var path: String? = null

    override fun init(root: View?) {
        setToolBar(
            leftIconResId = R.drawable.icon_back,
            rightText = getString(R.string.elab_mark_save),
            title = getString(R.string.elab_mark_title),
            leftTextColor = R.color.color_toolbar_title,
            backgroundColor = R.color.color_toolbar,
            rightLayoutBackground = {
                return@setToolBar GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = SizeUtils.dp2px(4f).toFloat()
                    setColor(getColor(R.color.color_text_normal_3))
                }
            },
            leftIconClick = {
                // 返回所有标注后的图片数据
                val intent = Intent()
                intent.putExtra(compareMarkResultData, markData)
                setResult(compareMarkRequestCode, intent)
                finish()
            },
            rightTextClick = { saveMarked() }
        )

        // Applies full screen or not for the orientation the activity starts in;
        // onConfigurationChanged repeats it on later changes.
        autoConfigurationChanged()

        // Must run before any video save, since the FFmpeg drawtext filter reads songti.TTF from
        // cacheDir/fonts.
        AssetsUtils.copyFolderFromAssetsToSD(
            this,
            "fonts",
            cacheDir.absolutePath + File.separator + "fonts"
        )

        mViewBinding?.apply {

            val isConsolationMode = intent?.getBooleanExtra(MarkActivity.isConsolationMode, false) ?: false
            ivMarkSendGroup.visibility = if (isConsolationMode) View.VISIBLE else View.GONE

            initPhotoEditor()

            initListener()
        }
    }

    fun autoConfigurationChanged() {
        // Portrait leaves full screen; any other orientation value, landscape included, enters it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen()
        } else {
            setFullScreen()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        autoConfigurationChanged()
    }

    private fun initListener() {
        mViewBinding?.apply{
            ivMarkPencil.onClick {
                // 开启或关闭画笔，同时改变图片的可拖动状态
                rlImgZoom.canTouch = !editorPanel.attach()
            }

            ivMarkSend.onClick {
                // Saves the image with its marks to the compare folder; on success the path is
                // kept for the caller and a watermarked copy goes to the gallery.
                photoEditor?.saveImage(
                    StorageProfileManager.instance.eLabComparePath,
                    object : PhotoEditor.OnSaveListener {
                        override fun onSuccess(imagePath: String?) {
                            imagePath?.let {
                                markData.data.add(imagePath)
                                saveToSystem(imagePath)
                                toast(getString(R.string.elab_mark_this_sent_to_compare))
                            }
                        }

                        override fun onFailure(success: Boolean?) {
                        }

                        override fun onStart() {
                        }
                    })
            }

            ivMarkSendGroup.onClick {
                // Unlike ivMarkSend, this only broadcasts the saved path as a MarkEvent; it
                // neither records it in markData nor saves it to the gallery.
                photoEditor?.saveImage(
                    StorageProfileManager.instance.eLabComparePath,
                    object : PhotoEditor.OnSaveListener {
                        override fun onSuccess(imagePath: String?) {
                            imagePath?.let {
                                sendEvent(MarkEvent(imagePath))
                            }
                        }

                        override fun onFailure(success: Boolean?) {
                        }

                        override fun onStart() {
                        }
                    })
            }
        }
    }

    /** Saves an image as the editor shows it, with its marks; a video (no editor) as it is. */
    private fun saveMarked() {
        val editor = photoEditor
        if (editor == null) {
            // A video has no editor, so the original file at path is watermarked and saved as it
            // is.
            path?.let { saveToSystem(it) }
            return
        }
        editor.saveImage(StorageProfileManager.instance.eLabComparePath, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String?) {
                imagePath?.let { saveToSystem(it) }
            }

            override fun onFailure(success: Boolean?) {
            }

            override fun onStart() {
            }
        })
    }

    internal fun saveToSystem(path: String) {
        // 加水印后保存到相册
        if (isVideo(path)) {
            // FFMPEG压制视频加水印
            val filePath =
                cacheDir.absolutePath + File.separator + "fonts" + File.separator + "songti.TTF"
            val mark = ELabProfileManager.getInstance().globalWaterMark
            // The ".mp4" check in isVideo guarantees a dot, so lastIndexOf never returns -1 here;
            // for example /x/clip.mp4 splits into /x/clip and .mp4.
            val imagePathBefore = path.substring(0, path.lastIndexOf("."))
            val imagePathLast = path.substring(path.lastIndexOf("."), path.length)
            // Puts a millisecond timestamp before the extension, so /x/clip.mp4 becomes
            // /x/clip_<millis>.mp4 and the source file is not overwritten.
            val newPath = "${imagePathBefore}_${System.currentTimeMillis()}${imagePathLast}"
            // Draws the watermark text in the bottom-right corner (x=w-text_w, y=h-text_h) at font
            // size 72, white with 0.6 alpha; -y lets FFmpeg overwrite an existing output.
            val cmd =
                "-i $path -filter_complex \"drawtext=fontfile='$filePath':text='$mark':fontsize=72:fontcolor=white:alpha=0.6:x=w-text_w:y=h-text_h\" $newPath -y"

            // The dialog is shown before the async run and dismissed in its callback for every
            // outcome; postValue can be called from any thread.
            mViewModel?.showDialog?.postValue(
                DialogRespBean("保存中...")
            )
            FFmpegKit.executeAsync(cmd) { session ->
                if (ReturnCode.isSuccess(session.returnCode)) {
                    if (isVideo(path)) {
                        StorageProfileManager.instance.saveToMovies(this, newPath)
                    } else {
                        StorageProfileManager.instance.saveToDCMI(this, newPath)
                    }

                    toast(getString(R.string.elab_mark_this_save_to_system))
                } else if (ReturnCode.isCancel(session.returnCode)) {
                    toast("保存失败")
                } else {
                    toast("保存失败")
                }
                mViewModel?.dismissDialog?.postValue(null)
            }
        } else {
            // 图片加水印
            val newPath = BitmapUtils.addMultiLinesWatermark(
                path,
                mutableListOf(ELabProfileManager.getInstance().globalWaterMark),
                14,
                getColor(R.color.color_water_mark),
                80,
                50,
                100
            )

            StorageProfileManager.instance.saveToDCMI(this, newPath)

            toast(getString(R.string.elab_mark_this_save_to_system))
        }
    }

    override fun bindObserver() {
    }

    private fun initPhotoEditor() {
        // Read here instead of in init so that path is set before saveMarked can need it.
        path = intent?.getStringExtra(PATH)

        mViewBinding?.apply {
            path?.let {
                // 检查Path是否是视频，如果是视频，则只显示播放，不提供任何编辑
                // 否则 则将Bitmap加载到画笔里面
                if (isVideo(path)) {
                    videoParent.visibility = View.VISIBLE
                    photoEditorView.visibility = View.GONE
                    llCompareAction.visibility = View.GONE
                    // Panning starts disabled in both modes; for images only the pencil button
                    // enables it.
                    rlImgZoom.canTouch = false
                    mPlayView.setPath(path)
                } else {
                    videoParent.visibility = View.GONE
                    photoEditorView.visibility = View.VISIBLE
                    llCompareAction.visibility = View.VISIBLE
                    rlImgZoom.canTouch = false
                    // Created only for images, which is what makes photoEditor non-null and lets
                    // saveMarked save the edited view.
                    photoEditor = PhotoEditor.Builder(this@MarkActivity, photoEditorView).build()
                    photoEditor?.setBrushDrawingMode(true)
                    photoEditor?.setPaintColor(Color.RED)
                    editorPanel.initPencil(photoEditor)
                    // Decodes the file at full resolution with no sampling; if decoding fails the
                    // image view is given null.
                    photoEditorView.imageView.setImageBitmap(BitmapFactory.decodeFile(path))
                }
            }
        }
    }

    private fun isVideo(path: String?): Boolean {
        if(path == null)
            return false

        // The suffix check is case-sensitive, so /x/clip.MP4 is treated as an image and decoded as
        // a bitmap.
        return path.endsWith(".mp4")
    }
}
