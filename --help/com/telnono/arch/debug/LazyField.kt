package com.telnono.arch.debug

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T: Any, V> T.lazyField(block: T.(KProperty<*>) -> V): ReadWriteProperty<T, V> = object: ReadWriteProperty<T, V> {
    @Volatile
    private var value: V? = null
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        synchronized(this) {
            // A null result is not cached, so block runs again on the next read.
            if (value == null) {
                value = block.invoke(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }

    // Setting null makes the next read run block again.
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        synchronized(this) {
            this.value = value
        }
    }
}
