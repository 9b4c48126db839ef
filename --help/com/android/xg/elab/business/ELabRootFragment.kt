package com.android.xg.elab.business

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.android.xg.elab.viewmodel.BuriedViewModel
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.base.viewmodel.BaseViewModel

abstract class ELabRootFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVBFragment<VM, VB>() {



    /**
     * Created lazily and scoped to this fragment, so each fragment gets its own instance.
     */
    open val buriedViewModel by lazy {
        ViewModelProvider(this)[BuriedViewModel::class.java]
    }



}
