package com.telnono.arch.base.livedata.event

import com.telnono.arch.base.livedata.UnPeekLiveData

/**
 * Adds no members; it only gives UnPeekLiveData a separate type for events.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {}
