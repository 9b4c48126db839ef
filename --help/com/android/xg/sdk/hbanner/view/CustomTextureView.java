package com.android.xg.sdk.hbanner.view;

import android.content.Context;
import android.graphics.Matrix;

import com.android.xg.sdk.hbanner.BannerGravity;
import com.android.xg.sdk.hbanner.loader.TextureVideoView;

/**
 * The banner's video view: fits the picture by the banner gravity (BannerGravity.FULL_SCREEN stretches it
 * over the view, the others keep its aspect ratio, centred).
 */
public class CustomTextureView extends TextureVideoView {
    private int gravityType = BannerGravity.CENTER;

    public CustomTextureView(Context context) {
        super(context);
    }

    public void setGravityType(int gravityType) {
        this.gravityType = gravityType;
        onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    protected void onVideoSizeChanged(int width, int height) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) return;
        Matrix matrix = new Matrix();
        if (gravityType != BannerGravity.FULL_SCREEN) {
            // TextureView stretches the frame over the view; scale one axis back to keep the ratio.
            float scale = Math.min(viewWidth / (float) width, viewHeight / (float) height);
            float sx = width * scale / viewWidth;
            float sy = height * scale / viewHeight;
            matrix.setScale(sx, sy, viewWidth / 2f, viewHeight / 2f);
        }
        setTransform(matrix);
    }
}
