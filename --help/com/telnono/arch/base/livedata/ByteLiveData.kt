package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class ByteLiveData : MutableLiveData<Byte>() {
    /**
     * Reads as 0 until set; observers still get nothing until the first set.
     */
    override fun getValue(): Byte {
        return super.getValue() ?: 0
    }
}
