package com.telnono.arch.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that does not replay: an observer registered after a value was set does not receive
 * that old value, only values set after it started observing. Otherwise like MutableLiveData
 * (null values included).
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {

    /** Bumped on every set; each observer remembers the version it had when it was added. */
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        wrappers.values.remove(observer)
        super.removeObserver((wrappers.remove(observer) ?: observer) as Observer<in T>)
    }

    private val wrappers = HashMap<Observer<*>, Observer<*>>()

    private fun wrap(observer: Observer<in T>): Observer<in T> {
        val start = version
        val wrapper = Observer<T> { value -> if (version > start) observer.onChanged(value) }
        wrappers[observer] = wrapper
        return wrapper
    }
}
