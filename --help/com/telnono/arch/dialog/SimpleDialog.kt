package com.telnono.arch.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.telnono.arch.R
import com.telnono.arch.databinding.DialogSimpleBinding
import kotlin.math.min

/**
 * Call builder() first: setCancelable and setCancelOutside do nothing before it, and show() and
 * dismiss() throw while the dialog is null.
 */
class SimpleDialog(private val mContext:Context) {


    private val binding:DialogSimpleBinding by lazy {
        DialogSimpleBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.dialog_simple,null))
    }


    private val mDisplay:Display=(mContext.getSystemService(Context.WINDOW_SERVICE)as WindowManager).defaultDisplay


    private var showTitle = false
    private var showPosBtn = false
    private var showNegBtn = false

    private var dialogWidth=0.7f
    protected var dialog:Dialog? = null


    fun builder(): SimpleDialog {
        binding.llBackground.setVerticalGravity(View.GONE)
        binding.tvTitle.visibility = View.GONE
        binding.btnNeg.visibility= View.GONE
        binding.btnPos.visibility= View.GONE
        binding.imgLine.visibility= View.GONE
        dialog=Dialog(mContext, R.style.Simple_AlertDialogStyle)
        dialog!!.setContentView(binding.root)
        // The root is inflated with no parent, so its XML layout params are dropped and the width
        // is set here. Example: 1080x2340 at 0.7 gives 756 px on either orientation.
        binding.llBackground.layoutParams=FrameLayout.LayoutParams((min(mDisplay.width,mDisplay.height)*dialogWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    fun setTitle(title: String): SimpleDialog {
        showTitle = true
        binding.tvTitle.text = title
        return this
    }

    /**
     * Adds to the current title text. With no earlier title, the result is just the new text.
     */
    fun appendTitle(title: String): SimpleDialog {
        showTitle = true
        val oldTitle=binding.tvTitle.text.toString()
        binding.tvTitle.text =oldTitle+title
        return this
    }

    fun setTitleSize(title: Int): SimpleDialog {
        showTitle = true
        // TextView.setTextSize(float) reads the value as sp.
        binding.tvTitle.setTextSize(title.toFloat())
        return this
    }

    fun setCancelable(cancel: Boolean): SimpleDialog {
        dialog?.setCancelable(cancel)
        return this
    }

    fun setCancelOutside(isCancelOutside: Boolean): SimpleDialog {
        dialog?.setCanceledOnTouchOutside(isCancelOutside)
        return this
    }


    fun setPositiveButton(text: String?, listener: View.OnClickListener): SimpleDialog {
        showPosBtn = true
        binding.btnPos.text = text
        binding.btnPos.visibility = View.VISIBLE
        // The caller's listener runs first, then the dialog closes.
        binding.btnPos.setOnClickListener {
            listener.onClick(it)
            dialog!!.dismiss()
        }
        return this
    }


    fun setPositiveButton(text: String?, color: Int, listener: View.OnClickListener): SimpleDialog {
        showPosBtn = true
        binding.btnPos.text = text
        binding.btnPos.setTextColor(color)
        binding.btnPos.visibility = View.VISIBLE
        binding.btnPos.setOnClickListener {
            listener.onClick(it)
            dialog!!.dismiss()
        }
        return this
    }

    fun setPositiveButton(listener: View.OnClickListener): SimpleDialog {
        setPositiveButton("确定", listener)
        return this
    }

    fun setNegativeButton(text: String?, listener: View.OnClickListener): SimpleDialog {
        showNegBtn = true
        binding.btnNeg.text = text
        binding.btnNeg.visibility = View.VISIBLE
        binding.btnNeg.setOnClickListener {
            listener.onClick(it)
            dialog!!.dismiss()
        }
        return this
    }

    fun setNegativeButton(text: String?, color: Int, listener: View.OnClickListener): SimpleDialog {
        showNegBtn = true
        binding.btnNeg.text = text
        binding.btnNeg.setTextColor(color)
        binding.btnNeg.visibility = View.VISIBLE
        binding.btnNeg.setOnClickListener {
            listener.onClick(it)
            dialog!!.dismiss()
        }
        return this
    }

    fun setNegativeButton(listener: View.OnClickListener): SimpleDialog {
        setNegativeButton("取消", listener)
        return this
    }


    /**
     * The visibility flags set by the builder methods are applied here, at show time. With no
     * buttons set, the positive button stays hidden.
     */
    private fun setLayout() {
        if (!showTitle) {
            binding.tvTitle.visibility = View.GONE
        }
        if (showTitle) {
            binding.tvTitle.visibility = View.VISIBLE
        }
        if (!showPosBtn && !showNegBtn) {
            binding.btnPos.visibility = View.GONE
            binding.btnPos.setOnClickListener { _ -> dialog!!.dismiss() }
        }
        if (showPosBtn && showNegBtn) {
            binding.btnPos.visibility = View.VISIBLE
            binding.btnPos.visibility = View.VISIBLE
            binding.imgLine.visibility= View.VISIBLE
        }
        if (showPosBtn && !showNegBtn) {
            binding.btnPos.visibility = View.VISIBLE
        }
        if (!showPosBtn && showNegBtn) {
            binding.btnNeg.visibility = View.VISIBLE
        }
    }


    fun show() {
        setLayout()
        // Showing is skipped when the hosting Activity is finishing.
        if (unwrap(dialog!!.context) != null && !unwrap(dialog!!.context)!!.isFinishing) {
            dialog!!.show()
        }
    }

    fun dismiss() {
        // Dismissal is skipped under the same check as show().
        if (unwrap(dialog!!.context) != null && !unwrap(dialog!!.context)!!.isFinishing) {
            dialog!!.dismiss()
        }
    }


    // Walks the ContextWrapper chain to find the hosting Activity.
    private fun unwrap(context: Context?): Activity? {
        var context = context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }

        return context as Activity?
    }

    fun setDialogWidth(dialogWidth: Float): SimpleDialog {
        // This uses the display width alone, e.g. 1080 * 0.8 = 864 px. The stored fraction is
        // applied only if builder() runs after this, and that call resets the width using the
        // smaller side.
        binding.llBackground.layoutParams=FrameLayout.LayoutParams((mDisplay.width*dialogWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        this.dialogWidth=dialogWidth
        return this
    }



    fun dp2px(dpValue: Float): Int {
        val scale: Float = mContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (dpValue *scale +0.5f).toInt()
    }


    fun sp2px(spValue: Float): Int {
        val scale: Float = mContext.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }





}
