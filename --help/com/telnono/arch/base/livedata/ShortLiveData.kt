package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class ShortLiveData : MutableLiveData<Short>() {
    /**
     * Reads as 0 until a value is set, never null.
     */
    override fun getValue(): Short {
        return super.getValue() ?: 0
    }
}
