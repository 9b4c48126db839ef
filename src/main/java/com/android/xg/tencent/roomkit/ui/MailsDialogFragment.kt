/*
 * Shows the contact list as a full-screen, expanded bottom sheet that cannot be dragged, where the
 * user can pick several contacts. The base class reads the state, height and drag overrides, and
 * init wires the contact layout. A confirmed pick goes to the callback from setOnSelectListener,
 * and then the sheet closes.
 */
package com.android.xg.tencent.roomkit.ui

import android.view.View

import com.android.xg.tencent.R
import com.android.xg.tencent.TencentViewModel
import com.android.xg.tencent.databinding.FragmentDialogMailsBinding
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.modules.contact.ContactItemBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnono.arch.base.BaseVBBottomDialogFragment
import com.telnono.arch.utils.ScreenUtils

class MailsDialogFragment : BaseVBBottomDialogFragment<TencentViewModel, FragmentDialogMailsBinding>() {
    /**
     * While this is null, a confirmed selection is dropped, but the sheet still closes.
     */
    private var onSelectListener: ((MutableList<ContactItemBean>) -> Boolean)? = null

    fun setOnSelectListener(listener:((MutableList<ContactItemBean>)->Boolean)){
        this.onSelectListener=listener
    }

    override fun onBottomSheetBehaviorState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun init(view: View) {
        // Does nothing when the binding is null.
        mViewBinding?.apply {
            timContactLayout.initDefault()
            timContactLayout.loadDataSource(1)
            timContactLayout.showBottomMenu()
            timContactLayout.titleBar.setBackgroundResource(R.color.color_toolbar)
            timContactLayout.titleBar.setLeftIcon(R.drawable.icon_back)
            timContactLayout.titleBar.setRightIcon(0)
            timContactLayout.titleBar.setTitle("通讯录选择", ITitleBarLayout.POSITION.MIDDLE)
            timContactLayout.setMutialSelectMode(true)
            // Every tapped contact toggles in or out of the selection.
            timContactLayout.setOnItemClickListener { _, _, _ -> true }
            // Back closes the sheet without calling the callback.
            timContactLayout.titleBar.setOnLeftClickListener { dismiss() }
            // The selection is copied into a new mutable list for the callback, then the sheet is
            // dismissed and true is returned to the contact layout.
            timContactLayout.setOnSelectListener {
                onSelectListener?.invoke(it.toMutableList())
                dismiss()
                true
            }
        }
    }

    override fun bindObserver() {}

}
