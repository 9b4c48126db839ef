// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): the classic chat view. It shows
// one conversation (C2C or group) on the module's chat layout (tim_chat_layout: title bar, message list, input
// panel) and leaves the IM work to its ChatPresenter: text from the input, gallery or camera images and videos from
// the input's "more" actions are sent through it, and its message list is shown oldest first, newest at the bottom.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.xg.tencent.databinding.TimChatLayoutBinding
import com.android.xg.tencent.databinding.TimItemMsgImageLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgImageRightBinding
import com.android.xg.tencent.databinding.TimItemMsgLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgRightBinding
import com.android.xg.tencent.databinding.TimItemMsgVideoLeftBinding
import com.android.xg.tencent.databinding.TimItemMsgVideoRightBinding
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.base.IUIKitCallBack
import com.android.xg.tencent.im.component.TitleBarLayout
import com.android.xg.tencent.im.component.input.InputLayout
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.component.video.CameraActivity
import com.android.xg.tencent.im.utils.BitmapUtils
import com.android.xg.tencent.im.utils.FileUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.picker.imagepicker.PickCallback
import com.telnono.arch.utils.UriUtils
import java.io.File

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ChatPresenter.MessageListView {

    private val binding = TimChatLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val titleBar: TitleBarLayout = binding.chatTitleBar
    val inputLayout: InputLayout = binding.chatInputLayout
    private val adapter = MessageAdapter()
    private var presenter: ChatPresenter? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: Activity? = null

    var chatInfo: ChatInfo? = null
        set(value) {
            field = value
            titleBar.setTitle(value?.chatName ?: "", ITitleBarLayout.POSITION.MIDDLE)
            if (value != null) binding.page.refresh()
        }

    init {
        binding.rvChat.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.rvChat.adapter = adapter
        // Load-more is off here, so a pull only reloads the newest page of messages, while
        // TUIKit's classic chat view loads older history as the user scrolls up.
        binding.page.setEnableLoadMore(false)
        binding.page.onRefresh { loadMessages() }
        binding.page.setOnClickListener { inputLayout.dismissMore() }
        inputLayout.setMessageHandler { text ->
            if (text.isNotBlank()) send(ChatMessageBuilder.buildTextMessage(text))
        }
        inputLayout.setOnClickActionListener { action ->
            when (action) {
                InputLayout.ACTION_PICTURE_FILE -> pickFromGallery(false)
                InputLayout.ACTION_CAMERA -> capture(CameraActivity.TYPE_PHOTO)
                InputLayout.ACTION_VIDEO_FILE -> pickFromGallery(true)
                InputLayout.ACTION_CAPTURE_VIDEO -> capture(CameraActivity.TYPE_VIDEO)
            }
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /** Binds the view to the screen that shows it (the input's pickers and the camera start from its activity). */
    fun initDefault(fragment: Fragment) {
        val activity = fragment.requireActivity()
        this.activity = activity
        inputLayout.init(activity)
    }

    fun setPresenter(presenter: ChatPresenter?) {
        this.presenter?.setMessageListView(null)
        this.presenter = presenter
        presenter?.setMessageListView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.initListener()
    }

    override fun onDetachedFromWindow() {
        presenter?.removeListener()
        super.onDetachedFromWindow()
    }

    private fun loadMessages() {
        val presenter = presenter ?: return binding.page.showContent(false)
        presenter.loadMessages(object : com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback<List<TUIMessageBean>>() {
            override fun onSuccess(data: List<TUIMessageBean>?) {
                onMain { binding.page.showContent(false) }
            }

            override fun onError(errCode: Int, errMsg: String?, data: List<TUIMessageBean>?) {
                onMain { binding.page.showError() }
            }
        })
    }

    private fun send(message: TUIMessageBean) {
        presenter?.sendMessage(message, true, true, null)
    }

    private fun pickFromGallery(video: Boolean) {
        val activity = activity ?: return
        val callback = object : PickCallback() {
            override fun onPickImage(imageUri: Uri?) {
                super.onPickImage(imageUri)
                imageUri ?: return
                if (video) sendVideo(FileUtils.getFilePathByUri(context, imageUri) ?: UriUtils.uri2File(imageUri).absolutePath, null)
                else send(ChatMessageBuilder.buildImageMessage(UriUtils.uri2File(imageUri).absolutePath))
            }
        }
        if (video) ImagePicker.getInstance().startGalleryForVideo(activity, false, callback)
        else ImagePicker.getInstance().startGallery(activity, false, callback)
    }

    private fun capture(type: Int) {
        CameraActivity.mCallBack = object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                if (data is Intent) {
                    val video = data.getStringExtra("camera_video_path") ?: return
                    sendVideo(video, data.getStringExtra("camera_image_path"))
                } else {
                    send(ChatMessageBuilder.buildImageMessage(data.toString()))
                }
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
            }
        }
        context.startActivity(Intent(context, CameraActivity::class.java).putExtra("camera_type", type)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    /** Sends a video with its first frame as the snapshot (saved beside it as .jpg when not given). */
    private fun sendVideo(path: String, snapshot: String?) {
        val snapshotPath = snapshot ?: File(path).let { File(it.parentFile, it.nameWithoutExtension + ".jpg") }.also { file ->
            if (!file.exists()) BitmapUtils.getLocalVideoBitmap(path)?.let { bitmap ->
                runCatching { file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
            }
        }.absolutePath
        send(ChatMessageBuilder.buildVideoMessage(path, snapshotPath, BitmapUtils.getLocalVideoDuration(path)))
    }

    override fun onMessagesChanged(messages: List<TUIMessageBean>) {
        onMain {
            adapter.messages = messages.toMutableList()
            adapter.notifyDataSetChanged()
            if (messages.isNotEmpty()) binding.rvChat.scrollToPosition(messages.size - 1)
        }
    }

    override fun onMessageAdded(message: TUIMessageBean, scrollToEnd: Boolean) {
        onMain {
            adapter.messages.add(message)
            adapter.notifyItemInserted(adapter.messages.size - 1)
            if (scrollToEnd) binding.rvChat.scrollToPosition(adapter.messages.size - 1)
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else post(block)
    }

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Text, image and video messages on the left (others') or right (own) item layouts; other kinds as text. */
    private class MessageAdapter : RecyclerView.Adapter<Holder>() {
        var messages = mutableListOf<TUIMessageBean>()

        override fun getItemCount() = messages.size

        override fun getItemViewType(position: Int): Int {
            val m = messages[position]
            val kind = when (m.msgType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> 1
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> 2
                else -> 0
            }
            return kind * 2 + if (m.isSelf) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                when (viewType) {
                    0 -> TimItemMsgLeftBinding.inflate(inflater, parent, false)
                    1 -> TimItemMsgRightBinding.inflate(inflater, parent, false)
                    2 -> TimItemMsgImageLeftBinding.inflate(inflater, parent, false)
                    3 -> TimItemMsgImageRightBinding.inflate(inflater, parent, false)
                    4 -> TimItemMsgVideoLeftBinding.inflate(inflater, parent, false)
                    else -> TimItemMsgVideoRightBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val m = messages[position]
            val msg = m.v2TIMMessage
            val face = msg.faceUrl ?: ""
            val image = when (m.msgType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ->
                    msg.imageElem?.imageList?.firstOrNull()?.url ?: msg.imageElem?.path ?: ""
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> msg.videoElem?.snapshotPath ?: ""
                else -> ""
            }
            when (val b = holder.binding) {
                is TimItemMsgLeftBinding -> { b.tvMessage.text = m.extra; GlideEngine.loadCornerImage(b.ivAvatar, face, null) }
                is TimItemMsgRightBinding -> { b.tvMessage.text = m.extra; GlideEngine.loadCornerImage(b.ivAvatar, face, null) }
                is TimItemMsgImageLeftBinding -> { GlideEngine.loadCornerImage(b.ivAvatar, face, null); GlideEngine.loadCornerImage(b.contentImageIv, image, null) }
                is TimItemMsgImageRightBinding -> { GlideEngine.loadCornerImage(b.ivAvatar, face, null); GlideEngine.loadCornerImage(b.contentImageIv, image, null) }
                is TimItemMsgVideoLeftBinding -> { GlideEngine.loadCornerImage(b.ivAvatar, face, null); GlideEngine.loadCornerImage(b.contentImageIv, image, null) }
                is TimItemMsgVideoRightBinding -> { GlideEngine.loadCornerImage(b.ivAvatar, face, null); GlideEngine.loadCornerImage(b.contentImageIv, image, null) }
            }
        }
    }
}
