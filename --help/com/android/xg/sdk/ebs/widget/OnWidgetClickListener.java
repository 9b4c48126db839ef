package com.android.xg.sdk.ebs.widget;

import android.view.View;

/**
 * Callbacks for touch and position events on a widget.
 */
public interface OnWidgetClickListener {
    /**
     * 单击widget
     */
    void onSingleClick(View parentString);

    /**
     * 长按widget，触发编辑模式
     */
    void onOnLongClick(View localView);

    /**
     * widget坐标发生改变时回调
     * @param key    widget的id
     * @param top    相对屏幕top的距离
     * @param left   相对屏幕left的距离
     */
    void onViewLocationChange(String key, float top, float left);

    /**
     * Called on a double tap and receives the tapped view.
     */
    void onDoubleClick(View parentString);
}
