/*
 * Provides a brush-control panel for a PhotoEditor, with four colour swatches, a number picker for
 * brush size that also resizes a preview bar, and an undo button. Every constructor calls
 * initView, which wires all the listeners. The editor itself is supplied later through the public
 * initPencil(PhotoEditor?), and until then the listeners update only the panel's own views,
 * because each editor call is null-safe. attach() shows or hides the panel.
 */
package com.android.xg.tencent.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.android.xg.tencent.databinding.LayoutPhotoEditorPanelBinding
import com.telnono.androidx.widget.photograffiti.PhotoEditor

class PhotoEditorPanelView : RelativeLayout {

    private var mContext: Context? = null
    /**
     * Inflated during property initialisation, which runs before the constructor bodies call
     * initView, so the listeners can reach these views.
     */
    private var binding = LayoutPhotoEditorPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Remains null until initPencil(editor) is called; all editor calls go through ?. so earlier
     * taps change only the panel.
     */
    private var mPhotoEditor: PhotoEditor? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        selectColor()

        initPencil()
        selectPencil()
        undo()
    }

    private fun undo() {
        binding.ivCancel.setOnClickListener { v -> mPhotoEditor?.undo() }
    }

    private fun initPencil() {
        binding.llPencil12.isSelected = true

        // Screen size decides which side of the preview bar grows: in portrait its width follows
        // the brush size, and in landscape its height does.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels
        val screenHeight = outMetrics.heightPixels

        val params = binding.vPencil12.layoutParams
        // For example, a 1080x2340 screen is portrait, so the preview width becomes 8px.
        if (screenWidth < screenHeight) {
            params.width = 8
        } else {
            params.height = 8
        }
        binding.vPencil12.layoutParams = params

        // Starts the picker at 8 so it matches the preview size set just above.
        binding.npPencilSize.value = 8

        // Keeps preview and brush in step, e.g. picking 12 on a portrait screen sets the preview
        // width to 12px and the brush size to 12f.
        binding.npPencilSize.setOnValueChangedListener { picker, oldVal, newVal ->
            val paramsTmp = binding.vPencil12.layoutParams
            if (screenWidth < screenHeight) {
                paramsTmp.width = newVal
            } else {
                paramsTmp.height = newVal
            }

            binding.vPencil12.layoutParams = paramsTmp
            mPhotoEditor?.setBrushSize(newVal.toFloat())
        }
    }

    /**
     * Flips between VISIBLE and INVISIBLE and returns true only when the panel is now shown;
     * reassigning the preview's layoutParams requests a fresh layout for it.
     */
    fun attach(): Boolean {
        visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        val params = binding.vPencil12.layoutParams
        binding.vPencil12.layoutParams = params
        return visibility == View.VISIBLE
    }

    fun initPencil(mPhotoEditor: PhotoEditor?) {
        this.mPhotoEditor = mPhotoEditor
        // Editors attached here start with the brush size shown by the picker.
        mPhotoEditor?.setBrushSize(binding.npPencilSize.value.toFloat())
    }

    private fun selectPencil() {
    }

    private fun selectColor() {
        binding.vColorBlack.setOnClickListener { changePencilColor(Color.BLACK) }
        binding.vColorWhite.setOnClickListener { changePencilColor(Color.WHITE) }
        binding.vColorRed.setOnClickListener { changePencilColor(Color.RED) }
        binding.vColorYellow.setOnClickListener { changePencilColor(Color.YELLOW) }
    }

    /**
     * The preview bar takes the new colour only while selected, which initPencil sets; the editor
     * gets the colour whenever one is attached.
     */
    private fun changePencilColor(color: Int) {
        if (binding.vPencil12.isSelected) {
            binding.vPencil12.setBackgroundColor(color)
        }
        mPhotoEditor?.setPaintColor(color)
    }
}
