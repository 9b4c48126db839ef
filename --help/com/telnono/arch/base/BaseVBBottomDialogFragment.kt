package com.telnono.arch.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnono.arch.base.extend.createViewModel
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.base.extend.getTextValue
import com.telnono.arch.base.extend.immersive
import com.telnono.arch.base.extend.statusPadding
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.origin.OriginalBottomDialogFragment
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.SizeUtils

abstract class BaseVBBottomDialogFragment<VM : BaseViewModel, VB : ViewBinding> : OriginalBottomDialogFragment(), Toolbar.OnMenuItemClickListener {

    protected var behavior: BottomSheetBehavior<*>? = null

    open fun isDraggable(): Boolean = true

    open fun onBottomSheetBehaviorState(): Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * 默认展开后的高度, 不指定为屏幕高度的一半
     */
    open fun onPeekHeight(): Int = ScreenUtils.getScreenHeight() / 2

    /**
     * For example, a 2000px screen gives 1800.
     */
    open fun onHeight(): Int = (ScreenUtils.getScreenHeight() * 0.9).toInt()

    protected var mViewModel: VM? = null
    protected var mViewBinding: VB? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom-sheet container only exists once the dialog is shown, so the behavior is
        // configured here. Until then, behavior stays null.
        dialog.setOnShowListener { _ ->
            (dialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let { bottomSheet ->
                behavior = BottomSheetBehavior.from(bottomSheet).apply {
                    isDraggable = this@BaseVBBottomDialogFragment.isDraggable()
                    // With collapsed skipped, a drag-down goes straight to hidden instead of
                    // resting at peekHeight.
                    skipCollapsed = true
                    peekHeight = onPeekHeight()
                    state = onBottomSheetBehaviorState()
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned and the root is attached, so its layoutParams
        // can be resized. For example, a 2000px screen gives a 1800px sheet.
        mViewBinding?.root?.layoutParams?.height = onHeight()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewBindingHelp.inflateWithGeneric(this, inflater, container, false)

        // The class comes from the VM type argument, so a wrong ViewModel type is not caught here.
        mViewModel = createViewModel<VM>(0)

        // bindObserver runs before the toolbar lookup. init runs last, so subclasses can call
        // setToolBar inside init.
        bindObserver()
        findBar()
        initBar()
        init(mViewBinding?.root)
        return mViewBinding?.root
    }

    /**
     * toolbar公共部分
     */

    var tool_bar: Toolbar? = null
    var tool_bar_left_title: TextView? = null
    var tool_bar_center_title: TextView? = null
    var tool_bar_right_title: TextView? = null
    var tool_bar_right_icon: ImageView? = null
    private var tool_bar_auto_hide: Boolean? = false

    private fun findBar() {
        if (mViewBinding?.root == null) {
            // This only warns. The toolbar fields then stay null and every later toolbar call does
            // nothing.
            showToast("rootView is null")
        }
        mViewBinding?.root?.let { rootView ->
            tool_bar = rootView.findViewById(com.telnono.arch.R.id.tool_bar)
            tool_bar_left_title = rootView.findViewById(com.telnono.arch.R.id.tool_bar_left_title)
            tool_bar_center_title = rootView.findViewById(com.telnono.arch.R.id.tool_bar_center_title)
            tool_bar_right_title = rootView.findViewById(com.telnono.arch.R.id.tool_bar_right_title)
            tool_bar_right_icon = rootView.findViewById(com.telnono.arch.R.id.tool_bar_right_icon)
        }
    }


    private fun initBar() {
        // This is the default until setToolBar replaces it. It finishes the host activity rather
        // than dismissing the dialog.
        tool_bar?.setNavigationOnClickListener { activity?.finish() }
        tool_bar?.setOnMenuItemClickListener(this)
        // The right icon stays hidden unless setToolBar receives a non-null rightIcon.
        tool_bar_right_icon?.visibility = View.GONE

    }

    /**
     * toolbar使用
     * @param textColor, backgroundColor 如果需要色值可指定#FF333333等
     * @param leftIcon 可以指定为null，此时不修改左侧图标
     * @param rightTextBackground 右侧文字背景，默认背景透明
     *
     * @param immersive 是否设置沉浸式状态栏
     * @param statusBarColor 状态栏颜色
     */
    @Suppress("KotlinConstantConditions")
    protected fun setToolBar(
        leftTitle: Any = "",            //左侧标题,String,#00  R.id.resource
        centerTitle: Any = "",          //中间标题,String,#00  R.id.resource
        rightTitle: Any = "",           //右侧标题,String,#00  R.id.resource
        leftIcon: Int? = com.telnono.arch.R.drawable.back,          //左侧返回按钮资源,可以为null
        rightIcon: Int? = null,        //右侧图标资源
        autoHide: Boolean = false,
        backgroundColor: Any? = com.telnono.arch.R.color.color_red,//背景颜色 #FF333333
        textColor: Any? = com.telnono.arch.R.color.color_white_ffffff,      //标题颜色 #FF333333  R.color.color_red
        rightTextColor: Any? = null,      //右侧文字颜色,如果有值,会覆盖全局的textColor #FFFFFFFF  R.color.color_white_ffffff

        rightTextBackground: () -> Drawable = {         // 默认背景透明
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The rounded corners have a 4dp radius, converted to pixels.
                cornerRadius = SizeUtils.dp2px(4F).toFloat()
                setColor(resources.getColor(com.telnono.arch.R.color.transparent))
            }
        },

        immersive: Boolean = false,     //沉浸模式
        statusBarColor: Any? = null,
        onNavigationAction: (view: View) -> Unit = { activity?.finish() },
        onLeftAction: (view: View) -> Unit = { },
        onRightAction: (view: View) -> Unit = { },
        onRightIconAction: () -> Unit = { },
    ) {
        // Clears the Toolbar's built-in title so only the custom title TextViews show text.
        tool_bar?.title = ""

        tool_bar_auto_hide = autoHide

        /**
         * tool_bar_title
         */
        tool_bar_left_title?.text = leftTitle.getTextValue()
        tool_bar_center_title?.text = centerTitle.getTextValue()
        tool_bar_right_title?.text = rightTitle.getTextValue()
        tool_bar_right_title?.setOnClickListener { view -> onRightAction.invoke(view) } // 右侧文字点击事件
        tool_bar_left_title?.setOnClickListener { view -> onLeftAction.invoke(view) } //左侧文字点击事件

        /**
         * leftNavigationIcon
         * */
        leftIcon?.let {
            // A null leftIcon keeps whatever navigation icon is already set.
            tool_bar?.setNavigationIcon(it)
        }
        tool_bar?.setNavigationOnClickListener { view -> onNavigationAction.invoke(view) }    //左侧icon点击事件


        /**
         * rightIcon
         * */
        if (rightIcon != null) {
            // A right icon replaces the right text, and both are never shown together.
            tool_bar_right_title?.visibility = View.GONE
            tool_bar_right_icon?.visibility = View.VISIBLE
            tool_bar_right_icon?.setImageResource(rightIcon)
            tool_bar_right_icon?.setOnClickListener { onRightIconAction.invoke() }    //右侧icon点击事件
        }

        // A value of 0 also hides the icon, so 0 leaves neither right-side view visible.
        if (rightIcon != null && rightIcon == 0) {
            tool_bar_right_icon?.visibility = View.GONE
        }

        //menu--item 点击事件
        tool_bar?.setOnMenuItemClickListener(this)

        /**
         * 颜色 ,默认textColor :白色
         */

        val titleTextColor = when (textColor) {
            is String -> Color.parseColor(textColor)
            is Int -> getColorById(textColor)
            else -> getColorById(com.telnono.arch.R.color.color_white_ffffff)
        }

        tool_bar_left_title?.setTextColor(titleTextColor)
        tool_bar_center_title?.setTextColor(titleTextColor)
        tool_bar_right_title?.setTextColor(titleTextColor)

        //如果rightTextColor有值，则覆盖textColor
        val rightTitleTextColor = when (rightTextColor) {
            is String -> Color.parseColor(rightTextColor)
            is Int -> getColorById(rightTextColor)
            else -> null
        }

        // Only a String or Int overrides the shared text color. Any other value is ignored.
        rightTitleTextColor?.let {
            tool_bar_right_title?.setTextColor(it)
        }

        tool_bar_right_title?.let {
            val padding = SizeUtils.dp2px(4F)
            it.setPadding(padding, padding, padding, padding)
        }

        // A fresh drawable is built on each call because the lambda is invoked every time.
        tool_bar_right_title?.setBackgroundDrawable(rightTextBackground.invoke())

        /**
         * 默认 color_red
         */
        val bar_background_color = when (backgroundColor) {
            is String -> Color.parseColor(backgroundColor)
            is Int -> getColorById(backgroundColor)
            else -> getColorById(com.telnono.arch.R.color.color_red)
        }

        if (immersive) {
            // The immersive status bar uses the same color as the toolbar background.
            this@BaseVBBottomDialogFragment.requireActivity().immersive(bar_background_color)
            tool_bar?.statusPadding()
        }

        // 设置状态栏颜色
        if (statusBarColor is Int) {
            // An Int here is a color resource id, not a raw color value.
            requireActivity().window.statusBarColor = getColorById(statusBarColor)
        } else if (statusBarColor is GradientDrawable) {
            // The status bar is made transparent so the gradient set as the activity window
            // background shows through. Any other type leaves the status bar unchanged.
            requireActivity().window.statusBarColor = getColorById(com.telnono.arch.R.color.transparent)
            this@BaseVBBottomDialogFragment.requireActivity().window.setBackgroundDrawable(statusBarColor)
        }

        //设置titleBar背景色
        tool_bar?.setBackgroundColor(bar_background_color)
    }

    /**
     * Returning true consumes every menu click, so subclasses override this to handle items.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }

    abstract fun bindObserver()
}
