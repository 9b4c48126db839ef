package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>() {
    /**
     * Reads as an empty string until set, so callers need no null check.
     */
    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
