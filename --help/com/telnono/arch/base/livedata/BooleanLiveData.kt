package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {
    /**
     * Reads as false, never null, until a value is first set.
     */
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
