package com.android.xg.elab.business.me

import android.view.View
import com.android.xg.elab.databinding.FragmentNavigationMeBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseNavigationFragment::class)
class MeNavigationFragment :
    Hilt_MeNavigationFragment<AccountViewModel, FragmentNavigationMeBinding>() {
    /**
     * Both hooks are empty, so this fragment binds no views and observes nothing itself.
     */
    override fun init(root: View) {}
    override fun bindObserver() {}

}
