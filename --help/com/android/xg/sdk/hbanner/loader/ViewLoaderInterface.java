package com.android.xg.sdk.hbanner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations should keep only serializable fields.
 */
public interface ViewLoaderInterface<T extends View> extends Serializable {
    /**
     * 创建View
     */
    T createView(Context context, int cacheGravityType);

    /**
     * The source is untyped; each implementation picks which types it accepts.
     */
    void onPrepared(Context context, Object url, T view, String cachePath);

    void onDestroy(T view);
}
