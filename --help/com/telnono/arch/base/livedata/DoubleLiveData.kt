package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class DoubleLiveData : MutableLiveData<Double>() {
    /**
     * Reads as 0.0 until a value is set, never null.
     */
    override fun getValue(): Double {
        return super.getValue() ?: 0.0
    }
}
