package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>() {
    /**
     * Reads as 0 until a value is set, never null.
     */
    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
