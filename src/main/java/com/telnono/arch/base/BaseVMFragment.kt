package com.telnono.arch.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.telnono.arch.R
import com.telnono.arch.base.extend.changeUI
import com.telnono.arch.base.extend.createViewModel
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.origin.OriginalFragment
import com.telnono.arch.base.viewmodel.BaseViewModel

/**
 * Fragment base of the app's screens: inflates the binding named by the VB type argument, creates
 * the VM view model, drives the loading dialog from the view model's showDialog/dismissDialog,
 * finds the shared title bar, then calls [init] with the root view and [bindObserver].
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : OriginalFragment(),
    Toolbar.OnMenuItemClickListener, ToolBarHost {

    @JvmField
    var mViewModel: VM? = null

    @JvmField
    var mViewBinding: VB? = null

    fun getMViewModel(): VM? = mViewModel

    fun getMViewBinding(): VB? = mViewBinding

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

    /**
     * When true the first binding (and so the view with its state) is kept across
     * onDestroyView and returned again by the next onCreateView.
     */
    open fun enableSaveUIState(): Boolean = false

    /** No layout id: the VB binding supplies the view. */
    override fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // OriginalFragment creates the loading view here.
        super.onCreateView(inflater, container, savedInstanceState)
        return onCreateView(inflater, container)
    }

    /** Makes the fragment's view: by default the VB binding's root. */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (!enableSaveUIState() || mViewBinding == null) {
            mViewBinding = ViewBindingHelp.inflateWithGeneric<VB>(this, inflater, container, false)
        }
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mViewModel == null) mViewModel = createViewModel<VM>(0)
        registerDefault()
        findBar(view)
        initBar()
        init(view)
        bindObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!enableSaveUIState()) mViewBinding = null
    }

    /** Shows and hides the loading dialog as the view model asks. */
    private fun registerDefault() {
        mViewModel?.let {
            it.showDialog.changeUI(viewLifecycleOwner) { bean: DialogRespBean? ->
                bean?.run {
                    loading?.setDialogConfig(isCancelable, isCanceledOnTouchOutside)
                    loading?.setDialogTitle(title)
                    loading?.show()
                }
            }
            it.dismissDialog.changeUI(viewLifecycleOwner) { _: Void? -> loading?.dismiss() }
        }
    }

    private fun findBar(root: View) {
        tool_bar = root.findViewById(R.id.tool_bar)
        tool_bar_left_title = root.findViewById(R.id.tool_bar_left_title)
        tool_bar_center_title = root.findViewById(R.id.tool_bar_center_title)
        tool_bar_right_title = root.findViewById(R.id.tool_bar_right_title)
        tool_bar_right_icon = root.findViewById(R.id.tool_bar_right_icon)
        toolBarRightIcon2 = root.findViewById(R.id.tool_bar_right_icon_2)
    }

    private fun initBar() {
        // Default back action until setToolBar gives another one.
        tool_bar?.setNavigationOnClickListener { activity?.onBackPressed() }
        tool_bar?.setOnMenuItemClickListener(this)
        tool_bar_right_icon?.visibility = View.GONE
    }

    override fun toolBarActivity(): Activity? = activity

    /** Binds the view model's LiveData to the views. */
    abstract fun bindObserver()

    private val watermark by lazy { Watermark(requireActivity()) }

    /** Shows [title] as a watermark over the host activity ([color] is a colour value). */
    @JvmOverloads
    fun showWatermark(title: String, color: Int = Color.LTGRAY, size: Float = 14f) =
        showWatermark(title, color, size, -30f)

    override fun showWatermark(title: String, color: Int, size: Float, degrees: Float) {
        watermark.text = title
        watermark.textColor = color
        watermark.textSize = size
        watermark.rotation = degrees
        watermark.show()
    }

    override fun hideWatermark() {
        watermark.hide()
    }

    override fun setScreenOrientation(orientation: Int) {
        requireActivity().requestedOrientation = orientation
    }

    /** Consumes every menu click; subclasses override to handle items. */
    override fun onMenuItemClick(item: MenuItem?): Boolean = true
}
