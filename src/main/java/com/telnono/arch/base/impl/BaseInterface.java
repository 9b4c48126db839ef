package com.telnono.arch.base.impl;

import android.os.IBinder;
import android.view.View;

/**
 * Screen functions shared by the activity and fragment bases. Java on purpose: Kotlin subclasses
 * may override {@link #init(View)} with either View or View? because the parameter is a platform
 * type.
 */
public interface BaseInterface extends BaseMessageInterface {

    /**
     * Layout id to inflate, or 0 when the view binding supplies the content view.
     */
    int getLayout();

    /**
     * Called once the content view exists.
     */
    void init(View root);

    void showTitleBar(String title);

    void hideTitleBar();

    void keepScreenOn();

    void setFullScreen();

    void exitFullScreen();

    void hideBottomUIMenu();

    void showBottomUIMenu();

    void setScreenSensor(boolean screenSensor);

    void hideKeyboard(IBinder token);

    void openSystemAlbum(String title);

    void openSystemCamera();

    void showWatermark(String title, int color, float size, float degrees);

    void hideWatermark();

    void setScreenOrientation(int orientation);
}
