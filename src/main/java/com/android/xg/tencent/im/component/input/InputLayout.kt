/*
 * Builds a chat input bar that switches between a text field and a hold-to-talk voice button,
 * shows a send button only while text is present, and expands a four-column grid of extra actions.
 * Host code supplies two callbacks: one receives the typed text when send is tapped, the other
 * receives the position of the tapped grid cell. All listeners are wired once in the constructor
 * on views from the inflated binding. The open and close methods show or hide the whole bar
 * together with the soft keyboard.
 */
package com.android.xg.tencent.im.component.input

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.TimChatInputLayoutActoinBinding
import com.android.xg.tencent.databinding.TimChatInputLayoutBinding
import com.android.xg.tencent.im.component.AudioPlayer
import com.android.xg.tencent.im.utils.SoftKeyBoardUtil
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.tencent.liteav.base.ContextUtils
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.KeyboardUtils

/**
 * Chat input layout
 */
class InputLayout : LinearLayoutCompat {

    /**
     * Receives the layout position of a tapped grid cell; while null, taps on the grid do nothing.
     */
    private var onClickAction: ((Int) -> Unit)? = null
    /**
     * Receives the field's text when send is tapped.
     */
    private var onMessageHandler: ((String) -> Unit)? = null

    /**
     * Initialized before the constructor body runs, so the listeners wired there can use it;
     * attachToRoot true adds the inflated layout as this view's child.
     */
    private val binding: TimChatInputLayoutBinding =
        TimChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reading this before init is called throws UninitializedPropertyAccessException.
     */
    private lateinit var requireActivity: Activity

    fun setOnClickActionListener(onClickListener: ((Int) -> Unit)?) {
        onClickAction = onClickListener
    }

    fun setMessageHandler(listener: ((String) -> Unit)?) {
        onMessageHandler = listener
    }

    fun clear() {
        binding.chatMessageInput.setText("")
    }

    /**
     * Runs on send and when the text field is tapped, so the action grid folds away once typing
     * resumes.
     */
    fun dismissMore() {
        binding.moreGroups.visibility = View.GONE
    }

    fun close() {
        this.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * open of chat keyboard
     */
    fun open(msg: String) {
        visibility = View.VISIBLE
        binding.chatMessageInput.hint = msg
        SoftKeyBoardUtil.showInput(binding.chatMessageInput)
    }

    /**
     * Hide the voice input switch
     */
    fun disableAudioInput(disable: Boolean) {
        binding.voiceInputSwitch.visibility = if (disable) View.GONE else View.VISIBLE
    }

    /**
     * Hide the emoji button
     */
    fun disableEmojiInput(disable: Boolean) {
        binding.faceBtn.visibility = if (disable) View.GONE else View.VISIBLE
    }

    /**
     * Hide the more button
     */
    fun disableMoreInput(disable: Boolean) {
        binding.moreBtn.visibility = if (disable) View.GONE else View.VISIBLE
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Toggles between text and voice entry; the icon then shows the mode a tap would switch
        // to, for example the text-input icon while the voice button is showing.
        binding.voiceInputSwitch.setOnClickListener {
            if (binding.chatMessageInput.visibility == View.VISIBLE) {
                binding.chatMessageInput.visibility = View.GONE
                binding.chatVoiceInput.visibility = View.VISIBLE
                binding.voiceInputSwitch.setImageResource(R.drawable.action_textinput_selector)
            } else {
                binding.chatMessageInput.visibility = View.VISIBLE
                binding.chatVoiceInput.visibility = View.GONE
                binding.voiceInputSwitch.setImageResource(R.drawable.action_audio_selector)
            }
        }

        binding.chatVoiceInput.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.chatVoiceInput.text = "松开结束"
                    // Recording needs the context's activity to be a FragmentActivity; otherwise
                    // the cast throws.
                    val activity = ContextUtils.activityFromContext(context)
                    AudioPlayer.getInstance().startRecord(activity as FragmentActivity, object : AudioPlayer.Callback {
                        override fun onCompletion(success: Boolean?) {
                            toast("$success")
                        }
                    })

                }
                // Lifting the finger and a cancelled gesture both stop recording and restore the
                // idle label.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.chatVoiceInput.text = "按住说话"

                    AudioPlayer.getInstance().stopRecord()
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.chatVoiceInput.text = "松开结束"

                }
            }
            // Returning false leaves the event to the button's own touch handling as well.
            false
        }

        binding.chatMessageInput.setOnClickListener {
            dismissMore()
        }

        binding.chatMessageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Send and more share one slot, so empty text shows more; for example, after clear()
            // empties the field, the more button returns and send hides.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                if (editable.toString().isEmpty()) {
                    binding.moreBtn.visibility = View.VISIBLE
                    binding.sendBtn.visibility = View.GONE
                } else {
                    binding.moreBtn.visibility = View.GONE
                    binding.sendBtn.visibility = View.VISIBLE
                }
            }
        })

        // Hiding the keyboard lets the action grid take its place.
        binding.moreBtn.setOnClickListener { v: View? ->
            binding.moreGroups.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(v)
        }

        binding.rvGridMore.grid(4).setup {
            addType<InputMoreActionUnit>(R.layout.tim_chat_input_layout_actoin)
            onBind {
                // Both lookups return null on a type mismatch, and the cell is then left unbound.
                getBindingOrNull<TimChatInputLayoutActoinBinding>()?.let { binding ->
                    getModelOrNull<InputMoreActionUnit>()?.let { dataPosition ->
                        binding.imageView.setImageResource(dataPosition.iconResId)
                        binding.textView.text = resources.getText(dataPosition.titleId)
                    }
                }
            }
            onClick(R.id.item_parent) {
                // Reports the cell's position rather than its model; with the list below,
                // positions 0 to 3 equal ACTION_PICTURE_FILE through ACTION_CAPTURE_VIDEO.
                onClickAction?.invoke(layoutPosition)
            }

        }.apply {
            models = mutableListOf(
                InputMoreActionUnit(R.drawable.ic_more_picture, R.string.tim_pic),
                InputMoreActionUnit(R.drawable.ic_more_camera, R.string.tim_photo),
                InputMoreActionUnit(R.drawable.ic_more_video, R.string.tim_video),
                InputMoreActionUnit(R.drawable.ic_more_take_video, R.string.tim_capture_video)
            )
        }

        binding.sendBtn.setOnClickListener {
            // The text is read before clear() runs, so the handler gets what was typed; clearing
            // then fires afterTextChanged, which swaps send back to more.
            onMessageHandler?.invoke(binding.chatMessageInput.text.toString())
            KeyboardUtils.hideSoftInput(this)
            dismissMore()
            clear()
        }
    }

    fun init(requireActivity: Activity) {
        this.requireActivity = requireActivity

    }


    /**
     * The values follow the order of the grid models, so they can be compared with the position
     * passed to the click-action listener.
     */
    companion object {
        const val ACTION_PICTURE_FILE = 0x00
        const val ACTION_CAMERA = 0x01
        const val ACTION_VIDEO_FILE = 0x02
        const val ACTION_CAPTURE_VIDEO = 0x03

    }
}
