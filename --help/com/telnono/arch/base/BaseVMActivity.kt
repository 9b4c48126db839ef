package com.telnono.arch.base

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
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
import androidx.viewbinding.ViewBinding
import com.telnono.arch.R
import com.telnono.arch.base.extend.changeUI
import com.telnono.arch.base.extend.createViewModel
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.impl.BaseInterface
import com.telnono.arch.base.impl.NotificationInterface
import com.telnono.arch.base.origin.OriginalActivity
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.utils.BarUtils

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : OriginalActivity(), BaseInterface,
    NotificationInterface, Toolbar.OnMenuItemClickListener, ToolBarHost {
    protected fun <V : View> Find(@IdRes viewId: Int): V {
        return findViewById<V>(viewId)
    }

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var mNotificationCompatBuilder: NotificationCompat.Builder
    final override var tool_bar: Toolbar? = null
        private set
    final override var tool_bar_left_title: TextView? = null
        private set
    final override var tool_bar_center_title: TextView? = null
        private set
    final override var tool_bar_right_title: TextView? = null
        private set
    final override var tool_bar_right_icon: ImageView? = null
        private set
    final override var toolBarRightIcon2: ImageView? = null
        private set

    protected var mViewModel: VM? = null

    /** The binding named by the VB type argument, inflated when [getLayout] gives no layout. */
    @JvmField
    protected var mViewBinding: VB? = null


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
        init(mViewBinding?.root ?: findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0))
        registerDefault()
        bindObserver()
    }

    /** No layout id by default: the VB binding supplies the content view. */
    override fun getLayout(): Int = 0

    protected open fun onCreateView() {
        val contentView = getLayout()
        // A positive layout id is used as it is; otherwise the binding named by the VB type
        // argument is inflated.
        if (contentView > 0) setContentView(contentView)
        else {
            val binding = ViewBindingHelp.inflateWithGeneric<VB>(this, layoutInflater)
            mViewBinding = binding
            setContentView(binding.root)
        }
    }

    /**
     * 默认
     */
    private fun registerDefault() {
        // If no view model was created, the dialog show/dismiss bindings are skipped entirely.
        mViewModel?.let {
            it.showDialog.changeUI(this) { b: DialogRespBean? ->
                b?.run {
                    loading.setDialogConfig(isCancelable, isCanceledOnTouchOutside)
                    loading.setDialogTitle(title)
                    loading?.show()
                }
            }
            // dismissDialog carries null, so the parameter must be nullable.
            it.dismissDialog.changeUI(this) { _: Void? ->
                loading?.dismiss()
            }
        }
    }

    protected open fun createVM() {
        this.mViewModel = createViewModel<VM>(0)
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
        toolBarRightIcon2 = findViewById(R.id.tool_bar_right_icon_2) as ImageView?
    }

    private fun initBar() {
        setSupportActionBar(tool_bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Default back behaviour until setToolBar replaces it with onNavigationAction.
        tool_bar?.setNavigationOnClickListener { finish() }
        tool_bar?.setOnMenuItemClickListener(this)
        tool_bar_right_icon?.visibility = View.GONE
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

    override fun toolBarActivity(): Activity = this

    override fun setScreenOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    /**
     * 绑定observer
     */
    abstract fun bindObserver()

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
