package com.android.xg.tencent

import com.telnono.arch.base.viewmodel.BaseViewModel

class TencentViewModel : BaseViewModel() {

    fun ddd() {
    }

}
