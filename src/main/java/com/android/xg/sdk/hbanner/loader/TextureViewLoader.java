/*
 * Plays banner videos in a TextureVideoView. createView builds a CustomTextureView with a gravity
 * type, and onPrepared wires listeners and chooses a source. After that, displayView, onResume,
 * onStop and onDestroy drive playback. Videos play muted and loop after their first completion,
 * and a Uri source plays from a local cache file when one exists.
 */
package com.android.xg.sdk.hbanner.loader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.xg.sdk.hbanner.uitls.MD5Util;
import com.android.xg.sdk.hbanner.view.CustomTextureView;

import java.io.File;

public class TextureViewLoader implements TextureViewLoaderInterface {
    @Override
    public TextureVideoView createView(Context context, int cacheGravityType) {
        CustomTextureView videoView = new CustomTextureView(context);
        videoView.setGravityType(cacheGravityType);
        return videoView;
    }

    @Override
    public void onPrepared(Context context, Object path, final TextureVideoView view, final String cachePath) {
        try {
            // Errors are only logged, and returning true reports them as handled.
            view.setOnErrorListener((mp, what, extra) -> {
                Log.i("setOnErrorListener", "what: " + what + "  extra: " + extra);
                return true;
            });
            view.setOnPreparedListener(mp -> {
                // Zero volume on both channels mutes every video as soon as it is prepared.
                mp.setVolume(0, 0);
            });
            view.setOnCompletionListener(mp -> {
                // On the first completion, playback restarts and looping is switched on so later
                // runs repeat.
                if (mp == null) return;
                mp.start();
                mp.setLooping(true);
            });
            // A String path is played as given, while a Uri is first looked up in cachePath.
            if (path instanceof String) {
                view.setVideoPath((String) path);
            } else if (path instanceof Uri) {
                String url = path.toString();
                int index = url.lastIndexOf(".");
                // The suffix keeps the text from the last dot onward, so a Uri ending in clip.mp4
                // gives .mp4, and a Uri with no dot gives an empty suffix.
                String suffix = index >= 0 ? url.substring(index) : "";
                // The cache file name is MD5Util.md5 of the Uri string plus that suffix, so the
                // same Uri always maps to the same file.
                File file = new File(cachePath + File.separator + MD5Util.md5(path.toString()) + suffix);
                if (file.exists()) {
                    Log.e("lake", "onPrepared: isCache");
                    view.setVideoPath(file.getAbsolutePath());
                } else {
                    Log.e("lake", "onPrepared: noCache");
                    view.setVideoURI((Uri) path);
                }

            }
        } catch (Exception e) {
            // Any failure while wiring the view is printed and swallowed, which can leave the view
            // without a source.
            e.printStackTrace();
        }
    }

    @Override
    public void displayView(Context context, TextureVideoView view) {
        Log.e("test", "displayView: ");
        // Rewinds so each display starts the video from the beginning.
        view.seekTo(0);
        view.start();
    }

    @Override
    public void onDestroy(TextureVideoView view) {
        Log.e("test", "onDestroy: ");
        view.stopPlayback();
        System.gc();
    }

    @Override
    public void onResume(TextureVideoView view) {
        Log.e("test", "onResume: ");
        view.start();
    }

    @Override
    public void onStop(TextureVideoView view) {
        Log.e("test", "onStop: ");
        view.pause();
    }
}
