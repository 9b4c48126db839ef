package com.android.xg.sdk.ptzview;

/**
 * Callbacks for the pan, tilt and zoom buttons. Each id is the view id of the touched button, such
 * as R.id.img_up.
 */
public interface OnPTZListenner {

    void onPTZPressingStart(int id);

    void onPTZPressingEnd(int id);

    /**
     * PTZView implements the click callbacks with empty bodies, and its touch handling only
     * reports press start and press end.
     */
    void onPTZClick(int id);

    void onPTZFastClick(int id);


}
