package com.telnono.arch.base.livedata

import androidx.lifecycle.MutableLiveData

class FloatLiveData: MutableLiveData<Float> {
    constructor(value: Float = 0f): super(value)

    override fun getValue(): Float {
        // The constructor seeds a value, so this throws only if null is set later.
        return super.getValue()!!
    }
}
