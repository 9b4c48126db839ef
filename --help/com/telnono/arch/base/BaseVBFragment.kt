package com.telnono.arch.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.viewmodel.BaseViewModel

abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVMFragment<VM, VB>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // When UI state is saved, the first binding is reused, so the same view comes back after
        // onDestroyView. Otherwise the view is inflated fresh each time.
        if (enableSaveUIState()) {
            if (mViewBinding == null) {
                mViewBinding = ViewBindingHelp.inflateWithGeneric<VB>(this, inflater, container, false)
            }
        } else {
            mViewBinding = ViewBindingHelp.inflateWithGeneric<VB>(this, inflater, container, false)
        }
        return mViewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is kept only when state is saved.
        if (!enableSaveUIState()) mViewBinding = null
    }

    override fun getLayout(): Int {
        return 0
    }
}
