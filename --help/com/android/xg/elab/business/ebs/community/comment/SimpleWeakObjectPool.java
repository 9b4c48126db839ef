package com.android.xg.elab.business.ebs.community.comment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 简单WeakReference对象缓存池
 *
 */
public final class SimpleWeakObjectPool<T> {

    /**
     * -1 means empty. Otherwise this is the index of the top slot, and the pool works last-in,
     * first-out.
     */
    private int curPointer = -1;

    private final int size;

    private final WeakReference<T>[] objsPool;

    /**
     * @param size 能回收利用的对象数量
     */
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    /**
     * 初始化实例对象，默认缓存
     * 池 5个实例
     */
    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * 从池中获取一个实例
     *
     * @return 返回存于池中的数据，如果没有返回 null
     */
    public synchronized T get() {
        // Returns the most recently put object. The result is null when the pool is empty or the
        // referent was already collected, and in both cases the slot is consumed.
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T reference = objsPool[curPointer].get();
            objsPool[curPointer] = null;
            curPointer--;
            return reference;
        } else {
            return null;
        }
    }

    /**
     * @return 返回 false 表示该实例回收失败
     */
    public synchronized boolean put(T referent) {
        // The pool is full once the top index reaches length - 1. The object is then not stored.
        if (curPointer != -1 && curPointer >= (objsPool.length - 1)) {
            return false;
        } else {
            curPointer++;

            objsPool[curPointer] = new WeakReference<>(referent);
        }

        return true;

    }

    /**
     * 清空池子
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }

        curPointer = -1;
    }

    /**
     * 池子容量
     */
    public int size() {
        // objsPool is final and always set, so this is the capacity given at construction.
        return objsPool == null ? 0 : objsPool.length;
    }

}
