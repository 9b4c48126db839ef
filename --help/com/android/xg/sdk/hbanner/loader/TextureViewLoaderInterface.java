package com.android.xg.sdk.hbanner.loader;

import android.content.Context;

/**
 * Adds playback hooks for texture-backed videos: display, resume and pause.
 */
public interface TextureViewLoaderInterface extends ViewLoaderInterface<TextureVideoView> {
    void displayView(Context context, TextureVideoView view);

    void onResume(TextureVideoView view);

    void onStop(TextureVideoView view);
}
