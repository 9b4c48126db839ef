package com.android.xg.sdk.hbanner.loader;

import android.content.Context;
import android.widget.VideoView;

/**
 * Same playback hooks as the texture loader, typed for VideoView.
 */
public interface VideoViewLoaderInterface extends ViewLoaderInterface<VideoView> {
    void displayView(Context context, VideoView view);

    void onResume(VideoView view);

    void onStop(VideoView view);

}
