package com.telnono.arch.base

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.telnono.arch.R
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.base.extend.getTextValue
import com.telnono.arch.base.extend.immersive
import com.telnono.arch.base.extend.statusPadding
import com.telnono.arch.utils.SizeUtils

/**
 * A screen holding the shared title bar (layout_tool_bar: `tool_bar` and its left, centre and
 * right titles and right icon), set up with [setToolBar].
 */
interface ToolBarHost {
    val tool_bar: Toolbar?
    val tool_bar_left_title: TextView?
    val tool_bar_center_title: TextView?
    val tool_bar_right_title: TextView?
    val tool_bar_right_icon: ImageView?

    /** The second right icon of the layouts that have one (`tool_bar_right_icon_2`). */
    val toolBarRightIcon2: ImageView?

    /** The activity whose window holds the status bar; its back action is the bar's default one. */
    fun toolBarActivity(): Activity?

    /**
     * Sets up the title bar. The first fifteen parameters keep the positional order of the
     * library's earlier form; the named ones after them are the other names screens give the same
     * roles (within a role the first non-null value, in the order listed, wins). Texts are
     * Strings or @StringRes ids; colours are @ColorRes ids, "#AARRGGBB" strings or (backgrounds
     * and the status bar) Drawables; icons are @DrawableRes ids. Values not given leave the bar
     * as its layout has it.
     *
     * The bar has no subtitle view: a subtitle shows in the right text slot. The navigation
     * button and the right icon share an action when only one is given, since screens show a
     * back or shrink button as the right icon, and a trailing lambda on a bar without a right
     * icon is the back action; a right icon on a bar given no action goes back. A right-side
     * action given without saying text or icon acts on the right icon when no right text is shown;
     * when one is, a right icon with no action of its own or the navigation's does the text's action
     * and is drawn at image level 1 (a back picture's level without its word).
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun setToolBar(
        leftTitle: Any? = null,
        centerTitle: Any? = null,
        rightTitle: Any? = null,
        leftIcon: Int? = null,
        rightIcon: Int? = null,
        autoHide: Boolean = false,
        backgroundColor: Any? = null,
        textColor: Any? = null,
        rightTextColor: Any? = null,
        rightTextBackground: (() -> Drawable)? = null,
        immersive: Boolean = false,
        statusBarColor: Any? = null,
        onNavigationAction: ((View) -> Unit)? = null,
        onLeftAction: ((View) -> Unit)? = null,
        onRightAction: ((View) -> Unit)? = null,
        // centre title
        title: Any? = null, titleStr: Any? = null, mTitle: Any? = null, center_text: Any? = null,
        middleTitle: Any? = null, midTitle: Any? = null, centerText: Any? = null, centerString: Any? = null,
        centerTxt: Any? = null, titleText: Any? = null, titleString: Any? = null, toolBarTitle: Any? = null,
        // left text; right text (a subtitle and a menu title show there too)
        leftText: Any? = null,
        rightText: Any? = null, rightStr: Any? = null, rTitle: Any? = null, menuText: Any? = null,
        menuTitle: Any? = null, toolbarTit: Any? = null, subTitle: Any? = null, centerTxt2: Any? = null,
        // navigation (left) icon
        navigationIcon: Int? = null, leftIconId: Int? = null, leftIconResId: Int? = null, leftImageId: Int? = null,
        leftImage: Int? = null, leftRes: Int? = null, leftResId: Int? = null, leftDrawable: Int? = null,
        leftDrawableRes: Int? = null, startIconRes: Int? = null, startDrawable: Int? = null, backIcon: Int? = null,
        backResId: Int? = null, iconLeft: Int? = null, drawableRes: Int? = null, leftIcon2: Int? = null,
        // right icons; a menu icon shows as the right icon
        rightIcon1: Int? = null, rightImage: Int? = null, rightImage1: Int? = null, rightIconResId: Int? = null,
        rightResId: Int? = null, rightDrawable: Int? = null, rIcon: Int? = null, toolBarRightIcon: Int? = null,
        scanIcon: Int? = null, menuIcon: Int? = null, id: Int? = null, rightIcon2: Int? = null,
        // a menu resource inflated into the bar (0 = none)
        menuRes: Int? = null, menuId: Int? = null,
        // bar background
        backgroundDrawable: Any? = null, barBgColor: Any? = null, toolbarColor: Any? = null, toolBarColor: Any? = null,
        background: Any? = null, backgroundRes: Any? = null, backgroundResId: Any? = null, backgroundColorRes: Any? = null,
        backgroundColorResId: Any? = null, backgroundColorId: Any? = null, bgColor: Any? = null, bgcolor: Any? = null,
        bgColorResId: Any? = null, barColor: Any? = null, barBgColorResId: Any? = null, toolBarBGColor: Any? = null,
        toolBarBgColor: Any? = null, toolBarBgColorResId: Any? = null, toolBarBackgroundColorId: Any? = null,
        toolbarBackGround: Any? = null, toolbarBackgroundResId: Any? = null, toolbarBgColor: Any? = null,
        toolBarTint: Any? = null, titleBackColor: Any? = null, titleBackgroundColor: Any? = null,
        mainToolBarBgColorId: Any? = null, containerColor: Any? = null, colorId: Any? = null, color: Any? = null,
        toolbar: Any? = null, toolbarTitleColor: Any? = null, rootColor: Any? = null,
        backgroundStartColorResId: Any? = null, bgResource: Any? = null,
        // text colours: all texts, then the title, left and right texts
        contentTextColor: Any? = null, toolbarTitleRightColor: Any? = null, isWhiteColor: Boolean? = null,
        titleColor: Any? = null, titleColorId: Any? = null, titleTextColor: Any? = null, titleTextColorId: Any? = null,
        titleTextColorRes: Any? = null, titleTextColorResId: Any? = null, titlecolor: Any? = null,
        toolBarTitleTextColor: Any? = null, barTitleTextColor: Any? = null, midTitleTextColorResId: Any? = null,
        centerColor: Any? = null, centerTextColor: Any? = null, theme: Any? = null, titleResId: Any? = null,
        leftTextColor: Any? = null, leftColor: Any? = null,
        rightTitleColor: Any? = null, rTitleColor: Any? = null, subTitleColor: Any? = null,
        // icon tints (0 = none) and the right text's background
        toolbarIconTint: Any? = null, backColor: Any? = null, toolBarRightIconTint: Any? = null,
        rightTitleBackgroundColor: Any? = null, rightColor: Any? = null,
        rightLayoutBackground: (() -> Drawable)? = null, roundDrawableFun: (() -> Drawable)? = null,
        // status bar: colour or Drawable, content drawn behind it, dark icons
        statusColor: Any? = null, barTint: Any? = null, compatibleWindowStatusBarColorResId: Any? = null,
        immersionBar: Boolean? = null, isOverlap: Boolean? = null, isDarkFont: Boolean? = null,
        // what is shown: the whole bar, the back button, the scan icon
        hideToolBar: Boolean? = null, isHideBack: Boolean? = null, showBack: Boolean? = null,
        isShowBack: Boolean? = null, isReturn: Boolean? = null, toolBarIconLeftVisible: Boolean? = null,
        visibleLeftLayout: Boolean? = null, enableLeftBackListener: Boolean? = null, showScan: Boolean? = null,
        // accepted, with nothing to do for the values screens pass
        compatNightMode: Boolean? = null, navigationIsImageButton: Boolean? = null, layoutTitleBar: Any? = null,
        toolbarDividerColor: Any? = null,
        // navigation (back) action
        navigationListener: ((View) -> Unit)? = null, navigationClick: ((View) -> Unit)? = null,
        onNavigationClick: ((View) -> Unit)? = null, onLeftBackClickListener: ((View) -> Unit)? = null,
        onLeftClickListener: ((View) -> Unit)? = null, onLeftBtnClick: ((View) -> Unit)? = null,
        onLeftButtonClicked: ((View) -> Unit)? = null, onLeftClick: ((View) -> Unit)? = null,
        leftClick: ((View) -> Unit)? = null, leftIconClick: ((View) -> Unit)? = null,
        leftImageClick: ((View) -> Unit)? = null, onStartClick: ((View) -> Unit)? = null,
        startClickListener: ((View) -> Unit)? = null, backClick: ((View) -> Unit)? = null,
        onBack: ((View) -> Unit)? = null, onBackClick: ((View) -> Unit)? = null,
        goBackCallback: ((View) -> Unit)? = null, toolbarLeftClick: ((View) -> Unit)? = null,
        viewClick: ((View) -> Unit)? = null, leftClickListener: ((View) -> Unit)? = null,
        leftListener: ((View) -> Unit)? = null, titleLeftClick: ((View) -> Unit)? = null,
        // right text action (a subtitle, menu or settings action is the right text's)
        rightTextAction: ((View) -> Unit)? = null, rightTextClick: ((View) -> Unit)? = null,
        onRightClickListener: ((View) -> Unit)? = null, onRightClick: ((View) -> Unit)? = null,
        rightClickListener: ((View) -> Unit)? = null, rightClick: ((View) -> Unit)? = null,
        rightListener: ((View) -> Unit)? = null, rTitleClick: ((View) -> Unit)? = null,
        menuClick: ((View) -> Unit)? = null, onMenuClick: ((View) -> Unit)? = null,
        toolbarRightClick: ((View) -> Unit)? = null, onSubTitleClickListener: ((View) -> Unit)? = null,
        onSettingsItemClickListener: ((View) -> Unit)? = null, action: ((View) -> Unit)? = null,
        // centre title action; right icon action
        centerTxtOnclick: ((View) -> Unit)? = null,
        rightAction: ((View) -> Unit)? = null, right1Listener: ((View) -> Unit)? = null,
        rightCallback: ((View) -> Unit)? = null, clickListener: ((View) -> Unit)? = null,
        onRightIconAction: ((View) -> Unit)? = null,
    ) {
        val bar = tool_bar
        if (hideToolBar == true) {
            bar?.visibility = View.GONE
            return
        }
        bar?.title = ""
        // an activity's bar is its action bar, which would show the window title (the app's label) otherwise
        if (this is AppCompatActivity) supportActionBar?.title = ""
        tool_bar_left_title?.text = textOf(leftTitle ?: leftText)
        tool_bar_center_title?.text = textOf(
            centerTitle ?: title ?: titleStr ?: mTitle ?: center_text ?: middleTitle ?: midTitle ?: centerText
                ?: centerString ?: centerTxt ?: titleText ?: titleString ?: toolBarTitle
        )
        val right = textOf(
            rightTitle ?: rightText ?: rightStr ?: rTitle ?: menuText ?: menuTitle ?: toolbarTit ?: subTitle ?: centerTxt2
        )
        val rightShown = right.isNotEmpty()
        tool_bar_right_title?.text = right
        tool_bar_right_title?.visibility = if (rightShown) View.VISIBLE else View.GONE

        // navigation icon
        val back = isHideBack == true || toolBarIconLeftVisible == false || visibleLeftLayout == false ||
            showBack == false || isShowBack == false || isReturn == false
        val navIcon = leftIcon ?: navigationIcon ?: leftIconId ?: leftIconResId ?: leftImageId ?: leftImage ?: leftRes
            ?: leftResId ?: leftDrawable ?: leftDrawableRes ?: startIconRes ?: startDrawable ?: backIcon ?: backResId
            ?: iconLeft ?: drawableRes ?: leftIcon2
            ?: if (showBack == true || isShowBack == true || isReturn == true) R.drawable.back else null
        when {
            back -> bar?.navigationIcon = null
            navIcon != null && navIcon != 0 -> bar?.setNavigationIcon(navIcon)
        }

        // right icons
        val rIconRes = rightIcon ?: rightIcon1 ?: rightImage ?: rightImage1 ?: rightIconResId ?: rightResId
            ?: rightDrawable ?: rIcon ?: toolBarRightIcon ?: scanIcon ?: menuIcon ?: id
        val rightIconShown = rIconRes != null && rIconRes != 0 && showScan != false
        tool_bar_right_icon?.visibility = if (rightIconShown) View.VISIBLE else View.GONE
        if (rightIconShown) tool_bar_right_icon?.setImageResource(rIconRes!!)
        if (rightIcon2 != null) toolBarRightIcon2?.let { icon2 ->
            icon2.visibility = if (rightIcon2 != 0) View.VISIBLE else View.GONE
            if (rightIcon2 != 0) icon2.setImageResource(rightIcon2)
        }
        (menuRes ?: menuId)?.let { res ->
            bar?.menu?.clear()
            if (res != 0) bar?.inflateMenu(res)
        }

        // actions
        val navAction = onNavigationAction ?: navigationListener ?: navigationClick ?: onNavigationClick
            ?: onLeftBackClickListener ?: onLeftClickListener ?: onLeftBtnClick ?: onLeftButtonClicked ?: onLeftClick
            ?: leftClick ?: leftIconClick ?: leftImageClick ?: onStartClick ?: startClickListener ?: backClick ?: onBack
            ?: onBackClick ?: goBackCallback ?: toolbarLeftClick ?: viewClick ?: leftClickListener ?: leftListener
            ?: titleLeftClick
        val textAction = onRightAction ?: rightTextAction ?: rightTextClick ?: onRightClickListener ?: onRightClick
            ?: rightClickListener ?: rightClick ?: rightListener ?: rTitleClick ?: menuClick ?: onMenuClick
            ?: toolbarRightClick ?: onSubTitleClickListener ?: onSettingsItemClickListener ?: action
        val iconAction = onRightIconAction ?: rightAction ?: right1Listener ?: rightCallback ?: clickListener
        val navigation = navAction ?: (if (rightIconShown) null else iconAction)
        val rightIconAction = iconAction ?: (if (rightShown) null else textAction) ?: navAction
            ?: textAction ?: if (onLeftAction == null) { _: View -> toolBarActivity()?.onBackPressed() } else null
        when {
            navigation != null -> bar?.setNavigationOnClickListener { navigation(it) }
            enableLeftBackListener == false -> bar?.setNavigationOnClickListener(null)
            else -> bar?.setNavigationOnClickListener { toolBarActivity()?.onBackPressed() }
        }
        tool_bar_left_title?.setOnClickListener(onLeftAction?.let { action -> View.OnClickListener { action(it) } })
        tool_bar_right_title?.setOnClickListener(textAction?.let { action -> View.OnClickListener { action(it) } })
        tool_bar_right_icon?.setOnClickListener(rightIconAction?.let { action -> View.OnClickListener { action(it) } })
        tool_bar_right_icon?.setImageLevel(if (rightShown && rightIconAction != null && rightIconAction === textAction) 1 else 0)
        centerTxtOnclick?.let { action -> tool_bar_center_title?.setOnClickListener { action(it) } }

        // colours
        val allText = colorOf(textColor ?: contentTextColor ?: toolbarTitleRightColor)
            ?: if (isWhiteColor == true) Color.WHITE else null
        val titleColour = colorOf(
            titleColor ?: titleColorId ?: titleTextColor ?: titleTextColorId ?: titleTextColorRes ?: titleTextColorResId
                ?: titlecolor ?: toolBarTitleTextColor ?: barTitleTextColor ?: midTitleTextColorResId ?: centerColor
                ?: centerTextColor ?: theme ?: titleResId
        ) ?: allText
        (colorOf(leftTextColor ?: leftColor) ?: allText)?.let { tool_bar_left_title?.setTextColor(it) }
        titleColour?.let { tool_bar_center_title?.setTextColor(it) }
        (colorOf(rightTextColor ?: rightTitleColor ?: rTitleColor ?: subTitleColor) ?: allText)
            ?.let { tool_bar_right_title?.setTextColor(it) }
        colorOf(toolbarIconTint ?: backColor)?.let { bar?.navigationIcon?.mutate()?.setTint(it) }
        colorOf(toolBarRightIconTint ?: toolbarIconTint)?.let {
            tool_bar_right_icon?.setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
        val rightBackground = (rightTextBackground ?: rightLayoutBackground ?: roundDrawableFun)?.invoke()
        val rightBackgroundColor = colorOf(rightTitleBackgroundColor ?: rightColor)
        if (rightBackground != null || rightBackgroundColor != null) {
            tool_bar_right_title?.let { text ->
                val padding = SizeUtils.dp2px(4f)
                text.setPadding(padding, padding, padding, padding)
                if (rightBackground != null) text.background = rightBackground
                else text.setBackgroundColor(rightBackgroundColor!!)
            }
        }
        val bg = backgroundDrawable ?: barBgColor ?: backgroundColor ?: toolbarColor ?: toolBarColor ?: background
            ?: backgroundRes ?: backgroundResId ?: backgroundColorRes ?: backgroundColorResId ?: backgroundColorId
            ?: bgColor ?: bgcolor ?: bgColorResId ?: barColor ?: barBgColorResId ?: toolBarBGColor ?: toolBarBgColor
            ?: toolBarBgColorResId ?: toolBarBackgroundColorId ?: toolbarBackGround ?: toolbarBackgroundResId
            ?: toolbarBgColor ?: toolBarTint ?: titleBackColor ?: titleBackgroundColor ?: mainToolBarBgColorId
            ?: containerColor ?: colorId ?: color ?: toolbar ?: toolbarTitleColor ?: rootColor
            ?: backgroundStartColorResId ?: bgResource
        val bgColorValue = colorOf(bg)
        when {
            bg is Drawable -> bar?.background = bg
            bgColorValue != null -> bar?.setBackgroundColor(bgColorValue)
        }

        // status bar
        val activity = toolBarActivity()
        if (immersive || immersionBar == true || isOverlap == true) {
            activity?.immersive(bgColorValue ?: Color.TRANSPARENT, isDarkFont)
            bar?.statusPadding()
        } else if (isDarkFont != null && activity != null) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = isDarkFont
        }
        val status = statusBarColor ?: statusColor ?: barTint ?: compatibleWindowStatusBarColorResId
        if (activity != null) {
            if (status is Drawable) {
                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.setBackgroundDrawable(status)
            } else {
                colorOf(status)?.let { activity.window.statusBarColor = it }
            }
        }
    }

    private fun textOf(value: Any?): String = if (value == null) "" else getTextValue(value, "")

    /** A colour from a @ColorRes id (0 = none) or a "#..." string; null for anything else. */
    private fun colorOf(value: Any?): Int? = when (value) {
        is String -> runCatching { Color.parseColor(value) }.getOrNull()
        is Int -> if (value == 0) null else getColorById(value)
        else -> null
    }
}
