package com.android.xg.sdk.hbanner.listener;

/**
 * Receives single and double taps on a banner item, by position.
 */
public interface OnBannerListener {
    abstract void OnBannerClick(int position);

    abstract void OnBannerDoubleClick(int position);
}
