package com.telnono.arch.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telnono.arch.R
import com.telnono.arch.base.extend.createViewModel
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.origin.OriginalDialogFragment
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils

abstract class BaseVBDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
    OriginalDialogFragment() {
    protected var mViewBinding: VB? = null
    protected var mViewModel: VM? = null

    open fun setWindowAnimations(): Int {
        return R.style.Animation_CENTER
    }

    open fun setCornerRadius(): FloatArray {
        return floatArrayOf(
            SizeUtils.dp2px(5f).toFloat(),
            SizeUtils.dp2px(5f).toFloat(),
            SizeUtils.dp2px(5f).toFloat(),
            SizeUtils.dp2px(5f).toFloat()
        )
    }

    open fun setBackGroundColor(): Int {
        return Color.WHITE
    }

    open fun setWidth(): Float {
        return 0.75f
    }

    open fun setHeight(): Float {
        return 0.4f
    }

    fun theme(): Int {
        return R.style.DefaultFullScreenDialogStyle
    }

    open fun setGravity(): Int {
        return Gravity.CENTER
    }

    fun setConfig(
        width: Float,
        height: Float,
        gravity: Int,
        theme: Int = R.style.Animation_CENTER
    ) {
        getDialog()?.run {
            // Width and height are fractions of the screen. On a 1080 px wide screen with 0.75,
            // the width is 810 px.
            window?.attributes?.width = (ScreenUtils.getScreenWidth() * width).toInt()
            window?.attributes?.height = (ScreenUtils.getScreenHeight() * height).toInt()
            window?.attributes?.gravity = gravity
            window?.setWindowAnimations(theme)
            // The window is transparent so the rounded background on the root view shows its
            // corners.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to be called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, theme())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's window is set up here, after the dialog exists. If getDialog() is null, no
        // size, gravity or animation is applied.
        setConfig(setWidth(), setHeight(), setGravity(), setWindowAnimations())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ViewBindingHelp.inflateWithGeneric<VB>(this, inflater, container, false)
        mViewModel = createViewModel<VM>(0)
        val view = mViewBinding?.root
        val outRadius = setCornerRadius()
        val drawable = GradientDrawable()
        // GradientDrawable wants eight values, an x/y pair per corner, so each of the four radii
        // is used twice. setCornerRadius must return at least four entries or this throws.
        drawable.cornerRadii = floatArrayOf(
            outRadius[0], outRadius[0],
            outRadius[1], outRadius[1],
            outRadius[2], outRadius[2],
            outRadius[3], outRadius[3]
        )
        // 边框宽度、边框颜色
        drawable.setStroke(0, Color.parseColor("#cccccc"))
        // 填充颜色
        drawable.setColor(setBackGroundColor())
        view?.background = drawable
        // These run after the binding and view model are assigned and before the view is returned.
        init(view)
        bindObserver()
        return view
    }

    abstract fun bindObserver()
}
