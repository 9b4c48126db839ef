package com.telnono.arch.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnono.arch.base.viewmodel.BaseViewModel

/**
 *  描述: Activity基类
 */
@Deprecated(message = "Using ViewBing")
abstract class BaseDBActivity<VM : BaseViewModel, DB : ViewDataBinding>  : BaseVMActivity<VM, DB>(){

    protected var mDataBinding : DB? = null

    override fun getLayout(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must override getLayout, since 0 is not a valid layout id. Observed LiveData
        // in the layout updates with this activity's lifecycle.
        mDataBinding = DataBindingUtil.setContentView(this, getLayout())
        mDataBinding?.lifecycleOwner = this
        setContentView(mDataBinding?.root)
    }
}
