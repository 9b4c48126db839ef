package com.telnono.arch.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import com.telnono.arch.R
import com.telnono.arch.base.extend.changeUI
import com.telnono.arch.base.extend.createViewModel
import com.telnono.arch.base.extend.getColorById
import com.telnono.arch.base.extend.getTextValue
import com.telnono.arch.base.extend.immersive
import com.telnono.arch.base.impl.BaseInterface
import com.telnono.arch.base.impl.NotificationInterface
import com.telnono.arch.base.origin.OriginalActivity
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.utils.BarUtils
import com.telnono.arch.utils.SizeUtils

abstract class BaseVMActivity<VM : BaseViewModel> : OriginalActivity(), BaseInterface,
    NotificationInterface, Toolbar.OnMenuItemClickListener {
    protected fun <V : View> Find(@IdRes viewId: Int): V {
        return findViewById<V>(viewId)
    }

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var mNotificationCompatBuilder: NotificationCompat.Builder
    private var tool_bar: Toolbar? = null
    private var tool_bar_left_title: TextView? = null
    private var tool_bar_center_title: TextView? = null
    private var tool_bar_right_title: TextView? = null
    private var tool_bar_right_icon: ImageView? = null

    protected var mViewModel: VM? = null


    /**
     * The order matters: the content view must be set before findBar looks up the toolbar views,
     * and the view model must exist before registerDefault and bindObserver use it.
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        onCreateView()
        // lateinit: notification() before onCreate throws UninitializedPropertyAccessException.
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        findBar()
        initBar()
        createVM()
        init(null)
        registerDefault()
        bindObserver()
    }

    protected open fun onCreateView() {
        val contentView = getLayout()
        // getLayout() must return a positive layout id. Zero or negative throws before any bar or
        // view model setup.
        if (contentView > 0) setContentView(contentView)
        else throw NullPointerException("activity contentView is not null")
    }

    /**
     * 默认
     */
    private fun registerDefault() {
        // If no view model was created, the dialog show/dismiss bindings are skipped entirely.
        mViewModel?.let {
            changeUI(it.showDialog, this) { b: DialogRespBean? ->
                b?.run {
                    loading.setDialogConfig(isCancelable, isCanceledOnTouchOutside)
                    loading.setDialogTitle(title)
                    loading?.show()
                }
            }
            changeUI(it.dismissDialog, this) {
                loading?.dismiss()
            }
        }
    }

    protected open fun createVM() {
        this.mViewModel = createViewModel(this, 0)
    }

    /**
     * 设置全屏
     */
    override fun setFullScreen() {
        super.setFullScreen()
    }

    protected open fun getStatusBarLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight())
    }

    /**
     * 查找Bar
     */
    private fun findBar() {
        // All bar views are nullable, so layouts without a toolbar still work. Every later use
        // goes through ?.
        tool_bar = findViewById(R.id.tool_bar) as Toolbar?
        tool_bar_left_title = findViewById(R.id.tool_bar_left_title) as TextView?
        tool_bar_center_title = findViewById(R.id.tool_bar_center_title) as TextView?
        tool_bar_right_title = findViewById(R.id.tool_bar_right_title) as TextView?
        tool_bar_right_icon = findViewById(R.id.tool_bar_right_icon) as ImageView?
    }

    private fun initBar() {
        setSupportActionBar(tool_bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Default back behaviour until setToolBar replaces it with onNavigationAction.
        tool_bar?.setNavigationOnClickListener { finish() }
        tool_bar?.setOnMenuItemClickListener(this)
        tool_bar_right_icon?.visibility = View.GONE
    }

    /**
     * 设置toolbar
     */
    protected fun setToolBar(leftTitle: Any = "",
                             centerTitle: Any = "",
                             rightTitle: Any = "",
                             leftIcon: Int? = R.drawable.back,
                             rightIcon: Int? = null,
                             backgroundColor: Any? = R.color.color_red,
                             textColor: Any? = R.color.color_white_ffffff,
                             rightTextColor: Any? = null,
                             rightTextBackground: () -> Drawable = {
                                 val gradientDrawable = GradientDrawable()
                                 gradientDrawable.shape = GradientDrawable.RECTANGLE
                                 gradientDrawable.cornerRadius = SizeUtils.dp2px(4.0f).toFloat()
                                 gradientDrawable.setColor(getColor(R.color.transparent))
                                 gradientDrawable
                             },
                             immersive: Boolean = true,
                             statusBarColor: Any? = null,
                             onNavigationAction: () -> Unit = { finish() },
                             onLeftAction: () -> Unit = {},
                             onRightAction: () -> Unit = {},
                             onRightIconAction: () -> Unit = {}
    ) {
        // Clears the default action bar title so only the custom title TextViews show text.
        this.supportActionBar?.title = ""
        tool_bar?.title = ""
        tool_bar_left_title?.text = getTextValue(leftTitle)
        tool_bar_center_title?.text = getTextValue(centerTitle)
        tool_bar_right_title?.text = getTextValue(rightTitle)
        tool_bar_right_title?.setOnClickListener {
            onRightAction.invoke()
        }
        tool_bar_left_title?.setOnClickListener {
            onLeftAction.invoke()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // With a null leftIcon, the navigation icon from earlier calls or the theme stays as it
        // is.
        if (null != leftIcon) {
            tool_bar?.setNavigationIcon(leftIcon)
        }
        if (rightIcon != null) {
            tool_bar_right_title?.visibility = View.GONE
            tool_bar_right_icon?.visibility = View.VISIBLE
            tool_bar_right_icon?.setImageResource(rightIcon)
            tool_bar_right_icon?.setOnClickListener {
                onRightIconAction.invoke()
            }
        }
        // This runs after the rightIcon block above, so passing 0 hides the icon again while the
        // right title stays GONE.
        if (rightIcon is Int && rightIcon == 0) {
            tool_bar_right_icon?.visibility = View.GONE
        }
        //有此可以点击
        tool_bar?.setNavigationOnClickListener {
            onNavigationAction.invoke()
        }
        tool_bar?.setOnMenuItemClickListener(this)
        // A String goes through Color.parseColor, which throws on an unrecognised format. An Int
        // is a colour resource id, and anything else falls back to white.
        val textColor1 = when (textColor) {
            is String -> {
                Color.parseColor(textColor)
            }
            is Int -> {
                getColorById(textColor)
            }
            else -> {
                getColorById(R.color.color_white_ffffff)
            }
        }
        tool_bar_left_title?.setTextColor(textColor1)
        tool_bar_center_title?.setTextColor(textColor1)
        tool_bar_right_title?.setTextColor(textColor1)

        // Applied after textColor1, so it overrides only the right title. Null keeps the shared
        // text colour.
        when (rightTextColor) {
            is String -> {
                tool_bar_right_title?.setTextColor(Color.parseColor(rightTextColor))
            }
            is Int -> {
                tool_bar_right_title?.setTextColor(getColorById(rightTextColor))
            }
        }
        val padding = SizeUtils.dp2px(4.0f)
        tool_bar_right_title?.setPadding(padding, padding, padding, padding)
        // Called on every setToolBar call, so each call gets a fresh drawable. The default is a
        // transparent rectangle with a 4dp corner radius.
        tool_bar_right_title?.setBackgroundDrawable(rightTextBackground())
        val backgroundColor1 = when (backgroundColor) {
            is String -> {
                Color.parseColor(backgroundColor)
            }
            is Int -> {
                getColorById(backgroundColor)
            }
            else -> {
                getColorById(R.color.color_red)
            }
        }
        if (immersive)
            immersive(this, backgroundColor1)
        // This runs after immersive(), so it overrides the status bar colour set there. An Int is
        // a colour resource id, and a GradientDrawable makes the bar transparent and paints the
        // window background instead. Any other type is ignored.
        when (statusBarColor) {
            is Int -> {
                window.statusBarColor = getColorById(statusBarColor)
            }
            is GradientDrawable -> {
                window.statusBarColor = getColorById(R.color.transparent)
                window.setBackgroundDrawable(statusBarColor)
            }
        }

        tool_bar?.setBackgroundColor(backgroundColor1)
    }


    override fun showWatermark(title: String, color: Int, size: Float, degrees: Float) {
        watermark.setText(title)
        watermark.setTextColor(color)
        watermark.setTextSize(size)
        watermark.setRotation(degrees)
        watermark.show(this)
    }

    override fun hideWatermark() {
        watermark.hide()
    }

    override fun setScreenOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    /**
     * 绑定observer
     */
    abstract fun bindObserver()

    abstract override fun init(root: View?)

    open fun initMediaPickerConfig(): Int {
        return 5
    }

    override fun notification(channelId: String, channelName: String, notificationId: Int, notificationCompatBuilder: (NotificationCompat.Builder) -> NotificationCompat.Builder) {
        // Notification channels exist only from API 26. Below that, the channel arguments are
        // unused apart from the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.description = "描述"
            channel.setShowBadge(true)
            mNotificationManager.createNotificationChannel(channel)
        }
        mNotificationCompatBuilder = NotificationCompat.Builder(this, channelId)
        // The builder passed in is configured in place. Whatever the lambda returns is discarded,
        // so a new builder returned from it is never used.
        notificationCompatBuilder(mNotificationCompatBuilder)
        mNotificationManager.notify(notificationId, mNotificationCompatBuilder.build())
    }


    /**
     * Returns true, so every menu click is consumed. Subclasses override this to handle items.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }
    /**
     * Created on first use, so calling hideWatermark before showWatermark also creates it.
     */
    private val watermark by lazy { Watermark(this) }
}
