package com.telnono.arch.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnono.arch.base.viewmodel.BaseViewModel

/**
 *  描述: Fragment基类
 */
@Deprecated(message = "Using ViewBing")
abstract class BaseDBFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVMFragment<VM, DB>(){

    protected var mDataBinding : DB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself. Null is returned when no binding was inflated.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        mDataBinding?.lifecycleOwner = this
        return mDataBinding?.root
    }
}
