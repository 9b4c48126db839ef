package com.android.xg.elab.business.me

import androidx.viewbinding.ViewBinding
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.viewmodel.BaseViewModel

/**
 * Base of the fragments that host a tab's navigation; it adds nothing to BaseVMFragment.
 */
abstract class BaseNavigationFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVMFragment<VM, VB>()
