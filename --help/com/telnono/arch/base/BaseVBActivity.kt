package com.telnono.arch.base

import androidx.viewbinding.ViewBinding
import com.telnono.arch.base.help.ViewBindingHelp
import com.telnono.arch.base.viewmodel.BaseViewModel

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVMActivity<VM, VB>() {

    override fun getLayout(): Int = 0

    override fun onCreateView() {
        // The binding class is taken from this subclass's VB type argument, so no layout id is
        // supplied.
        mViewBinding = ViewBindingHelp.inflateWithGeneric(this, layoutInflater)
        setContentView(mViewBinding?.root)
    }

}
