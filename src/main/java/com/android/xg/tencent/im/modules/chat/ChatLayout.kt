/*
 * Shows a one-to-one chat screen: a title bar, a message list and an input bar, all inflated into
 * this layout. Text, image and video messages each get a left or right bubble layout, picked by
 * the model's self flag. Typed text, gallery picks and camera results all pass through a send
 * method that calls TIMConversationManagerKit and puts the sent message at the newest end of the
 * list. setChatInfo supplies the conversation, loads history and starts listening for incoming
 * messages. Sending and receiving depend on it, and initDefault must run before the gallery
 * actions do anything.
 */
package com.android.xg.tencent.im.modules.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.TimChatLayoutBinding
import com.android.xg.tencent.databinding.TimItemMsgImageLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgImageRightBinding
import com.android.xg.tencent.databinding.TimItemMsgLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgRightBinding
import com.android.xg.tencent.databinding.TimItemMsgVideoLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgVideoRightBinding
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.base.IUIKitCallBack
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.component.video.CameraActivity
import com.android.xg.tencent.im.kits.C2CTIMChatManagerKit
import com.android.xg.tencent.im.kits.TIMConversationManagerKit
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.android.xg.tencent.im.modules.message.ImageMessage
import com.android.xg.tencent.im.modules.message.TextMessage
import com.android.xg.tencent.im.modules.message.VideoMessage
import com.android.xg.tencent.im.utils.BitmapUtils
import com.android.xg.tencent.im.utils.FileUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.arch.utils.UriUtils
import java.io.File
import java.lang.reflect.InvocationTargetException

