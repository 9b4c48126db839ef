package com.android.xg.tencent.im.base;

import com.android.xg.tencent.im.component.TitleBarLayout;

/**
 * A module screen with a title bar, placed inside a parent layout.
 */
public interface ILayout {
    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);
}