@Deprecated("")
class ChatLayout(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {

    /**
     * attachToParent is true, so the inflated title bar, page and list become direct children of
     * this LinearLayoutCompat.
     */
    private val binding: TimChatLayoutBinding =
        TimChatLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Exposed so callers can change the title bar and input bar after construction.
     */
    val titleBar = binding.chatTitleBar
    val chatInputLayout = binding.chatInputLayout
    /**
     * Stays null until setChatInfo runs; every send and history load checks it and does nothing
     * while it is null.
     */
    private var chatInfo: ChatInfo? = null
    /**
     * In the shown code this is invoked only after a camera photo succeeds, not after a gallery
     * image pick.
     */
    private var onPickPicture: ((Uri) -> Unit)? = null
    /**
     * Invoked after a gallery video pick and after a recorded video, each time after sendVideo has
     * started.
     */
    internal var onPickVideo: ((Uri) -> Unit)? = null

    fun setOnPickPictureListener(onPickPicture: (Uri) -> Unit) {
        this.onPickPicture = onPickPicture
    }

    fun setOnPickVideoListener(onPickVideo: (Uri) -> Unit) {
        this.onPickVideo = onPickVideo
    }

    init {
        binding.chatTitleBar.setTitle("Chat", ITitleBarLayout.POSITION.MIDDLE)
        binding.chatTitleBar.rightIcon.setImageResource(R.drawable.conversation_more)
        binding.chatTitleBar.leftGroup.visibility = GONE
        binding.chatTitleBar.setBackgroundColor(resources.getColor(R.color.color_toolbar))
        // reverseLayout is true, so adapter index 0 is drawn at the bottom. This is why new
        // messages are inserted at index 0 and the list scrolls to position 0.
        binding.rvChat.linear(RecyclerView.VERTICAL, true).setup {
            // self true selects the right-hand bubble layout and false the left-hand one; the same
            // rule applies to images and videos.
            addType<TextMessage> {
                if (self) R.layout.tim_item_msg_right
                else R.layout.tim_item_msg_left
            }
            addType<ImageMessage> {
                if (self) R.layout.tim_item_msg_image_right
                else R.layout.tim_item_msg_image_left
            }
            addType<VideoMessage> {
                if (self) R.layout.tim_item_msg_video_right
                else R.layout.tim_item_msg_video_left
            }
            onBind {
                // Each item tries both the left and right binding; only the one matching its layout is non-null
                getModelOrNull<TextMessage>()?.let { message ->
                    (if (viewBinding == null) {
                        // Calls the generated static bind(View) through reflection. If the item
                        // view lacks this binding's views, bind throws, reflection wraps that in
                        // InvocationTargetException, and the result becomes null so the next block
                        // is tried. A successful bind is stored in viewBinding, so later rebinds
                        // of a recycled holder only cast, and a cast to the other side's type
                        // gives null.
                        try {
                            (TimItemMsgLeftBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgLeftBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgLeftBinding)?.apply {
                        tvMessage.text = message.text
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                    }
                    (if (viewBinding == null) {
                        try {
                            (TimItemMsgRightBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgRightBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgRightBinding)?.apply {
                        tvMessage.text = message.text
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                    }
                }
                // Image bubbles load the avatar and the message url with the same rounded-corner
                // loader used for avatars.
                getModelOrNull<ImageMessage>()?.let { message ->
                    (if (viewBinding == null) {
                        try {
                            (TimItemMsgImageLeftBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgImageLeftBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgImageLeftBinding)?.apply {
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                        GlideEngine.loadCornerImage(contentImageIv, message.url, null)
                    }
                    (if (viewBinding == null) {
                        try {
                            (TimItemMsgImageRightBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgImageRightBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgImageRightBinding)?.apply {
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                        GlideEngine.loadCornerImage(contentImageIv, message.url, null)
                    }
                }
                getModelOrNull<VideoMessage>()?.let { message ->
                    (if (viewBinding == null) {
                        try {
                            (TimItemMsgVideoLeftBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgVideoLeftBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgVideoLeftBinding)?.apply {
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                        // The snapshot URL arrives asynchronously. By then the holder may have
                        // been recycled for another row.
                        message.videoElem?.getSnapshotUrl(object : V2TIMValueCallback<String> {
                            override fun onSuccess(url: String?) {
                                // Identity check: if the holder now shows a different model, the
                                // late URL is dropped so it cannot paint another row's thumbnail.
                                if (getModelOrNull<VideoMessage>() !== message) return
                                // A null URL is passed on as an empty string instead of skipping
                                // the load.
                                GlideEngine.loadCornerImage(contentImageIv, url ?: "", null)
                            }

                            // On error the thumbnail view is left as it was.
                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                    }
                    (if (viewBinding == null) {
                        try {
                            (TimItemMsgVideoRightBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, itemView) as? TimItemMsgVideoRightBinding).also { viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    } else viewBinding as? TimItemMsgVideoRightBinding)?.apply {
                        GlideEngine.loadCornerImage(ivAvatar, message.faceUrl, null)
                        message.videoElem?.getSnapshotUrl(object : V2TIMValueCallback<String> {
                            override fun onSuccess(url: String?) {
                                if (getModelOrNull<VideoMessage>() !== message) return
                                GlideEngine.loadCornerImage(contentImageIv, url ?: "", null)
                            }

                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                    }
                }
            }
        }
        // Tapping the page area closes the input bar's expanded more panel.
        binding.page.setOnClickListener {
            binding.chatInputLayout.dismissMore()
        }
        binding.chatInputLayout.setMessageHandler {
            sendText(it)
        }
        // Action codes: 0 picks an image from the gallery, 1 takes a photo, 2 picks a video from
        // the gallery and 3 records a video.
        binding.chatInputLayout.setOnClickActionListener {
            when (it) {
                0 -> {
                    // requireActivity is set only by initDefault; before that, choosing the
                    // gallery does nothing.
                    requireActivity?.also { context ->
                        ImagePicker.getInstance()
                            .startGallery(context, false, object : PickCallback() {

                                override fun onPickImage(imageUri: Uri?) {
                                    super.onPickImage(imageUri)
                                    // A cancelled pick delivers null and sends nothing.
                                    if (imageUri != null) {
                                        Log.i(
                                            "===================================",
                                            "==================================="
                                        )
                                        sendImage(imageUri)
                                    }
                                }

                            })
                    }
                }
                1 -> {
                    startCapture()
                }
                2 -> {
                    requireActivity?.also { context ->
                        ImagePicker.getInstance()
                            .startGalleryForVideo(context, false, object : PickCallback() {

                                override fun onPickImage(imageUri: Uri?) {
                                    super.onPickImage(imageUri)
                                    if (imageUri != null) {
                                        sendVideo(imageUri)
                                        onPickVideo?.invoke(imageUri)
                                    }
                                }

                            })
                    }
                }
                3 -> {
                    startVideoRecord()
                }
            }
        }
    }

    /**
     * Holds the host activity that the image picker needs.
     */
    private var requireActivity: Activity? = null
    /**
     * Must be called once the host activity exists, so both the gallery picker and the input bar
     * have an activity to work with.
     */
    fun initDefault(requireActivity: Activity) {
        this.requireActivity = requireActivity
        chatInputLayout.init(requireActivity)
    }

    /**
     * CameraActivity reports back through a static callback field, so it is assigned before the
     * activity starts, and the most recently launched capture owns it. On success, data is a file
     * path that becomes a file Uri. The Uri is sent as an image and then passed to onPickPicture.
     */
    private fun startCapture() {
        Intent(context, CameraActivity::class.java).also {
            it.putExtra("camera_type", CameraActivity.TYPE_PHOTO)
            CameraActivity.mCallBack = object : IUIKitCallBack {
                override fun onSuccess(data: Any) {
                    val src = Uri.fromFile(File(data.toString()))
                    this@ChatLayout.sendImage(src)
                    onPickPicture?.invoke(src)
                }

                // Capture errors are ignored; nothing is sent.
                override fun onError(module: String, errCode: Int, errMsg: String) {
                }
            }
            context.startActivity(it)
        }
    }

    /**
     * For video, data is an Intent whose camera_video_path extra holds the recording. It is turned
     * into a Uri, sent, and then handed to onPickVideo.
     */
    private fun startVideoRecord() {
        Intent(context, CameraActivity::class.java).also {
            it.putExtra("camera_type", CameraActivity.TYPE_VIDEO)
            CameraActivity.mCallBack = object : IUIKitCallBack {
                override fun onSuccess(data: Any) {
                    val intent = data as Intent
                    intent.getStringExtra("camera_image_path")
                    val video = intent.getStringExtra("camera_video_path")
                    val uri = UriUtils.file2Uri(File(video))
                    this@ChatLayout.sendVideo(uri)
                    onPickVideo?.invoke(UriUtils.file2Uri(File(video)))
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                }
            }
            context.startActivity(it)
        }
    }

    /**
     * Resolves the Uri to a file path and builds the thumbnail path by swapping the extension. For
     * example, /sdcard/DCIM/a.mp4 gives /sdcard/DCIM/a.jpg. If the path cannot be resolved, the !!
     * throws, and a path with no dot makes substring(0, -1) throw. The duration comes from the
     * local file and is sent with the video.
     */
    internal fun sendVideo(uri: Uri) {
        val file = FileUtils.getFilePathByUri(context, uri)
        BitmapUtils.getLocalVideoBitmap(file)
        val imagePre = file!!.substring(0, file.lastIndexOf("."))
        val imagePath = "$imagePre.jpg"
        val duration = BitmapUtils.getLocalVideoDuration(file)
        // Nothing is sent before setChatInfo. Each sent message joins the list on success.
        chatInfo?.also {
            TIMConversationManagerKit.get().sendVideoMessage(
                it.id,
                UriUtils.uri2File(uri).absolutePath,
                duration,
                imagePath,
                {
                    addMessage(it)
                },
                {

                })
        }
    }

    /**
     * The image is sent from the absolute path of the file that UriUtils resolves from the Uri.
     * The error callback is empty, so failures add nothing to the list.
     */
    internal fun sendImage(uri: Uri) {
        chatInfo?.also {
            TIMConversationManagerKit.get().sendImageMessage(it.id, UriUtils.uri2File(uri).absolutePath, {
                addMessage(it)
            }, {

            })
        }
    }

    /**
     * Called by the input bar's message handler with the typed text. Failures are ignored.
     */
    private fun sendText(msg: String) {
        chatInfo?.also {
            TIMConversationManagerKit.get().sendTextMessage(it.id, msg, {
                addMessage(it)
            }, {})
        }
    }

    /**
     * Inserting at index 0 places the message at the visual bottom because the layout is reversed.
     * For example, models [B, A] with a new C become [C, B, A], and C appears lowest. Scrolling to
     * 0 keeps it visible. Sent and received messages both arrive here.
     */
    private fun addMessage(message: Any) {
        binding.rvChat.addModels(mutableListOf(message), index = 0)
        binding.rvChat.scrollToPosition(0)
    }

    /**
     * Only C2C conversations load history; for any other type the page's refresh is never finished
     * by this code. Up to 20 messages are fetched. On success the list is replaced, not merged, so
     * a refresh drops messages that addMessage added earlier.
     */
    private fun loadHistoryMessage() {
        chatInfo?.takeIf {
            it.type == TIMConversationTypeMirror.C2C
        }?.also {
            C2CTIMChatManagerKit.loadC2CChatMessages(it, 20, {
                binding.page.showContent()
                binding.rvChat.setModels(it)
                binding.rvChat.scrollToPosition(0)
            }, {
                // A failed load switches the page to its error state and leaves the list
                // unchanged.
                binding.page.showError()
            })
        }
    }

    /**
     * Must be called before anything can be sent. Upfetch and load-more are turned off, so
     * pull-to-refresh is the only way to reload. refresh() is chained after onRefresh so the first
     * history load starts at once.
     */
    fun setChatInfo(chatInfo: ChatInfo) {
        this.chatInfo = chatInfo
        binding.chatTitleBar.setTitle(chatInfo.chatName, ITitleBarLayout.POSITION.MIDDLE)
        binding.page.setUpFetchEnabled(false)
        binding.page.setEnableLoadMore(false)
        binding.page.onRefresh {
            loadHistoryMessage()
        }.refresh()
        // Incoming messages for this conversation id go through addMessage, the same path as sent
        // ones.
        TIMConversationManagerKit.get().setOnReceiveMessageListener(chatInfo.id) {
            addMessage(it)
        }
    }
}
